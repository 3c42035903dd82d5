package com.rentavel.hunterwallet.webservice.picoex.entity;

import com.google.gson.annotations.SerializedName;

/**
 * One market's ticker: prices of the market's asset in its quote unit, and at, the time of the
 * quote in epoch seconds.
 */
public class Ticker {

    @SerializedName("at")
    private long at;
    @SerializedName("buy")
    private double buy;
    @SerializedName("sell")
    private double sell;
    @SerializedName("low")
    private double low;
    @SerializedName("high")
    private double high;
    @SerializedName("last")
    private double last;
    @SerializedName("vol")
    private double vol;

    /**
     * A token is priced one to one in the currency it is issued for, so its ticker quotes 1 for
     * every price, now, with no volume.
     */
    public static Ticker newTokenTicker() {
        Ticker ticker = new Ticker();
        ticker.at = System.currentTimeMillis() / 1000;
        ticker.buy = 1;
        ticker.sell = 1;
        ticker.low = 1;
        ticker.high = 1;
        ticker.last = 1;
        return ticker;
    }

    public long getAt() {
        return at;
    }

    public double getBuy() {
        return buy;
    }

    public double getSell() {
        return sell;
    }

    public double getLow() {
        return low;
    }

    public double getHigh() {
        return high;
    }

    public double getLast() {
        return last;
    }

    public double getVol() {
        return vol;
    }
}
