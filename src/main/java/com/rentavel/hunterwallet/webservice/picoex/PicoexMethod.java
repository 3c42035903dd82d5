/*
 * Retrofit endpoint declarations for market and ticker data; the ticker map comes as both an Rx
 * Observable and a plain Call.
 */
package com.rentavel.hunterwallet.webservice.picoex;

import com.rentavel.hunterwallet.room.entity.Market;
import com.rentavel.hunterwallet.webservice.picoex.entity.Ticker;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;

public interface PicoexMethod {

    /**
     * The leading slash makes each path resolve from the host root of the base URL, not from its
     * path.
     */
    @GET("/api/v1/markets")
    Call<List<Market>> getAllAvailableMarkets();

    @GET("/api/v1/tickers")
    Observable<Map<String, Ticker>> getTickerOfAllMarkets();
    @GET("/api/v1/tickers")
    Call<Map<String, Ticker>> getTickerOfAllMarketsSync();

    /**
     * {market} is replaced by the URL-encoded marketId.
     */
    @GET("/api/v1/tickers/{market}")
    Call<Ticker> getTickerOfMarketSync(@Path("market") String marketId);

}
