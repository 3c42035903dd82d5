/*
 * Stores one CurrencyRate as a Room row whose market id is both the primary key and a foreign key
 * to CurrencyMarket.currencyId, so each market has at most one rate row and the matching market
 * row has to be in its table. Room builds rows through the empty constructor and the setters,
 * while app code copies a fetched rate in through the two-argument constructor.
 */
package com.rentavel.hunterwallet.room.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.rentavel.hunterwallet.flux.data.CurrencyRate;

/**
 * The buy and sell rate of one CurrencyMarket, keyed by its currencyId.
 */
@Entity(foreignKeys = @ForeignKey(entity = CurrencyMarket.class, parentColumns = "currencyId", childColumns = "currencyMarketId"))
public class CurrencyExchangeRate {

    @PrimaryKey
    @NonNull
    private String currencyMarketId;
    private double buy;
    private double sell;

    public CurrencyExchangeRate() {
    }

    /**
     * Room skips this constructor. It copies getBuyFee into buy and getSellFee into sell, and a
     * null currencyRate throws NullPointerException.
     */
    @Ignore
    public CurrencyExchangeRate(@NonNull String marketId, CurrencyRate currencyRate) {
        this.currencyMarketId = marketId;
        this.buy = currencyRate.getBuyFee();
        this.sell = currencyRate.getSellFee();
    }

    @NonNull
    public String getCurrencyMarketId() {
        return currencyMarketId;
    }

    public void setCurrencyMarketId(@NonNull String currencyMarketId) {
        this.currencyMarketId = currencyMarketId;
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
}
