/*
 * Rx subscriber base that reduces every error to an rpc Error object before calling onFailure. For
 * an HttpException, it reads the body as JSON, takes its error field as text and parses that with
 * Gson. When any of those steps fails, it builds an Error from the HTTP status and whatever error
 * text was found. Other throwables get status -1 and their message.
 */
package com.rentavel.hunterwallet.webservice.subscriber;

import com.rentavel.hunterwallet.gson.GsonInstance;
import com.rentavel.hunterwallet.utils.LogUtil;
import com.rentavel.hunterwallet.webservice.rpc.Error;

import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

public abstract class MultichainSubscriber<SuccessRes> extends Subscriber<SuccessRes> {
    private static final String TAG = "MultichainSubscriber";

    @Override
    public void onCompleted() {
        onFinish();
    }

    @Override
    public void onError(Throwable e) {
        LogUtil.e(LogUtil.getStackTrace(e));

        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;

            Error error = null;
            // Stays null if the body cannot be read or has no error field, and the fallback Error
            // then carries a null message.
            String errorMsg = null;

            try {
                String errorMsgBody = httpException.response().errorBody().string();
                JSONObject errorMsgJsonObject = new JSONObject(errorMsgBody);
                errorMsg = errorMsgJsonObject.getString("error");

                // If the error text is not valid Error JSON, this throws; error stays null while
                // errorMsg keeps the text.
                error = GsonInstance.get().fromJson(errorMsg, Error.class);

            } catch (Exception ex) {
                LogUtil.e(LogUtil.getStackTrace(e));
            }

            int httpStatus = httpException.code();
            LogUtil.d(TAG, "OnError: http status= [" + httpStatus + "], error=" + errorMsg);

            if (error != null) {
                onFailure(error);
            } else {
                // Example: a 500 response whose error field fails to parse gives new Error(500,
                // that field's text).
                onFailure(new Error(httpStatus, errorMsg));
            }

        } else {
            LogUtil.d(TAG, "OnError: http status= [-1], error=" + e.getMessage());

            onFailure(new Error(-1, e.getMessage()));
        }

        // onFinish runs after onFailure on every error path.
        onFinish();
    }

    public void onFailure(Error error) {

    }

    public void onFinish() {

    }


    @Override
    public void onNext(SuccessRes result) {
        onSuccess(result);
    }

    public void onSuccess(SuccessRes result) {

    }

}
