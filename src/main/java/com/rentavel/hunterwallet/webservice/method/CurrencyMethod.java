/*
 * Declares Retrofit endpoints for a single currency rate, returned as an Observable, and for all
 * rates, returned as a Call.
 */
package com.rentavel.hunterwallet.webservice.method;

import com.rentavel.hunterwallet.flux.data.CurrencyRate;
import com.rentavel.hunterwallet.webservice.entity.EmptyEntity;
import com.rentavel.hunterwallet.webservice.entity.GetAllCurrencyRateResEntity;
import com.rentavel.hunterwallet.webservice.entity.GetCurrencyRateReqEntity;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface CurrencyMethod {

    /**
     * The reply is deserialized straight into the CurrencyRate data class rather than into a
     * response entity.
     */
    @POST("/hunter-app-rest/rest/v1/currencyexchange/getRate")
    Observable<CurrencyRate> getRate(@Body GetCurrencyRateReqEntity request);

    @POST("/hunter-app-rest/rest/v1/currencyexchange/list")
    Call<GetAllCurrencyRateResEntity> getAllRates(@Body EmptyEntity empty);

}
