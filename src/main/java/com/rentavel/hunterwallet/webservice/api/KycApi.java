/*
 * Wraps the KYC web-service endpoints of the KycMethod Retrofit interface: identity search, OTP
 * send, resend and verify, wallet-asset search and a multipart upload of proof-of-identity data.
 * Each method forwards a request entity to the lazily created KycMethod proxy, then either
 * registers the resulting call with a subscription helper inherited from BaseApi or returns the
 * Call without running it. walletInfoSave turns up to two file Uris and a request object into
 * named multipart bodies that share one MultipartTotalProgressListener, then relays the server's
 * wallet id or any error to the caller's listener.
 */
package com.rentavel.hunterwallet.webservice.api;

import android.content.Context;
import android.net.Uri;

import com.rentavel.hunterwallet.flux.data.ProofOfIdentityInfo;
import com.rentavel.hunterwallet.gson.GsonInstance;
import com.rentavel.hunterwallet.utils.FileUtil;
import com.rentavel.hunterwallet.utils.LogUtil;
import com.rentavel.hunterwallet.webservice.ApiClient;
import com.rentavel.hunterwallet.webservice.BaseApi;
import com.rentavel.hunterwallet.webservice.HunterError;
import com.rentavel.hunterwallet.webservice.entity.KycSearchByIdReqEntity;
import com.rentavel.hunterwallet.webservice.entity.KycSearchByIdResEntity;
import com.rentavel.hunterwallet.webservice.entity.OtpResendReqEntity;
import com.rentavel.hunterwallet.webservice.entity.OtpSendReqEntity;
import com.rentavel.hunterwallet.webservice.entity.OtpSendResEntity;
import com.rentavel.hunterwallet.webservice.entity.OtpVerificationReqEntity;
import com.rentavel.hunterwallet.webservice.entity.WalletAssetSearchReqEntity;
import com.rentavel.hunterwallet.webservice.entity.WalletAssetSearchResEntity;
import com.rentavel.hunterwallet.webservice.entity.WalletIdEntity;
import com.rentavel.hunterwallet.webservice.method.KycMethod;
import com.rentavel.hunterwallet.webservice.multipart.FileMultiPartRequestBody;
import com.rentavel.hunterwallet.webservice.multipart.JsonMultiPartRequestBody;
import com.rentavel.hunterwallet.webservice.multipart.MultipartStatusListener;
import com.rentavel.hunterwallet.webservice.multipart.MultipartTotalProgressListener;
import com.rentavel.hunterwallet.webservice.subscriber.HunterWsSubscribe;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public class KycApi extends BaseApi {
    private static final String TAG = "KycApi";

    /**
     * Cached Retrofit proxy; it stays null until getKycMethod first runs, so read it only through
     * that getter.
     */
    private KycMethod kycMethod;

    /**
     * Creates the proxy from the web-service Retrofit instance on first use and returns that same
     * instance on every later call on this KycApi.
     */
    private KycMethod getKycMethod() {
        if (kycMethod == null) {
            kycMethod = ApiClient.getWsRetrofit().create(KycMethod.class);
        }
        return kycMethod;
    }

    public void searchById(KycSearchByIdReqEntity requestEntity, HunterWsSubscribe<KycSearchByIdResEntity> subscriber) {
        // Unlike the OTP methods below, this registers through addBgSubscription rather than
        // addSubscription.
        addBgSubscription(getKycMethod().searchById(requestEntity), subscriber);
    }

    /**
     * <pre>
     *      發送驗證碼
     * </pre>
     */
    public void send(OtpSendReqEntity requestEntity, HunterWsSubscribe<OtpSendResEntity> subscriber) {
        addSubscription(getKycMethod().send(requestEntity), subscriber);
    }

    /**
     * <pre>
     *      重新發送驗證碼
     * </pre>
     */
    public void resend(OtpResendReqEntity requestEntity, HunterWsSubscribe<OtpSendResEntity> subscriber) {
        addSubscription(getKycMethod().resend(requestEntity), subscriber);
    }

    /**
     * <pre>
     *      驗證驗證碼是否正確
     * </pre>
     */
    public void verification(OtpVerificationReqEntity requestEntity, HunterWsSubscribe<OtpSendResEntity> subscriber) {
        addSubscription(getKycMethod().verification(requestEntity), subscriber);
    }

    /**
     * Uploads proof-of-identity data as a multipart map with keys identifier, address and request;
     * each file part is added only when its Uri is set, while the request part is always added.
     * Service errors reach the listener as onFailure(null, hunterError), and exceptions thrown
     * while building the parts reach it as onFailure(exception, null), so the listener can tell
     * them apart by which argument is null. listener may be null.
     */
    public void walletInfoSave(final Context context, final ProofOfIdentityInfo poiInfo, final MultipartStatusListener<WalletIdEntity> listener) {
        try {
            // Sized for the three possible parts.
            final Map<String, RequestBody> partMap = new HashMap<>(3);

            // Holds the same objects, in the same order and under the same null checks, as the
            // parts added to partMap below; keep the two in step when adding or removing a part,
            // since this list and the caller's listener are what the shared progress listener is
            // built from.
            List<Object> objectList = new ArrayList<>(3);
            if (poiInfo.getIdentifierUri() != null) {
                objectList.add(poiInfo.getIdentifierUri());
            }

            if (poiInfo.getAddressUri() != null) {
                objectList.add(poiInfo.getAddressUri());
            }

            // Added even when null; getJsonRequestBody then reports that case to the progress
            // listener.
            objectList.add(poiInfo.getKycRequest());

            MultipartTotalProgressListener totalProgressListener = new MultipartTotalProgressListener(objectList, listener);

            LogUtil.i(TAG, "walletInfoSave with parts: ");
            if (poiInfo.getIdentifierUri() != null) {
                // When the resolved file does not exist, getFileRequestBody reports a
                // FileNotFoundException to the progress listener and returns null instead of a
                // body.
                partMap.put("identifier", getFileRequestBody(context, poiInfo.getIdentifierUri(), totalProgressListener));
                LogUtil.i(TAG, "Part key = [identifier], contentType = [" + partMap.get("identifier").contentType() + "], "
                        + "file uri = [" + poiInfo.getIdentifierUri() + "]");
            }

            if (poiInfo.getAddressUri() != null) {
                partMap.put("address", getFileRequestBody(context, poiInfo.getAddressUri(), totalProgressListener));
                LogUtil.i(TAG, "Part key = [address], contentType = [" + partMap.get("address").contentType() + "], "
                        + "file uri = [" + poiInfo.getAddressUri() + "]");
            }

            partMap.put("request", getJsonRequestBody(poiInfo.getKycRequest(), totalProgressListener));
            LogUtil.i(TAG, "Part key = [request], contentType = [" + partMap.get("request").contentType() + "], "
                    + "request json = [" + GsonInstance.get().toJson(poiInfo.getKycRequest()) + "]");

            addSubscription(getKycMethod().walletInfoSave(partMap), new HunterWsSubscribe<WalletIdEntity>() {
                @Override
                public void onSuccess(WalletIdEntity walletIdEntity) {
                    LogUtil.d(TAG, "walletInfoSave onSuccess()");
                    if (listener != null) {
                        listener.onSuccess(walletIdEntity);
                    }
                }

                @Override
                public void onFailure(String errorMessage, HunterError hunterError) {
                    LogUtil.i(TAG, "walletInfoSave onFailure() called with: HunterError = [" + hunterError + "]");
                    // Runs the base failure handling before notifying the caller; the exception
                    // argument is null because this failure came from the service, not from
                    // building the request.
                    super.onFailure(errorMessage, hunterError);

                    if (listener != null) {
                        listener.onFailure(null, hunterError);
                    }
                }
            });
        } catch (Exception e) {
            // Reached by any exception while building parts or subscribing; if it was thrown
            // before addSubscription, no request is sent.
            LogUtil.e(LogUtil.getStackTrace(e));
            if (listener != null) {
                listener.onFailure(e, null);
            }
        }
    }

    /**
     * Resolves the Uri to a filesystem path with FileUtil.getPath and wraps the file in a
     * FileMultiPartRequestBody that is given totalProgressListener. A missing file is reported to
     * that listener as a FileNotFoundException keyed by the Uri, and null is returned.
     */
    private RequestBody getFileRequestBody(Context context, Uri uri, MultipartTotalProgressListener totalProgressListener) {
        File file = new File(FileUtil.getPath(context, uri));
        if (!file.exists()) {
            if (totalProgressListener != null) {
                totalProgressListener.onFailure(uri, new FileNotFoundException("uri: " + uri));
            }
            return null;
        }

        FileMultiPartRequestBody requestBody = new FileMultiPartRequestBody(context, uri, file, totalProgressListener);

        return requestBody;
    }

    /**
     * Same checks as getFileRequestBody, but returns a complete form-data part named partName
     * whose filename is the resolved file's name; null when the file is missing.
     */
    private MultipartBody.Part getFilePart(Context context, String partName, Uri uri, MultipartTotalProgressListener totalProgressListener) {
        File file = new File(FileUtil.getPath(context, uri));
        if (!file.exists()) {
            if (totalProgressListener != null) {
                totalProgressListener.onFailure(uri, new FileNotFoundException("uri: " + uri));
            }
            return null;
        }

        FileMultiPartRequestBody requestBody = new FileMultiPartRequestBody(context, uri, file, totalProgressListener);

        return MultipartBody.Part.createFormData(
                partName,
                file.getName(),
                requestBody);
    }

    /**
     * A null object is reported as an IllegalStateException keyed by TAG rather than by a Uri, and
     * null is returned.
     */
    private RequestBody getJsonRequestBody(Object jsonObj, MultipartTotalProgressListener totalProgressListener) {
        if (jsonObj == null) {
            if (totalProgressListener != null) {
                totalProgressListener.onFailure(TAG, new IllegalStateException("jsonObject is null!"));
            }
            return null;
        }

        JsonMultiPartRequestBody requestBody = new JsonMultiPartRequestBody(jsonObj, totalProgressListener);

        return requestBody;
    }

    /**
     * Builds a form-data part with a null filename, so OkHttp sends the part without a filename;
     * null handling matches getJsonRequestBody.
     */
    private MultipartBody.Part getJsonPart(String partName, Object jsonObj, MultipartTotalProgressListener totalProgressListener) {
        if (jsonObj == null) {
            if (totalProgressListener != null) {
                totalProgressListener.onFailure(TAG, new IllegalStateException("jsonObject is null!"));
            }
            return null;
        }

        JsonMultiPartRequestBody requestBody = new JsonMultiPartRequestBody(jsonObj, totalProgressListener);

        return MultipartBody.Part.createFormData(
                partName,
                null,
                requestBody);
    }

    /**
     * Returns the Call unexecuted; the caller chooses execute or enqueue.
     */
    public Call<WalletAssetSearchResEntity> walletAssetSearch(WalletAssetSearchReqEntity entity) {
        return getKycMethod().walletAssetSearch(entity);
    }
}
