/*
 * Lazily builds and caches three Retrofit clients, each with Gson conversion, RxJava call adapters
 * and the TLS socket factory and trust manager of one shared HttpsHelper. The web-service client
 * stacks four interceptors: one adds an app-id header, one applies per-request timeouts taken from
 * headers, one reports failed calls to Crashlytics, and one reacts to TLS handshake failures. The
 * RPC client adds an Authorization header. On a handshake failure the certificate is updated, the
 * cached helper and the web-service and RPC clients are cleared, and the app restarts, so later
 * getter calls build them anew. All cached state lives in static fields.
 */
package com.rentavel.hunterwallet.webservice;

import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.rentavel.hunterwallet.application.HunterWalletApplication;
import com.rentavel.hunterwallet.event.EventBusInstance;
import com.rentavel.hunterwallet.event.appsetting.CaUpdateRetryOverLimitEvent;
import com.rentavel.hunterwallet.resources.SecretKeys;
import com.rentavel.hunterwallet.utils.LogUtil;
import com.rentavel.hunterwallet.utils.PrefsUtil;
import com.rentavel.hunterwallet.utils.StringUtil;
import com.rentavel.hunterwallet.webservice.https.CertificateHelper;
import com.rentavel.hunterwallet.webservice.https.HttpsHelper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /**
     * 10,000 ms for connect, write and read, applied only to the web-service client; the timeout
     * interceptor can override it per request.
     */
    private static final int DEFAULT_TIMEOUT = 10 * 1000;
    /**
     * Each cache stays null until its getter first succeeds; the certificate interceptor sets the
     * web-service and RPC caches back to null.
     */
    static Retrofit mWsRetrofit;
    static Retrofit mRpcRetrofit;
    static Retrofit mPicoexRetrofit;
    /**
     * Shared by all three clients so they use the same socket factory and trust manager;
     * getHttpsHelper creates it on demand.
     */
    static HttpsHelper mHttpsHelper;
    private static final String TAG = "ApiClient";

    /**
     * Builds the RPC client and then the web-service client on a new thread, so creating the
     * shared HttpsHelper happens off the calling thread.
     */
    public static void initCertificate() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                getRpcRetrofit();
                getWsRetrofit();
            }
        }).start();
    }

    public static Retrofit getWsRetrofit() {
        try {
            // Builds only on first use or after the certificate interceptor cleared the field;
            // otherwise the cached instance is returned.
            if (mWsRetrofit == null) {

                OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

                // Application interceptors run in the order added. The app-id header is set first,
                // timeouts are then read from the request, then logging runs, and the certificate
                // interceptor sits nearest the network call, so it catches the handshake exception
                // first.
                httpClient.addInterceptor(getWsHeaderInterceptor());
                httpClient.addInterceptor(getTimeoutInterceptor());
                httpClient.addInterceptor(getWebserviceLoggerInterceptor());
                httpClient.addInterceptor(getUpdateCertificateInterceptor());

                httpClient.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
                        .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
                        .readTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS);

                final HttpsHelper httpsHelper = getHttpsHelper();

                httpClient.sslSocketFactory(httpsHelper.getSslSocketFactory(), httpsHelper.getX509TrustManager());

                OkHttpClient client = httpClient.build();

                mWsRetrofit = new Retrofit.Builder()
                        .baseUrl(SecretKeys.getWsApiUrl())
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                        .client(client)
                        .build();
            }
        } catch (Exception e) {
            // A build failure is only logged. The field stays null, this call returns null, and
            // the next call tries the build again.
            LogUtil.e(LogUtil.getStackTrace(e));
        }
        return mWsRetrofit;

    }

    private static Interceptor getWebserviceLoggerInterceptor(){
        // Messages about failed connections or unresolved hosts are dropped as ordinary network
        // trouble. Every other message goes to Crashlytics wrapped in WebserviceFailException.
        // Each client gets its own instance.
        HttpErrorLoggingInterceptor loggingInterceptor = new HttpErrorLoggingInterceptor(HttpErrorLoggingInterceptor.Logger.DEFAULT, new HttpErrorLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                if (message.contains("Failed to connect")) {
                }else if (message.contains("Unable to resolve host")) {
                    //request error
                }else {
                    Crashlytics.logException(new WebserviceFailException(message));}
            }
        });
        loggingInterceptor.setLevel(HttpErrorLoggingInterceptor.Level.BODY);
        return loggingInterceptor;
    }

    /**
     * Same lazy build and error handling as getWsRetrofit, but with only the logging and
     * authorization interceptors and no explicit timeouts.
     */
    public static Retrofit getRpcRetrofit() {
        try {
            if (mRpcRetrofit == null) {

                OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

                httpClient.addInterceptor(getWebserviceLoggerInterceptor());

                // Sets the Authorization header, replacing any value already on the request, and
                // keeps the original method and body.
                Interceptor authInterceptor = new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request originalRequest = chain.request();

                        Request request = originalRequest.newBuilder()
                                .header(ApiParam.HEADER_KEY_AUTH, SecretKeys.getPrivateChainRpcAuth())
                                .method(originalRequest.method(), originalRequest.body())
                                .build();
                        Response response = chain.proceed(request);
                        return response;
                    }
                };
                httpClient.addInterceptor(authInterceptor);

                final HttpsHelper httpsHelper = getHttpsHelper();

                httpClient.sslSocketFactory(httpsHelper.getSslSocketFactory(), httpsHelper.getX509TrustManager());

                OkHttpClient client = httpClient.build();

                mRpcRetrofit = new Retrofit.Builder()
                        .baseUrl(SecretKeys.getPrivateChainRpcUrl())
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                        .client(client)
                        .build();
            }
        } catch (Exception e) {
            LogUtil.e(LogUtil.getStackTrace(e));
        }
        return mRpcRetrofit;
    }

    /**
     * Built like the RPC client against the Picoex base URL; its interceptor rebuilds each request
     * with the same method and body and adds no header.
     */
    public static Retrofit getPicoexRetrofit() {
        try {
            if (mPicoexRetrofit == null) {

                OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

                httpClient.addInterceptor(getWebserviceLoggerInterceptor());

                Interceptor authInterceptor = new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request originalRequest = chain.request();

                        Request request = originalRequest.newBuilder()
                                .method(originalRequest.method(), originalRequest.body())
                                .build();
                        Response response = chain.proceed(request);
                        return response;
                    }
                };
                httpClient.addInterceptor(authInterceptor);

                final HttpsHelper httpsHelper = getHttpsHelper();

                httpClient.sslSocketFactory(httpsHelper.getSslSocketFactory(), httpsHelper.getX509TrustManager());

                OkHttpClient client = httpClient.build();

                mPicoexRetrofit = new Retrofit.Builder()
                        .baseUrl(SecretKeys.getPicoexUrl())
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                        .client(client)
                        .build();
            }
        } catch (Exception e) {
            LogUtil.e(LogUtil.getStackTrace(e));
        }
        return mPicoexRetrofit;
    }

    /**
     * Adds the X-App-ID header to every web-service request, replacing any existing value.
     */
    private static Interceptor getWsHeaderInterceptor() {
        Interceptor authInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request originalRequest = chain.request();

                Request request = originalRequest.newBuilder()
                        .header(ApiParam.HEADER_X_APP_ID, SecretKeys.getWsApiHeaderXAppId())
                        .method(originalRequest.method(), originalRequest.body())
                        .build();
                Response response = chain.proceed(request);
                return response;
            }
        };
        return authInterceptor;
    }

    /**
     * Lets a caller override timeouts per request through CONNECT_TIMEOUT, READ_TIMEOUT and
     * WRITE_TIMEOUT headers, given in milliseconds.
     */
    private static Interceptor getTimeoutInterceptor() {
        Interceptor timeoutInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                int connectTimeout = chain.connectTimeoutMillis();
                int readTimeout = chain.readTimeoutMillis();
                int writeTimeout = chain.writeTimeoutMillis();

                String newConnectTimeout = request.header("CONNECT_TIMEOUT");
                String newReadTimeout = request.header("READ_TIMEOUT");
                String newWriteTimeout = request.header("WRITE_TIMEOUT");

                // An absent or empty header keeps the chain's current value. For example,
                // READ_TIMEOUT "30000" gives a 30 s read timeout while connect and write stay at
                // 10,000 ms. A non-numeric value makes Integer.valueOf throw
                // NumberFormatException.
                connectTimeout = (!StringUtil.isNullOrEmpty(newConnectTimeout))? Integer.valueOf(newConnectTimeout) : connectTimeout;
                readTimeout = (!StringUtil.isNullOrEmpty(newReadTimeout))? Integer.valueOf(newReadTimeout) : readTimeout;
                writeTimeout = (!StringUtil.isNullOrEmpty(newWriteTimeout))? Integer.valueOf(newWriteTimeout) : writeTimeout;

                return chain
                        .withConnectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                        .withReadTimeout(readTimeout, TimeUnit.MILLISECONDS)
                        .withWriteTimeout(writeTimeout, TimeUnit.MILLISECONDS)
                        .proceed(request);
            }
        };
        return timeoutInterceptor;
    }

    private static Interceptor getUpdateCertificateInterceptor() {
        Interceptor updateCertificateInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {

                // Stays null unless the failure was a handshake error; the finally block uses it
                // to decide whether to reset the counter.
                SSLHandshakeException sslHandshakeException = null;
                try {
                    Response response = chain.proceed(chain.request());
                    return response;
                }catch (Exception e) {
                    if (e instanceof SSLHandshakeException) {
                        sslHandshakeException = (SSLHandshakeException) e;
                        PrefsUtil pref = new PrefsUtil(HunterWalletApplication.getContext());
                        int retryCount = pref.getCaUpdateRetryCount();
                        // Stored counts 0, 1 and 2 each trigger an update and raise the count.
                        // After three counted handshake failures in a row, the next one posts
                        // CaUpdateRetryOverLimitEvent instead.
                        if (retryCount < 3){
                            LogUtil.w(TAG, "Https handshake failed, update certificate file and webservice modules now...");
                            retryCount++;
                            pref.setCaUpdateRetryCount(retryCount);

                            // The certificate is updated first. Then, under the class lock, the
                            // helper and the web-service and RPC clients are dropped, so the next
                            // getter calls build fresh ones, and the app restarts.
                            mHttpsHelper.updateCertificate();

                            synchronized (ApiClient.class) {
                                mHttpsHelper = null;
                                mWsRetrofit = null;
                                mRpcRetrofit = null;
                                HunterWalletApplication.restartApp();  //restart app
                            }
                        }else {
                            EventBusInstance.getSystemEventBus().post(new CaUpdateRetryOverLimitEvent());
                        }
                    }
                    // Every exception is rethrown, so the caller still sees this request fail even
                    // when an update was started.
                    throw e;
                } finally {
                    // Any outcome other than a handshake failure, success or another error, resets
                    // the count to zero, so only consecutive handshake failures reach the limit.
                    if (sslHandshakeException == null) {
                        new PrefsUtil(HunterWalletApplication.getContext()).setCaUpdateRetryCount(0);
                    }
                }
            }
        };
        return updateCertificateInterceptor;
    }

    /**
     * Creates the helper once and reuses it; after the certificate interceptor nulls it, the next
     * call creates a new one.
     */
    private static HttpsHelper getHttpsHelper() {
        if (mHttpsHelper == null) {
            Context context = HunterWalletApplication.getContext();
            CertificateHelper certificateHelper = new CertificateHelper(context);
            mHttpsHelper = new HttpsHelper(context, certificateHelper);
        }
        return mHttpsHelper;
    }

}
