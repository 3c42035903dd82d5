/*
 * Wraps the Retrofit PicoexMethod service for ticker requests. It offers a blocking Call and an Rx
 * Observable, and the Observable goes through the inherited subscription handling.
 */
package com.rentavel.hunterwallet.webservice.picoex;

import com.rentavel.hunterwallet.webservice.ApiClient;
import com.rentavel.hunterwallet.webservice.BaseApi;
import com.rentavel.hunterwallet.webservice.picoex.entity.Ticker;
import com.rentavel.hunterwallet.webservice.subscriber.HttpSubscriber;

import java.util.Map;

import retrofit2.Call;

public class PicoexApi extends BaseApi {

    private PicoexMethod picoexMethod;

    private PicoexMethod getPicoexApiMethod() {
        // Built on first use and reused after that.
        if (picoexMethod == null)
            picoexMethod = ApiClient.getPicoexRetrofit().create(PicoexMethod.class);

        return picoexMethod;
    }


    /**
     * The Call is returned without being run; the caller runs execute or enqueue.
     */
    public Call<Map<String, Ticker>> getAllTickersSync() {
        return getPicoexApiMethod().getTickerOfAllMarketsSync();
    }

    public void getAllTickers(HttpSubscriber<Map<String, Ticker>> subscriber) {
        rx.Observable<Map<String, Ticker>> observable = getPicoexApiMethod().getTickerOfAllMarkets();
        addSubscription(observable, subscriber);
    }

}
