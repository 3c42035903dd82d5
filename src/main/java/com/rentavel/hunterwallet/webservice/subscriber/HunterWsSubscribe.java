/*
 * Rx subscriber base that turns HTTP error responses into a HunterError before calling onFailure.
 * For an HttpException, the error body is read as text, parsed by Gson into a WebserviceError and
 * converted with HunterError.parse. Any other throwable reaches onFailure with its message and a
 * null HunterError. onFinish runs after either path, and also after onCompleted.
 */
package com.rentavel.hunterwallet.webservice.subscriber;

import com.rentavel.hunterwallet.gson.GsonInstance;
import com.rentavel.hunterwallet.utils.LogUtil;
import com.rentavel.hunterwallet.webservice.HunterError;
import com.rentavel.hunterwallet.webservice.WebserviceError;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

public abstract class HunterWsSubscribe<SuccessRes> extends Subscriber<SuccessRes> {

    @Override
    public void onCompleted() {
        LogUtil.i("onCompleted");
        onFinish();
    }

    @Override
    public void onError(Throwable e) {
        LogUtil.e(LogUtil.getStackTrace(e));

        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            // Set just before onFailure is called, so an exception thrown by onFailure, or by the
            // logging after it, does not lead to a second onFailure call from the catch block.
            boolean failureHandled = false;
            try {
                // A response body can be read only once, so its text is kept in errorMsg for both
                // parses below.
                String errorMsg = httpException.response().errorBody().string();
                LogUtil.w("Error Response", errorMsg);

                HunterError hunterError =
                        HunterError.parse(GsonInstance.get().fromJson(errorMsg, WebserviceError.class));
                failureHandled = true;
                onFailure(errorMsg, hunterError);
                LogUtil.w("Error Response", "print: " +
                        GsonInstance.get().toJson(
                                HunterError.parse(GsonInstance.get().fromJson(errorMsg, WebserviceError.class))));

            } catch (Exception ex) {
                LogUtil.e(LogUtil.getStackTrace(e));

                // Reached when reading or parsing the body fails; the exception's message is
                // passed instead, with no HunterError.
                if (!failureHandled) {
                    onFailure(e.getMessage(), null);
                }
            }
        } else {
            onFailure(e.getMessage(), null);
        }

        onFinish();
    }

    public void onFailure(String errorMsg, HunterError hunterError) {

    }

    @Override
    public void onNext(SuccessRes result) {
        LogUtil.i("onNext");
        onSuccess(result);
    }

    public void onSuccess(SuccessRes result) {

    }

    public void onFinish() {

    }

}
