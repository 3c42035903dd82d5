/*
 * Base Rx subscriber that maps values, errors and completion onto optional onSuccess, onFailure
 * and onFinish hooks, which subclasses override as needed.
 */
package com.rentavel.hunterwallet.webservice.subscriber;

import com.rentavel.hunterwallet.utils.LogUtil;

import rx.Subscriber;

public abstract class HttpSubscriber<SuccessRes> extends Subscriber<SuccessRes> {

    public HttpSubscriber() {
        super();
    }

    @Override
    public void onCompleted() {
        onFinish();
    }

    @Override
    public void onError(Throwable e) {
        // The error is logged, then onFailure runs before onFinish, so onFinish is the last hook
        // on both the error and the completion path.
        LogUtil.e(LogUtil.getStackTrace(e));
        onFailure(e);
        onFinish();
    }

    @Override
    public void onNext(SuccessRes result) {
        onSuccess(result);
    }

    public void onSuccess(SuccessRes result) {

    }

    public void onFailure(Throwable e) {

    }

    public void onFinish() {

    }

}
