/*
 * Gson-mapped result of an exchange calculation: two addresses, current and old rates and fees, a
 * total, a reservation and a return message. Most amounts are Strings that keep the server's text
 * as it was sent. Five display rates are primitive doubles. Several keys match fields in
 * ExchangeReqEntity, but some that are Strings here are doubles there, so moving a value across
 * means parsing it. No method computes anything; each accessor only gets or sets its field.
 */
package com.rentavel.hunterwallet.webservice.entity;

import com.google.gson.annotations.SerializedName;

public class ExchangeCalculationResEntity {

    /**
     * The two addresses come back as the server sent them, and nothing here checks them.
     */
    @SerializedName("baseHunterAddress")
    private String baseHunterAddress;

    @SerializedName("majorHunterAddress")
    private String majorHunterAddress;

    /**
     * The rate and the fees in this String group stay null when their key is absent. Callers must
     * parse them before doing arithmetic.
     */
    @SerializedName("exchangeRate")
    private String exchangeRate;

    /**
     * The old rate and fee sit beside the current ones. ExchangeReqEntity has String fields under
     * the same keys, oldexchangeRate and oldexchangeFee.
     */
    @SerializedName("oldexchangeRate")
    private String oldexchangeRate;

    @SerializedName("exchangeFee")
    private String exchangeFee;

    @SerializedName("oldexchangeFee")
    private String oldexchangeFee;

    /**
     * transactionFee is a String here, but ExchangeReqEntity holds the same key as a double.
     */
    @SerializedName("transactionFee")
    private String transactionFee;

    /**
     * The annotation matches the key majorHunterKingEarhAmount exactly as spelled. The same key
     * and String type appear in ExchangeReqEntity.
     */
    @SerializedName("majorHunterKingEarhAmount")
    private String majorHunterKingEarhAmount;

    /**
     * totalFee is a separate field from the server; nothing here sums exchangeFee, transactionFee,
     * otherFee or markupFee into it.
     */
    @SerializedName("totalFee")
    private String totalFee;

    @SerializedName("otherFee")
    private String otherFee;

    @SerializedName("markupFee")
    private String markupFee;

    @SerializedName("reservation")
    private String reservation;

    /**
     * A return message, as in the other response entities of this package.
     */
    @SerializedName("retMsg")
    private String retMsg;

    /**
     * From here the values are primitive doubles, so a key missing from the JSON reads as 0.0 and
     * cannot be told apart from a real zero.
     */
    @SerializedName("exchangeRateViewByUSD")
    private double exchangeRateViewByUSD;

    /**
     * exchangePicoexRate and exchangeCurrencyRate are also doubles in ExchangeReqEntity under the
     * same keys.
     */
    @SerializedName("exchangePicoexRate")
    private double exchangePicoexRate;

    @SerializedName("exchangeCurrencyRate")
    private double exchangeCurrencyRate;

    @SerializedName("mobileCurrencyRate")
    private double mobileCurrencyRate;

    @SerializedName("exchangeRateViewByCrypto")
    private double exchangeRateViewByCrypto;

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

    public String getRetMsg() {
        return retMsg;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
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

    public String getMajorHunterKingEarhAmount() {
        return majorHunterKingEarhAmount;
    }

    public void setMajorHunterKingEarhAmount(String majorHunterKingEarhAmount) {
        this.majorHunterKingEarhAmount = majorHunterKingEarhAmount;
    }

    public String getOtherFee() {
        return otherFee;
    }

    public void setOtherFee(String otherFee) {
        this.otherFee = otherFee;
    }

    public String getMarkupFee() {
        return markupFee;
    }

    public void setMarkupFee(String markupFee) {
        this.markupFee = markupFee;
    }

    public double getExchangeRateViewByUSD() {
        return exchangeRateViewByUSD;
    }

    public void setExchangeRateViewByUSD(double exchangeRateViewByUSD) {
        this.exchangeRateViewByUSD = exchangeRateViewByUSD;
    }

    public double getExchangePicoexRate() {
        return exchangePicoexRate;
    }

    public void setExchangePicoexRate(double exchangePicoexRate) {
        this.exchangePicoexRate = exchangePicoexRate;
    }

    public double getExchangeCurrencyRate() {
        return exchangeCurrencyRate;
    }

    public void setExchangeCurrencyRate(double exchangeCurrencyRate) {
        this.exchangeCurrencyRate = exchangeCurrencyRate;
    }

    public double getMobileCurrencyRate() {
        return mobileCurrencyRate;
    }

    public void setMobileCurrencyRate(double mobileCurrencyRate) {
        this.mobileCurrencyRate = mobileCurrencyRate;
    }

    /**
     * The last double accessor. Like the others in this group, it returns 0.0 when the key was
     * absent.
     */
    public double getExchangeRateViewByCrypto() {
        return exchangeRateViewByCrypto;
    }

    public void setExchangeRateViewByCrypto(double exchangeRateViewByCrypto) {
        this.exchangeRateViewByCrypto = exchangeRateViewByCrypto;
    }


}
