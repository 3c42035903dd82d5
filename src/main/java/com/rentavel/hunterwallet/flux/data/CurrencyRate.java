/*
 * Gson-mapped record of a currency pair's ids and names, update time, and buy and sell fees. A
 * helper derives a market id from the two currency ids.
 */
package com.rentavel.hunterwallet.flux.data;

import com.google.gson.annotations.SerializedName;

public class CurrencyRate {
    @SerializedName("baseCurrencyId")
    private String baseCurrencyId;

    @SerializedName("baseCurrencyName")
    private String baseCurrencyName;

    @SerializedName("majorCurrencyId")
    private String majorCurrencyId;

    @SerializedName("majorCurrencyName")
    private String majorCurrencyName;

    /**
     * The update time is kept as the raw string from the data; nothing here parses it.
     */
    @SerializedName("updateTime")
    private String updateTime;

    /**
     * If the JSON lacks a fee, the field keeps Java's default of 0.0.
     */
    @SerializedName("buyFee")
    private double buyFee;

    @SerializedName("sellFee")
    private double sellFee;

    public String getBaseCurrencyId() {
        return baseCurrencyId;
    }

    public void setBaseCurrencyId(String baseCurrencyId) {
        this.baseCurrencyId = baseCurrencyId;
    }

    public String getBaseCurrencyName() {
        return baseCurrencyName;
    }

    public void setBaseCurrencyName(String baseCurrencyName) {
        this.baseCurrencyName = baseCurrencyName;
    }

    public String getMajorCurrencyId() {
        return majorCurrencyId;
    }

    public void setMajorCurrencyId(String majorCurrencyId) {
        this.majorCurrencyId = majorCurrencyId;
    }

    public String getMajorCurrencyName() {
        return majorCurrencyName;
    }

    public void setMajorCurrencyName(String majorCurrencyName) {
        this.majorCurrencyName = majorCurrencyName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public double getBuyFee() {
        return buyFee;
    }

    public void setBuyFee(double buyFee) {
        this.buyFee = buyFee;
    }

    public double getSellFee() {
        return sellFee;
    }

    public void setSellFee(double sellFee) {
        this.sellFee = sellFee;
    }

    /**
     * Lowercases the base and major ids and joins them with no separator: base BTC and major USD
     * give btcusd. toLowerCase uses the default locale, and a null id on either side throws
     * NullPointerException.
     */
    public String getMarketId() {
        return baseCurrencyId.toLowerCase() + majorCurrencyId.toLowerCase();
    }
}
