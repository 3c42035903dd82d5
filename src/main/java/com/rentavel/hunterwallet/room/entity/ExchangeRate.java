/*
 * Keeps the latest ticker values of a market as one Room row that is keyed by Market.id and holds
 * a foreign key to it, so there is at most one row per market and the matching Market row has to
 * exist. Room reads and writes rows through the empty constructor and the getters and setters.
 * Code that has fetched a Ticker copies it in through the two-argument constructor, which Room
 * ignores.
 */
package com.rentavel.hunterwallet.room.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.rentavel.hunterwallet.webservice.picoex.entity.Ticker;

/**
 * The latest ticker of one Market, keyed by the market id.
 */
@Entity(foreignKeys = @ForeignKey(entity = Market.class, parentColumns = "id", childColumns = "marketId"))
public class ExchangeRate {

    @PrimaryKey
    @NonNull
    private String marketId;
    /**
     * Copied as is from Ticker.getAt, in whatever unit the ticker uses; nothing here converts it.
     */
    private long at;
    private double buy;
    private double sell;
    private double low;
    private double high;
    private double last;
    private double vol;

    public ExchangeRate() {
    }

    /**
     * Copies each ticker value field by field with no conversion. The marketId comes from the
     * caller, not from the ticker, and a null ticker throws NullPointerException.
     */
    @Ignore
    public ExchangeRate(@NonNull String marketId, Ticker ticker) {
        this.marketId = marketId;
        this.at = ticker.getAt();
        this.buy = ticker.getBuy();
        this.sell = ticker.getSell();
        this.low = ticker.getLow();
        this.high = ticker.getHigh();
        this.last = ticker.getLast();
        this.vol = ticker.getVol();
    }

    @NonNull
    public String getMarketId() {
        return marketId;
    }

    public void setMarketId(@NonNull String marketId) {
        this.marketId = marketId;
    }

    public long getAt() {
        return at;
    }

    public void setAt(long at) {
        this.at = at;
    }

    public double getBuy() {
        return buy;
    }

    public void setBuy(double buy) {
        this.buy = buy;
    }

    public double getSell() {
        return sell;
    }

    public void setSell(double sell) {
        this.sell = sell;
    }

    public double getLow() {
        return low;
    }

    public void setLow(double low) {
        this.low = low;
    }

    public double getHigh() {
        return high;
    }

    public void setHigh(double high) {
        this.high = high;
    }

    public double getLast() {
        return last;
    }

    public void setLast(double last) {
        this.last = last;
    }

    public double getVol() {
        return vol;
    }

    public void setVol(double vol) {
        this.vol = vol;
    }
}
