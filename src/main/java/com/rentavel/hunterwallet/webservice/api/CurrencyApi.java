/*
 * Fetches currency rates through the CurrencyMethod Retrofit interface. A single rate is fetched
 * asynchronously through addSubscription with the caller's subscriber, while all rates come back
 * as an unexecuted Call that the caller must execute or enqueue.
 */
package com.rentavel.hunterwallet.webservice.api;

import com.rentavel.hunterwallet.flux.data.CurrencyRate;
import com.rentavel.hunterwallet.webservice.ApiClient;
import com.rentavel.hunterwallet.webservice.BaseApi;
import com.rentavel.hunterwallet.webservice.entity.EmptyEntity;
import com.rentavel.hunterwallet.webservice.entity.GetAllCurrencyRateResEntity;
import com.rentavel.hunterwallet.webservice.entity.GetCurrencyRateReqEntity;
import com.rentavel.hunterwallet.webservice.method.CurrencyMethod;
import com.rentavel.hunterwallet.webservice.subscriber.HunterWsSubscribe;

import retrofit2.Call;

import rx.Observable;

public class CurrencyApi extends BaseApi {

    private CurrencyMethod currencyMethod;

    private CurrencyMethod getCurrencyApiMethod() {
        if (currencyMethod != null) {
            return currencyMethod;
        }
        // Built on the first call and cached for this instance.
        currencyMethod = ApiClient.getWsRetrofit().create(CurrencyMethod.class);
        return currencyMethod;
    }

    public void getRate(GetCurrencyRateReqEntity reqEntity, HunterWsSubscribe<CurrencyRate> subscriber) {
        Observable<CurrencyRate> call = getCurrencyApiMethod().getRate(reqEntity);
        addSubscription(call, subscriber);
    }

    public Call<GetAllCurrencyRateResEntity> getAllRates() {
        // The all-rates request needs no parameters, so an EmptyEntity is sent as the body.
        return getCurrencyApiMethod().getAllRates(new EmptyEntity());
    }

}
