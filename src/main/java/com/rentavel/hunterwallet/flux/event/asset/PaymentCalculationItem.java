/*
 * Plain data holder that Gson fills from, or writes to, a JSON object whose keys are fixed by
 * @SerializedName to the exact strings shown. Asset IDs, addresses, rates and fees are kept as
 * text and never parsed here, while the last three rates are doubles. Each field has a getter and
 * setter that only read or replace it, so the class holds no derived values and does no checks.
 */
package com.rentavel.hunterwallet.flux.event.asset;

import com.google.gson.annotations.SerializedName;

public class PaymentCalculationItem {
    @SerializedName("baseAssetId")
    private String baseAssetId;
    @SerializedName("majorAssetId")
    private String majorAssetId;
    @SerializedName("baseHunterAddress")
    private String baseHunterAddress;
    @SerializedName("majorHunterAddress")
    private String majorHunterAddress;
    /**
     * String fields take the literal JSON text, so a JSON number such as 0.05 is read as "0.05". A
     * missing or null key leaves the field null, so callers must parse and null-check before doing
     * arithmetic.
     */
    @SerializedName("exchangeRate")
    private String exchangeRate;
    @SerializedName("exchangeFee")
    private String exchangeFee;
    @SerializedName("transactionFee")
    private String transactionFee;
    @SerializedName("totalFee")
    private String totalFee;
    @SerializedName("reservation")
    private String reservation;
    /**
     * The key is spelled exactly as the field, majorHunterKingEarhAmount; a payload that spells it
     * any other way leaves this field null.
     */
    @SerializedName("majorHunterKingEarhAmount")
    private String majorHunterKingEarhAmount;
    /**
     * The key starts oldexchange with a lower-case e, unlike exchangeRate and exchangeFee, and
     * must be sent in exactly that form.
     */
    @SerializedName("oldexchangeRate")
    private String oldexchangeRate;
    @SerializedName("oldexchangeFee")
    private String oldexchangeFee;
    @SerializedName("markupFee")
    private String markupFee;
    @SerializedName("otherFee")
    private String otherFee;
    @SerializedName("exchangeCurrencyRate")
    private String exchangeCurrencyRate;
    @SerializedName("exchangePicoexRate")
    private String exchangePicoexRate;
    /**
     * From here down the rates are primitive doubles, unlike the fields above. A missing key or a
     * JSON null leaves them at 0.0, so a zero can mean either an absent value or a real zero rate.
     */
    @SerializedName("exchangeRateViewByUSD")
    private double exchangeRateViewByUSD;
    @SerializedName("mobileCurrencyRate")
    private double mobileCurrencyRate;
    @SerializedName("exchangeRateViewByCrypto")
    private double exchangeRateViewByCrypto;

    /**
     * Getters return the stored value as is, with no parsing or default, so any String getter can
     * return null.
     */
    public String getBaseAssetId() {
        return baseAssetId;
    }

    public void setBaseAssetId(String baseAssetId) {
        this.baseAssetId = baseAssetId;
    }

    public String getMajorAssetId() {
        return majorAssetId;
    }

    public void setMajorAssetId(String majorAssetId) {
        this.majorAssetId = majorAssetId;
    }

    public String getBaseHunterAddress() {
        return baseHunterAddress;
    }

    public void setBaseHunterAddress(String baseHunterAddress) {
        this.baseHunterAddress = baseHunterAddress;
    }

    public String getMajorHunterAddress() {
        return majorHunterAddress;
    }

    public void setMajorHunterAddress(String majorHunterAddress) {
        this.majorHunterAddress = majorHunterAddress;
    }

    public String getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(String exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public String getExchangeFee() {
        return exchangeFee;
    }

    public void setExchangeFee(String exchangeFee) {
        this.exchangeFee = exchangeFee;
    }

    public String getTransactionFee() {
        return transactionFee;
    }

    public void setTransactionFee(String transactionFee) {
        this.transactionFee = transactionFee;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public String getReservation() {
        return reservation;
    }

    public void setReservation(String reservation) {
        this.reservation = reservation;
    }

    public String getMajorHunterKingEarhAmount() {
        return majorHunterKingEarhAmount;
    }

    public void setMajorHunterKingEarhAmount(String majorHunterKingEarhAmount) {
        this.majorHunterKingEarhAmount = majorHunterKingEarhAmount;
    }

    public String getOldexchangeRate() {
        return oldexchangeRate;
    }

    public void setOldexchangeRate(String oldexchangeRate) {
        this.oldexchangeRate = oldexchangeRate;
    }

    public String getOldexchangeFee() {
        return oldexchangeFee;
    }

    public void setOldexchangeFee(String oldexchangeFee) {
        this.oldexchangeFee = oldexchangeFee;
    }

    public String getMarkupFee() {
        return markupFee;
    }

    public void setMarkupFee(String markupFee) {
        this.markupFee = markupFee;
    }

    public String getOtherFee() {
        return otherFee;
    }

    public void setOtherFee(String otherFee) {
        this.otherFee = otherFee;
    }

    public String getExchangeCurrencyRate() {
        return exchangeCurrencyRate;
    }

    public void setExchangeCurrencyRate(String exchangeCurrencyRate) {
        this.exchangeCurrencyRate = exchangeCurrencyRate;
    }

    public String getExchangePicoexRate() {
        return exchangePicoexRate;
    }

    public void setExchangePicoexRate(String exchangePicoexRate) {
        this.exchangePicoexRate = exchangePicoexRate;
    }

    public double getExchangeRateViewByUSD() {
        return exchangeRateViewByUSD;
    }

    public void setExchangeRateViewByUSD(double exchangeRateViewByUSD) {
        this.exchangeRateViewByUSD = exchangeRateViewByUSD;
    }

    public double getMobileCurrencyRate() {
        return mobileCurrencyRate;
    }

    public void setMobileCurrencyRate(double mobileCurrencyRate) {
        this.mobileCurrencyRate = mobileCurrencyRate;
    }

    public double getExchangeRateViewByCrypto() {
        return exchangeRateViewByCrypto;
    }

    public void setExchangeRateViewByCrypto(double exchangeRateViewByCrypto) {
        this.exchangeRateViewByCrypto = exchangeRateViewByCrypto;
    }
}
