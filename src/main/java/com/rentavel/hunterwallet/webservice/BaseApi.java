package com.rentavel.hunterwallet.webservice;

import com.rentavel.hunterwallet.webservice.rpc.RpcReqBuilder;

import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Base of the webservice Api classes. Every request runs on an I/O thread; addSubscription hands
 * the result to the subscriber on the main thread, so it may touch views, while
 * addBgSubscription hands it over on the background thread.
 */
public abstract class BaseApi {

    protected <T> void addSubscription(Observable<T> observable, Subscriber<? super T> subscriber) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    protected <T> void addBgSubscription(Observable<T> observable, Subscriber<? super T> subscriber) {
        observable.subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    /**
     * JSON-RPC body for method with params in the given order.
     */
    protected RequestBody request(String method, Object... params) {
        RpcReqBuilder builder = new RpcReqBuilder().method(method);
        for (Object param : params) {
            builder.addParam(param);
        }
        return builder.build();
    }
}
