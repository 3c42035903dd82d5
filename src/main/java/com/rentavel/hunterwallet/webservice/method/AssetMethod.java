/*
 * Declares Retrofit POST endpoints for asset and asset-pair search, tickers, exchange and payment
 * calculation and execution, price conversion, exchange limits and exchange history. Several paths
 * appear twice: once returning a Call that the caller runs itself, and once returning an RxJava 1
 * Observable. Both forms of a path must keep the same request and response types. Each path begins
 * with a slash, so Retrofit resolves it against the host of the base URL and drops any path the
 * base URL carries. Bodies are serialized by the converter the Retrofit instance is built with.
 */
package com.rentavel.hunterwallet.webservice.method;

import com.rentavel.hunterwallet.webservice.entity.AssetPairSearchByBaseReqEntity;
import com.rentavel.hunterwallet.webservice.entity.AssetPairSearchResEntity;
import com.rentavel.hunterwallet.webservice.entity.AssetSearchReqEntity;
import com.rentavel.hunterwallet.webservice.entity.AssetSearchResEntity;
import com.rentavel.hunterwallet.webservice.entity.EmptyEntity;
import com.rentavel.hunterwallet.webservice.entity.ExchangeCalculationReqEntity;
import com.rentavel.hunterwallet.webservice.entity.ExchangeCalculationResEntity;
import com.rentavel.hunterwallet.webservice.entity.ExchangeCurrencyPriceReqEntity;
import com.rentavel.hunterwallet.webservice.entity.ExchangeCurrencyPriceResEntity;
import com.rentavel.hunterwallet.webservice.entity.ExchangeMaxReqEntity;
import com.rentavel.hunterwallet.webservice.entity.ExchangeMaxResEntity;
import com.rentavel.hunterwallet.webservice.entity.ExchangeReqEntity;
import com.rentavel.hunterwallet.webservice.entity.GetExchangeHistoryReqEntity;
import com.rentavel.hunterwallet.webservice.entity.GetExchangeHistoryResEntity;
import com.rentavel.hunterwallet.webservice.entity.PaymentCalculationReqEntity;
import com.rentavel.hunterwallet.webservice.entity.PaymentCalculationResEntity;
import com.rentavel.hunterwallet.webservice.entity.PaymentReqEntity;
import com.rentavel.hunterwallet.webservice.entity.StatusResEntity;
import com.rentavel.hunterwallet.webservice.picoex.entity.Ticker;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Blocking counterpart of assetSearch on the same path: the returned Call can be executed on the
 * current thread or enqueued.
 */
public interface AssetMethod {

    //V1
    @POST("/hunter-app-rest/rest/v1/asset/search")
    Call<AssetSearchResEntity> assetSearchSync(@Body AssetSearchReqEntity request);

    @POST("/hunter-app-rest/rest/v1/asset/search")
    Observable<AssetSearchResEntity> assetSearch(@Body AssetSearchReqEntity request);

    /**
     * The body is a raw String rather than an entity, so what reaches the server depends on how
     * the configured converter serializes a String.
     */
    @POST("/hunter-app-rest/rest/v1/assetpair/search")
    Observable<AssetPairSearchResEntity> assetPairSearch(@Body String request);

    @POST("/hunter-app-rest/rest/v1/assetpair/searchByBase")
    Observable<AssetPairSearchResEntity> assetPairSearchByBase(@Body AssetPairSearchByBaseReqEntity request);

    /**
     * Posts an EmptyEntity as the body and reads the reply as a map from string keys to Ticker
     * objects.
     */
    @POST("/hunter-app-rest/rest/v1/assetpay/tickers")
    Call<Map<String, Ticker>> getTickerOfAllMarketsSync(@Body EmptyEntity empty);

    @POST("/hunter-app-rest/rest/v1/assetpay/tickers")
    Observable<Map<String, Ticker>> getTickerOfAllMarkets(@Body EmptyEntity empty);

    /**
     * These travel as ordinary HTTP headers named CONNECT_TIMEOUT, READ_TIMEOUT and WRITE_TIMEOUT
     * with value 20000; Retrofit does not turn them into timeouts by itself.
     */
    @Headers({"CONNECT_TIMEOUT:20000", "READ_TIMEOUT:20000", "WRITE_TIMEOUT:20000"})
    @POST("/hunter-app-rest/rest/v1/assetpay/exchange/calculation")
    Observable<ExchangeCalculationResEntity> exchangeCalculation(@Body ExchangeCalculationReqEntity request);

    /**
     * Executing the exchange returns the same response type as its calculation. It is a Call, so
     * the caller chooses when and on which thread it runs.
     */
    @Headers({"CONNECT_TIMEOUT:20000", "READ_TIMEOUT:20000", "WRITE_TIMEOUT:20000"})
    @POST("/hunter-app-rest/rest/v1/assetpay/exchange")
    Call<ExchangeCalculationResEntity> executeExchange(@Body ExchangeReqEntity request);

    @Headers({"CONNECT_TIMEOUT:20000", "READ_TIMEOUT:20000", "WRITE_TIMEOUT:20000"})
    @POST("/hunter-app-rest/rest/v1/assetpay/payment/calculation")
    Observable<PaymentCalculationResEntity> paymentCalculation(@Body PaymentCalculationReqEntity request);

    @Headers({"CONNECT_TIMEOUT:20000", "READ_TIMEOUT:20000", "WRITE_TIMEOUT:20000"})
    @POST("/hunter-app-rest/rest/v1/assetpay/payment")
    Call<StatusResEntity> executePayment(@Body PaymentReqEntity paymentReqEntity);

    @POST("/hunter-app-rest/rest/v1/assetpay/exchange/calExchangeCurrencyPrice")
    Call<ExchangeCurrencyPriceResEntity> calExchangeCurrencyPriceSync(@Body ExchangeCurrencyPriceReqEntity paymentReqEntity);

    @POST("/hunter-app-rest/rest/v1/assetpay/exchange/calExchangeCurrencyPrice")
    Observable<ExchangeCurrencyPriceResEntity> calExchangeCurrencyPrice(@Body ExchangeCurrencyPriceReqEntity paymentReqEntity);

    @POST("/hunter-app-rest/rest/v1/assetpay/exchange/getMaximum")
    Observable<ExchangeMaxResEntity> getExchangeAmountMax(@Body ExchangeMaxReqEntity exchangeMaxReqEntity);

    @POST("/hunter-app-rest/rest/v1/exchangelog/search")
    Observable<GetExchangeHistoryResEntity> getExchangeHistoryList(@Body GetExchangeHistoryReqEntity getExchangeHistoryReqEntity);

}
