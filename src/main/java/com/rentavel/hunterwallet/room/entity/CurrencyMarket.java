/*
 * Splits a fiat market id into its two currency codes and keeps them in a Room row whose
 * currencyId is the key that CurrencyExchangeRate rows point at. Room fills rows through the empty
 * constructor and the setters, while app code builds new ones from the id alone.
 */
package com.rentavel.hunterwallet.room.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * A fiat pair. The id is CurrencyRate.getMarketId(), the two lower-case currency codes joined,
 * for example "usdtwd"; the quote is the last three letters.
 */
@Entity
public class CurrencyMarket {

    private static final int QUOTE_LENGTH = 3;

    @PrimaryKey
    @NonNull
    private String currencyId;
    private String fromCurrency;
    private String toCurrency;

    public CurrencyMarket() {
    }

    @Ignore
    public CurrencyMarket(@NonNull String marketId) {
        this.currencyId = marketId;
        // The base is everything before the last three characters, so "usdtwd" gives "usd" here
        // and "twd" below. An id shorter than three characters throws
        // StringIndexOutOfBoundsException, and the id is not lower-cased.
        this.fromCurrency = marketId.substring(0, marketId.length() - QUOTE_LENGTH);
        this.toCurrency = marketId.substring(marketId.length() - QUOTE_LENGTH);
    }

    @NonNull
    public String getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(@NonNull String currencyId) {
        this.currencyId = currencyId;
    }

    public String getFromCurrency() {
        return fromCurrency;
    }

    public void setFromCurrency(String fromCurrency) {
        this.fromCurrency = fromCurrency;
    }

    public String getToCurrency() {
        return toCurrency;
    }

    public void setToCurrency(String toCurrency) {
        this.toCurrency = toCurrency;
    }
}
