/*
 * Builds a payment request body for Gson from a wallet id, a pair, a fee type, a base amount, two
 * transaction hashes and a set of rates and fees. Every amount, fee and rate is carried as a
 * String, so the text a caller sets is serialized unchanged and no floating-point rounding happens
 * in this class. Fields and accessors are declared in mixed order. Gson binds each field through
 * its annotation rather than its position, so this layout does not change the JSON keys.
 */
package com.rentavel.hunterwallet.webservice.entity;

import com.google.gson.annotations.SerializedName;
import com.rentavel.hunterwallet.flux.data.OrderType;
import com.rentavel.hunterwallet.flux.data.Pair;

/**
 * Has only the implicit no-argument constructor. A request is assembled by calling setters, and
 * any field never set stays null.
 */
public class PaymentReqEntity {
    @SerializedName("walletId")
    private String walletId;
    @SerializedName("pair")
    private Pair pair;

    public Pair getPair() {
        return pair;
    }

    public void setPair(Pair pair) {
        this.pair = pair;
    }

    public String getWalletId() {
        return walletId;
    }
    public void setWalletId(String walletId) {
        this.walletId = walletId;
    }

    @SerializedName("feeType")
    private OrderType feeType;


    public OrderType getFeeType() {
        return feeType;
    }

    public void setFeeType(OrderType feeType) {
        this.feeType = feeType;
    }

    /**
     * Kept as text, so a value such as "0.10" keeps its trailing zero in the JSON instead of
     * becoming 0.1 as a double would.
     */
    @SerializedName("baseAmount")
    private String baseAmount;

    /**
     * Two separate hash fields are kept, one under "transHashByExchange" and one under
     * "transHashByPayment"; setting one leaves the other untouched.
     */
    @SerializedName("transHashByExchange")
    private String transHashByExchange;

    public String getBaseAmount() {
        return baseAmount;
    }

    public void setBaseAmount(String baseAmount) {
        this.baseAmount = baseAmount;
    }

    public String getTransHashByExchange() {
        return transHashByExchange;
    }

    public void setTransHashByExchange(String transHashByExchange) {
        this.transHashByExchange = transHashByExchange;
    }

    public String getTransHashByPayment() {
        return transHashByPayment;
    }

    public void setTransHashByPayment(String transHashByPayment) {
        this.transHashByPayment = transHashByPayment;
    }

    /**
     * Declared below its getter and setter. Java lets methods refer to a field declared later in
     * the class body, so the accessors above still compile against it.
     */
    @SerializedName("transHashByPayment")
    private String transHashByPayment;



    /**
     * totalFee is set independently of exchangeFee, transactionFee, markupFee and otherFee.
     * Nothing here adds those up or checks that they agree with it.
     */
    @SerializedName("totalFee")
    private String totalFee;

    public String getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    @SerializedName("userWalletAddr")
    private String userWalletAddr;

    public String getUserWalletAddr() {
        return userWalletAddr;
    }

    public void setUserWalletAddr(String userWalletAddr) {
        this.userWalletAddr = userWalletAddr;
    }

    @SerializedName("majorHunterKingEarhAmount")
    private String majorHunterKingEarhAmount;

    public String getMajorHunterKingEarhAmount() {
        return majorHunterKingEarhAmount;
    }

    public void setMajorHunterKingEarhAmount(String majorHunterKingEarhAmount) {
        this.majorHunterKingEarhAmount = majorHunterKingEarhAmount;
    }

    /**
     * The "old" rate and fee sit beside exchangeRate and exchangeFee under their own keys, so both
     * pairs can be sent in one request.
     */
    @SerializedName("oldexchangeRate")
    private String oldexchangeRate;

    public String getOldexchangeRate() {
        return oldexchangeRate;
    }

    public void setOldexchangeRate(String oldexchangeRate) {
        this.oldexchangeRate = oldexchangeRate;
    }

    @SerializedName("oldexchangeFee")
    private String oldexchangeFee;

    public String getOldexchangeFee() {
        return oldexchangeFee;
    }

    public void setOldexchangeFee(String oldexchangeFee) {
        this.oldexchangeFee = oldexchangeFee;
    }

    @SerializedName("exchangeRate")
    private String exchangeRate;

    public String getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(String exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    @SerializedName("exchangeFee")
    private String exchangeFee;

    public String getExchangeFee() {
        return exchangeFee;
    }

    public void setExchangeFee(String exchangeFee) {
        this.exchangeFee = exchangeFee;
    }

    @SerializedName("transactionFee")
    private String transactionFee;

    public String getTransactionFee() {
        return transactionFee;
    }

    public void setTransactionFee(String transactionFee) {
        this.transactionFee = transactionFee;
    }

    @SerializedName("markupFee")
    private String markupFee;

    public String getMarkupFee() {
        return markupFee;
    }

    public void setMarkupFee(String markupFee) {
        this.markupFee = markupFee;
    }

    @SerializedName("otherFee")
    private String otherFee;

    public String getOtherFee() {
        return otherFee;
    }

    public void setOtherFee(String otherFee) {
        this.otherFee = otherFee;
    }

    @SerializedName("exchangeCurrencyRate")
    private String exchangeCurrencyRate;


    public String getExchangeCurrencyRate() {
        return exchangeCurrencyRate;
    }

    public void setExchangeCurrencyRate(String exchangeCurrencyRate) {
        this.exchangeCurrencyRate = exchangeCurrencyRate;
    }

    @SerializedName("exchangePicoexRate")
    private String exchangePicoexRate;

    public String getExchangePicoexRate() {
        return exchangePicoexRate;
    }

    public void setExchangePicoexRate(String exchangePicoexRate) {
        this.exchangePicoexRate = exchangePicoexRate;
    }




}
