/*
 * Keeps one server certificate cached under the app's cache directory and checks that an HTTPS
 * request succeeds when that certificate is the only trusted CA. Its hash is compared with a
 * freshly posted info lookup. When the hash differs or a local file is missing, the info is
 * fetched again and saved as JSON, and the certificate is either downloaded from a URL in the info
 * or written from inline text. The constructor then sends a test POST pinned to that file. On
 * handshake failure it refreshes again and bumps a retry count kept in preferences; past the limit
 * it posts an event on the system event bus. The public interface methods read, refresh or wipe
 * the same two files.
 */
package com.rentavel.hunterwallet.webservice.https;

import android.content.Context;

import com.rentavel.hunterwallet.event.EventBusInstance;
import com.rentavel.hunterwallet.event.appsetting.CaUpdateRetryOverLimitEvent;
import com.rentavel.hunterwallet.gson.GsonInstance;
import com.rentavel.hunterwallet.resources.SecretKeys;
import com.rentavel.hunterwallet.utils.LogUtil;
import com.rentavel.hunterwallet.utils.PrefsUtil;
import com.rentavel.hunterwallet.webservice.entity.GetCertificateResEntity;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManagerFactory;

public class CertificateHelper implements ICertificateHelper {
    private static final String TAG = "CertificateHelper";

    /**
     * Appended to the API base URL from SecretKeys for the certificate info lookup; the info
     * request posts an empty JSON object here.
     */
    private static final String WS_METHOD_INFO_SEARCH = "/hunter-app-rest/rest/v1/certificate/search";
    /**
     * Milliseconds (10 000), narrowed to int and used as both the connect and the read timeout for
     * every request in this class.
     */
    private static final long TIMEOUT = 10 * 1000;

    /**
     * Set once in the constructor. The info JSON and the certificate file always sit together in
     * cacheDir/https, and every file method works on these two paths.
     */
    private final String CERT_FILE_DIR;
    private final String CERT_INFO_PATH;
    private final String CERT_FILE_PATH;

    /**
     * Construction runs network requests synchronously, first the refresh and then the pinned test
     * request, on the calling thread.
     */
    public CertificateHelper(Context context) {

        CERT_FILE_DIR = context.getCacheDir().getAbsolutePath();
        CERT_INFO_PATH = CERT_FILE_DIR + "/https/certificate_info";
        CERT_FILE_PATH = CERT_FILE_DIR + "/https/certificate.cer";

        // Must run before testCert so the pinned request reads the certificate file that this
        // refresh may just have written.
        checkAndUpdateCert();

        testCert(context);
    }

    /**
     * check local cert & server cert diff, then update if necessary
     *
     * @return does cert download successfully
     */
    private boolean checkAndUpdateCert() {

        GetCertificateResEntity oldInfo = null;
        GetCertificateResEntity newInfo = null;

        try {
            oldInfo = getLocalCertificateInfo(CERT_INFO_PATH);
            newInfo = getNewCertificateInfo();

            // The shortcut needs all three: parsable local info, an existing certificate file and
            // equal hashes. For example, matching hashes with a deleted certificate.cer still fall
            // through to a download. If getNewCertificateInfo throws, the catch returns false and
            // nothing on disk changes.
            if (oldInfo != null && new File(CERT_FILE_PATH).exists()
                    && newInfo.getCertificateInfo().getShaHash().equals(oldInfo.getCertificateInfo().getShaHash()))
                return false; //No need to update.
            else {
                // Issues a second POST to the same endpoint rather than reusing newInfo. It
                // overwrites the info file before the certificate itself is written.
                GetCertificateResEntity result = downloadCertificateInfo(CERT_INFO_PATH);
                //If get cert by url
                if (result.getCertificateInfo().getCertifyUrl() != null) {
                    downloadCertificate(result.getCertificateInfo().getCertifyUrl(), CERT_FILE_PATH);
                    LogUtil.d(TAG, "Certificate updated by download url!");
                }//If get cert by text
                else if (result.getCertificateInfo().getCertifyText() != null) {
                    saveAsFile(result.getCertificateInfo().getCertifyText(), CERT_FILE_PATH);
                    LogUtil.d(TAG, "Certificate updated by certify text!");
                } else {
                    // The info file has already been rewritten at this point, but no certificate
                    // file is touched.
                    LogUtil.w(TAG, "Certificate info doesn't contains new certification file info!");
                    return false;
                }

                // waitAndSaveHttpUrlConnectionGetRequest either returns true or throws, but
                // saveAsFile logs and swallows its own write errors, so true here means a write
                // path completed without throwing.
                return true;
            }

        } catch (Exception e) {
            // Any exception ends here as false, including one raised while reading fields of the
            // parsed response.
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns null when the file is absent, because readFile returns null and Gson's fromJson
     * yields null for a null string, or when reading or parsing throws.
     */
    private GetCertificateResEntity getLocalCertificateInfo(String certInfoPath) {
        try {
            String result = readFile(certInfoPath);
            LogUtil.i(TAG, "Local certificate info: " + result);
            return GsonInstance.get().fromJson(result, GetCertificateResEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Throws when the request fails, including on an HTTP error status, because
     * HttpURLConnection.getInputStream throws for error codes. The response is parsed as-is, so
     * fields missing from the JSON come back null.
     */
    private GetCertificateResEntity getNewCertificateInfo() throws Exception {
        String urlInfo = SecretKeys.getWsApiUrl() + WS_METHOD_INFO_SEARCH;
        String result = waitHttpUrlConnectionPostRequest(urlInfo, "{}", TIMEOUT);
        LogUtil.i(TAG, "New certificate info: " + result);
        return GsonInstance.get().fromJson(result, GetCertificateResEntity.class);
    }

    /**
     * The file stores the entity re-serialized by Gson, so it holds only the fields
     * GetCertificateResEntity maps, not the raw response text.
     */
    private GetCertificateResEntity downloadCertificateInfo(String certInfoPath) throws Exception {
        GetCertificateResEntity result = getNewCertificateInfo();
        saveAsFile(GsonInstance.get().toJson(result), certInfoPath);
        return result;
    }

    /**
     * isSaved is only ever true; any failure propagates as an exception from the GET helper.
     */
    private void downloadCertificate(String url, String certFilePath) throws Exception {
        boolean isSaved = waitAndSaveHttpUrlConnectionGetRequest(url, TIMEOUT, certFilePath);
        LogUtil.i(TAG, "Certificate downloaded: \nurl: " + url);
        if (isSaved)
            LogUtil.i(TAG, "Certificate saved to : " + certFilePath);
    }


    /**
     * Reads the whole file as text in 1024-char chunks using the platform default charset. It
     * returns null when the file is missing or reading fails; only a failing close() can escape as
     * an exception.
     */
    private String readFile(String certInfoPath) throws Exception {
        BufferedReader br = null;
        try {
            File file = new File(certInfoPath);
            if (!file.exists()) {
                LogUtil.w(TAG, "Local certificate file not exist!");
                return null;
            }

            br = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
            char[] tempbuffer = new char[1024];
            int temp;
            StringBuffer buffer = new StringBuffer();
            while ((temp = br.read(tempbuffer)) != -1) {
                buffer.append(tempbuffer, 0, temp);
            }
            String result = buffer.toString();
            LogUtil.i(TAG, "Local certificate file fetched:  " + result);

            return result;
        } catch (Exception e) {
            LogUtil.w(TAG, "Read local certificate file error!");
            e.printStackTrace();
            return null;
        } finally {
            if (br != null) {
                br.close();
            }
        }
    }

    /**
     * The caller owns the returned stream and must close it; trustLocalCa closes it after parsing.
     * Returns null when the file is absent.
     */
    private InputStream readFileAsStream(String certInfoPath) {
        try {
            File file = new File(certInfoPath);
            if (file.exists())
                return new FileInputStream(file);
            else
                return null;
        } catch (Exception e) {
            LogUtil.w(TAG, "Read local certificate file error!");
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Replaces any existing file with content encoded in the default charset. Exceptions inside
     * the try are only logged, so callers are not told of a failed write; only close() failures
     * propagate.
     */
    private void saveAsFile(String content, String certInfoPath) throws Exception {
        BufferedInputStream is = null;
        BufferedOutputStream os = null;
        try {
            File file = new File(certInfoPath);

            File parent = file.getParentFile();
            // getParentFile is non-null for the paths used here, since each contains the https
            // directory.
            if (!parent.exists()) {
                parent.mkdirs();
            }

            if (file.exists()) {
                file.delete();
            }

            file.createNewFile();

            int temp;
            is = new BufferedInputStream(new ByteArrayInputStream(content.getBytes()));
            os = new BufferedOutputStream(new FileOutputStream(file));
            byte[] tempbuffer = new byte[1024];
            while ((temp = is.read(tempbuffer)) != -1) {
                os.write(tempbuffer, 0, temp);
            }

            LogUtil.i(TAG, "Certificate saved into path= " + certInfoPath + "\n content= " + content);

        } catch (Exception e) {
            LogUtil.w(TAG, "Save certificate file error!");
            e.printStackTrace();
        } finally {
            if (is != null) {
                is.close();
            }

            if (os != null) {
                os.close();
            }
        }
    }

    /**
     * Streams the GET response straight into certFilePath while also building a text copy for the
     * log. On any failure it deletes the partial file and rethrows, so a failed download leaves no
     * certificate file behind.
     */
    private boolean waitAndSaveHttpUrlConnectionGetRequest(String url, long timeout, String certFilePath) throws Exception {

        Map<String, String> headers = new HashMap<>();

        HttpURLConnection con = null;
        BufferedInputStream is = null;
        BufferedOutputStream os = null;

        try {
            File file = new File(certFilePath);

            File parent = file.getParentFile();
            if (!parent.exists()) {
                parent.mkdirs();
            }

            if (file.exists()) {
                file.delete();
            }

            file.createNewFile();

            con = (HttpURLConnection) new URL(url).openConnection();

            con.setRequestMethod("GET");
            con.setRequestProperty("Content-Type", "application/json");
            // The headers map mirrors the request properties only so they can be logged.
            headers.put("Content-Type", "application/json");
            con.setRequestProperty("X-App-Id", SecretKeys.getWsApiHeaderXAppId());
            headers.put("X-App-Id", SecretKeys.getWsApiHeaderXAppId());

            con.setConnectTimeout(Long.valueOf(timeout).intValue());
            con.setReadTimeout(Long.valueOf(timeout).intValue());
            con.setDoInput(true);
            con.setDoOutput(false);
            con.setUseCaches(false);
            // Connects explicitly before the response is read.
            con.connect();

            int temp;
            byte[] tempbuffer = new byte[1024];

            is = new BufferedInputStream(con.getInputStream());
            os = new BufferedOutputStream(new FileOutputStream(file));
            StringBuilder responseBuilder = new StringBuilder();
            while ((temp = is.read(tempbuffer)) != -1) {
                os.write(tempbuffer, 0, temp);
                // Each chunk is decoded separately with the default charset only for logging. A
                // multibyte character split across a chunk boundary may log garbled, but the bytes
                // written to the file are unaffected.
                responseBuilder.append(new String(tempbuffer, 0, temp));
            }

            LogUtil.d(TAG, "//-----HttpURLConnection Request Success-----");
            LogUtil.d(TAG, "Method: GET");
            LogUtil.d(TAG, "Headers: " + headers);
            LogUtil.d(TAG, "Response: " + responseBuilder.toString());
            LogUtil.d(TAG, "-----HttpURLConnection Request Success-----//");


            return true;

        } catch (Exception e) {
            e.printStackTrace();
            // Removing the file here makes the next checkAndUpdateCert skip its shortcut, even if
            // the info file already holds the new hash.
            new File(certFilePath).delete();

            //If not 200 then show error response, else show exception
            if (con != null && con.getResponseCode() != HttpURLConnection.HTTP_OK) {
                LogUtil.d(TAG, "//-----HttpURLConnection Request Fail-----");
                LogUtil.d(TAG, "Method: GET");
                LogUtil.d(TAG, "Headers: " + headers);
                LogUtil.d(TAG, "Response: " + readAsString(con.getErrorStream()));
                LogUtil.d(TAG, "-----HttpURLConnection Request Fail-----//");
            } else {
                LogUtil.d(TAG, "//-----HttpURLConnection Request Fail-----");
                LogUtil.d(TAG, "Method: GET");
                LogUtil.d(TAG, "Headers: " + headers);
                LogUtil.d(TAG, "Error: " + e);
                LogUtil.d(TAG, "-----HttpURLConnection Request Fail-----//");
            }


            // Rethrown after logging so downloadCertificate and checkAndUpdateCert see the
            // failure.
            throw e;

        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }

            if (os != null) {
                try {
                    os.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }

            if (con != null) {
                con.disconnect();
            }
        }

    }

    /**
     * Reads the stream to its end with the default charset and closes it in every case.
     */
    private String readAsString(InputStream errorStream) throws IOException {
        StringBuffer buffer = new StringBuffer();

        BufferedReader br = null;
        try {
            br = new BufferedReader(new InputStreamReader(errorStream));
            int temp;
            char[] tempbuffer = new char[1024];
            while ((temp = br.read(tempbuffer)) != -1) {
                buffer.append(tempbuffer, 0, temp);
            }
            return buffer.toString();
        } finally {
            if (br != null) {
                br.close();
            }
        }
    }

    /**
     * Unpinned POST used for the info lookup. writeBytes keeps only the low byte of each char, so
     * the body is expected to be plain ASCII JSON such as "{}". Returns the full response text or
     * logs and rethrows.
     */
    private String waitHttpUrlConnectionPostRequest(String url, String reqBodyAsJson, long timeout) throws IOException {

        Map<String, String> headers = new HashMap<>();
        HttpURLConnection con = null;
        BufferedReader br = null;

        try {
            con = (HttpURLConnection) new URL(url).openConnection();

            con.setRequestMethod("POST");
            con.setRequestProperty("Content-Type", "application/json");
            headers.put("Content-Type", "application/json");
            con.setRequestProperty("Accept", "application/json");
            headers.put("Accept", "application/json");
            con.setRequestProperty("X-App-Id", SecretKeys.getWsApiHeaderXAppId());
            headers.put("X-App-Id", SecretKeys.getWsApiHeaderXAppId());

            con.setConnectTimeout(Long.valueOf(timeout).intValue());
            con.setReadTimeout(Long.valueOf(timeout).intValue());
            con.setDoInput(true);
            con.setDoOutput(true);
            con.setUseCaches(false);
            // The body stream is closed before getInputStream so the full request is sent before
            // the response is read.
            OutputStream os = con.getOutputStream();
            DataOutputStream dos = new DataOutputStream(os);
            dos.writeBytes(reqBodyAsJson);
            dos.flush();
            dos.close();
            os.close();

            InputStream is = con.getInputStream();
            char[] tempbuffer = new char[1024];
            int temp;
            StringBuffer buffer = new StringBuffer();
            br = new BufferedReader(new InputStreamReader(is));
            while ((temp = br.read(tempbuffer)) != -1) {
                buffer.append(tempbuffer, 0, temp);
            }
            String response = buffer.toString();

            LogUtil.d(TAG, "//-----HttpURLConnection Request Success-----");
            LogUtil.d(TAG, "Method: POST");
            LogUtil.d(TAG, "Headers: " + headers);
            LogUtil.d(TAG, "Request: " + reqBodyAsJson);
            LogUtil.d(TAG, "Response: " + response);
            LogUtil.d(TAG, "-----HttpURLConnection Request Success-----//");

            return response;
        } catch (Exception e) {
            e.printStackTrace();

            //If not 200 then show error response, else show exception
            if (con != null && con.getResponseCode() != HttpURLConnection.HTTP_OK) {
                LogUtil.d(TAG, "//-----HttpURLConnection Request Fail-----");
                LogUtil.d(TAG, "Method: POST");
                LogUtil.d(TAG, "Headers: " + headers);
                LogUtil.d(TAG, "Request: " + reqBodyAsJson);
                LogUtil.d(TAG, "Response: " + readAsString(con.getErrorStream()));
                LogUtil.d(TAG, "-----HttpURLConnection Request Fail-----//");
            } else {
                LogUtil.d(TAG, "//-----HttpURLConnection Request Fail-----");
                LogUtil.d(TAG, "Method: POST");
                LogUtil.d(TAG, "Request: " + reqBodyAsJson);
                LogUtil.d(TAG, "Error: " + e);
                LogUtil.d(TAG, "-----HttpURLConnection Request Fail-----//");
            }

            e.printStackTrace();
            throw e;

        } finally {

            if (br != null) {
                try {
                    br.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }

            if (con != null) {
                con.disconnect();
            }
        }
    }

    /**
     * Same POST as above, but for https URLs trust is restricted to the certificate read from
     * caCertIs. The trust setup happens before any request property is set and before the
     * connection opens at getOutputStream. For a plain http URL, caCertIs is neither read nor
     * closed.
     */
    private String waitHttpUrlConnectionWithCaPostRequest(String url, String reqBodyAsJson, long timeout, InputStream caCertIs) throws Exception {

        Map<String, String> headers = new HashMap<>();
        HttpURLConnection con = null;
        BufferedReader br = null;
        try {
            con = (HttpURLConnection) new URL(url).openConnection();
            if (url.startsWith("https")) {
                // The cast is valid because openConnection returns an HttpsURLConnection for an
                // https URL.
                trustLocalCa((HttpsURLConnection) con, caCertIs);
            }

            con.setRequestMethod("POST");
            con.setRequestProperty("Content-Type", "application/json");
            headers.put("Content-Type", "application/json");
            con.setRequestProperty("Accept", "application/json");
            headers.put("Accept", "application/json");
            con.setRequestProperty("X-App-Id", SecretKeys.getWsApiHeaderXAppId());
            headers.put("X-App-Id", SecretKeys.getWsApiHeaderXAppId());

            con.setConnectTimeout(Long.valueOf(timeout).intValue());
            con.setReadTimeout(Long.valueOf(timeout).intValue());
            con.setDoInput(true);
            con.setDoOutput(true);
            con.setUseCaches(false);
            OutputStream os = con.getOutputStream();
            DataOutputStream dos = new DataOutputStream(os);
            dos.writeBytes(reqBodyAsJson);
            dos.flush();
            dos.close();
            os.close();

            InputStream is = con.getInputStream();
            char[] tempbuffer = new char[1024];
            int temp;
            StringBuffer buffer = new StringBuffer();
            br = new BufferedReader(new InputStreamReader(is));
            while ((temp = br.read(tempbuffer)) != -1) {
                buffer.append(tempbuffer, 0, temp);
            }
            String response = buffer.toString();

            LogUtil.d(TAG, "//-----HttpURLConnection Request Success-----");
            LogUtil.d(TAG, "Method: POST");
            LogUtil.d(TAG, "Headers: " + headers);
            LogUtil.d(TAG, "Request: " + reqBodyAsJson);
            LogUtil.d(TAG, "Response: " + response);
            LogUtil.d(TAG, "-----HttpURLConnection Request Success-----//");

            return response;
        } catch (Exception e) {
            e.printStackTrace();

            //If not 200 then show error response, else show exception
            if (con != null && con.getResponseCode() != HttpURLConnection.HTTP_OK) {
                LogUtil.d(TAG, "//-----HttpURLConnection Request Fail-----");
                LogUtil.d(TAG, "Method: POST");
                LogUtil.d(TAG, "Headers: " + headers);
                LogUtil.d(TAG, "Request: " + reqBodyAsJson);
                LogUtil.d(TAG, "Response: " + readAsString(con.getErrorStream()));
                LogUtil.d(TAG, "-----HttpURLConnection Request Fail-----//");
            } else {
                LogUtil.d(TAG, "//-----HttpURLConnection Request Fail-----");
                LogUtil.d(TAG, "Method: POST");
                LogUtil.d(TAG, "Request: " + reqBodyAsJson);
                LogUtil.d(TAG, "Error: " + e);
                LogUtil.d(TAG, "-----HttpURLConnection Request Fail-----//");
            }

            e.printStackTrace();
            throw e;

        } finally {

            if (br != null) {
                try {
                    br.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }

            if (con != null) {
                con.disconnect();
            }
        }
    }

    @Override
    public boolean isLocalCertificateExistAndValid() {
        try {
            // True only when both files exist and the server's current hash equals the stored one.
            // Each call therefore makes a network request, and any failure, such as no network or
            // missing local info, yields false.
            boolean ret = new File(CERT_FILE_PATH).exists() && new File(CERT_INFO_PATH).exists() && getNewCertificateInfo().getCertificateInfo().getShaHash().equals(getLocalCertificateInfo(CERT_INFO_PATH).getCertificateInfo().getShaHash());
            LogUtil.i(TAG, "Local certificate file(" + CERT_FILE_PATH + ") exist? -> " + ret);
            return ret;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.i(TAG, "Local certificate file(" + CERT_FILE_PATH + ") exist? -> false");
            return false;
        }
    }

    @Override
    public InputStream getLocalCertificate() {
        return readFileAsStream(CERT_FILE_PATH);
    }

    @Override
    public InputStream downloadCertificate() {
        checkAndUpdateCert();
        return getLocalCertificate();
    }

    @Override
    public void updateCertificate() {
        // Deleting both files first forces checkAndUpdateCert past its shortcut, which requires
        // the certificate file, so a fresh info and certificate are always requested.
        File infoFile = new File(CERT_INFO_PATH);
        if (infoFile.exists()) {
            infoFile.delete();
        }

        File certFile = new File(CERT_FILE_PATH);
        if (certFile.exists()) {
            certFile.delete();
        }

        checkAndUpdateCert();
    }

    /**
     * Builds a TLS context whose trust store holds only the single certificate parsed from
     * caInput. The server chain must lead to it, and the system CAs are not consulted. caInput is
     * closed here.
     */
    private void trustLocalCa(HttpURLConnection urlConnection, InputStream caInput) throws CertificateException, IOException, KeyStoreException, NoSuchAlgorithmException, KeyManagementException {

        // Load CAs from an InputStream
        // (could be from a resource or ByteArrayInputStream or ...)
        CertificateFactory cf = null;

        cf = CertificateFactory.getInstance("X.509");

        Certificate ca;
        try {
            // Reads one certificate from the stream; the subject is printed to standard output
            // rather than through LogUtil.
            ca = cf.generateCertificate(caInput);
            System.out.println("ca=" + ((X509Certificate) ca).getSubjectDN());
        } finally {
            if (caInput != null) {
                caInput.close();
            }
        }

        // Create a KeyStore containing our trusted CAs
        String keyStoreType = KeyStore.getDefaultType();
        KeyStore keyStore = KeyStore.getInstance(keyStoreType);
        // Loading with null initializes an empty keystore, which is required before
        // setCertificateEntry can be called.
        keyStore.load(null, null);
        keyStore.setCertificateEntry("ca", ca);

        // Create a TrustManager that trusts the CAs in our KeyStore
        String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
        tmf.init(keyStore);

        // Create an SSLContext that uses our TrustManager
        SSLContext context = SSLContext.getInstance("TLS");
        // A null key manager means no client certificate is presented; only the trust managers are
        // customized.
        context.init(null, tmf.getTrustManagers(), null);

        HttpsURLConnection httpsURLConnection = (HttpsURLConnection) urlConnection;
        httpsURLConnection.setSSLSocketFactory(context.getSocketFactory());
        // Delegates to the default verifier, so host name checking is unchanged; only the trust
        // anchors differ.
        httpsURLConnection.setHostnameVerifier(new HostnameVerifier() {
            public boolean verify(String hostname, SSLSession session) {
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
        });
    }

    /**
     * Only SSLHandshakeException counts as failure; any other exception leaves isSuccess true and
     * ends the loop after one try without touching the count. The count is read from preferences
     * on every pass and is not reset by a success here.
     */
    private void testCert(Context context){

        PrefsUtil prefsUtil = new PrefsUtil(context);
        boolean isSuccess;
        int retryCount;

        do{
            retryCount = prefsUtil.getCaUpdateRetryCount();
            isSuccess = true;

            try {
                // A fresh stream is opened on each pass because trustLocalCa closes the one it is
                // given.
                waitHttpUrlConnectionWithCaPostRequest(SecretKeys.getWsApiUrl() + "/hunter-app-rest/rest/v1/asset/search", "{\"assetType\":\"TOKEN\"}", TIMEOUT, getLocalCertificate());
            }catch (Exception e){
                if (e instanceof SSLHandshakeException) {
                    isSuccess = false;
                    e.printStackTrace();

                    LogUtil.i(TAG,"ca retry counter = "+ retryCount);

                    // Trace from a stored count of 0 with every handshake failing: 0 leads to a
                    // refresh and is saved as 1, and 1 leads to a refresh and is saved as 2. At 2
                    // the event is posted and 3 is saved, which ends the loop after three
                    // attempts. A later construction starting at 3 tries once, posts the event and
                    // saves 4.
                    if (retryCount < 2) {
                        checkAndUpdateCert();
                        LogUtil.i(TAG,"checkAndUpdateCert");
                    } else {
                        CaUpdateRetryOverLimitEvent retryOverLimitEvent = new CaUpdateRetryOverLimitEvent();
                        EventBusInstance.getSystemEventBus().post(retryOverLimitEvent);
                        LogUtil.i(TAG,"CaUpdateRetryOverLimitEvent");
                    }
                    retryCount++;
                    prefsUtil.setCaUpdateRetryCount(retryCount);
                }
            }


        }while (!isSuccess && retryCount <= 2);


    }



}
