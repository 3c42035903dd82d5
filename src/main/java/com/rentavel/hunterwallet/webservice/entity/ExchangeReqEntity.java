/*
 * Gson-mapped request that executes an exchange. It carries the pair, the fee type, the base
 * amount, a transaction hash, the user's wallet address and wallet id. It also carries the
 * amounts, old values, fees and rates that a calculation response supplies. Some fields share keys
 * with ExchangeCalculationResEntity but differ in type: several fees and the rate are doubles
 * here, not Strings. Everything is set through setters on a no-arg instance, and no field is
 * checked or derived inside the class.
 */
package com.rentavel.hunterwallet.webservice.entity;

import com.google.gson.annotations.SerializedName;
import com.rentavel.hunterwallet.flux.data.OrderType;
import com.rentavel.hunterwallet.flux.data.Pair;

public class ExchangeReqEntity {
    /**
     * The pair and fee type have the same types and keys as in ExchangeCalculationReqEntity.
     */
    @SerializedName("pair")
    private Pair pair;

    @SerializedName("feeType")
    private OrderType feeType;

    /**
     * baseAmount and totalFee are Strings, so the text is sent without numeric conversion.
     */
    @SerializedName("baseAmount")
    private String baseAmount;

    /**
     * The transaction hash is sent as given, and this class does not check it.
     */
    @SerializedName("transHash")
    private String transHash;

    @SerializedName("totalFee")
    private String totalFee;

    @SerializedName("userWalletAddr")
    private String userWalletAddr;

    /**
     * A String under the exact key majorHunterKingEarhAmount, the same spelling and type as in
     * ExchangeCalculationResEntity.
     */
    @SerializedName("majorHunterKingEarhAmount")
    private String majorHunterKingEarhAmount;

    /**
     * oldexchangeRate and oldexchangeFee stay Strings, matching their type in the calculation
     * response.
     */
    @SerializedName("oldexchangeRate")
    private String oldexchangeRate;

    @SerializedName("oldexchangeFee")
    private String oldexchangeFee;


    /**
     * The wallet id sits apart from userWalletAddr, and both are sent.
     */
    @SerializedName("walletId")
    private String walletId;


    /**
     * From here the fees and rates are primitive doubles. The calculation response gives otherFee,
     * markupFee, transactionFee, exchangeFee and exchangeRate as Strings, so filling these fields
     * from it means parsing. An unset double goes out as 0.0.
     */
    @SerializedName("otherFee")
    private double otherFee;

    @SerializedName("markupFee")
    private double markupFee;

    @SerializedName("transactionFee")
    private double transactionFee;

    @SerializedName("exchangeFee")
    private double exchangeFee;


    /**
     * exchangeRate is a double here but a String under the same key in
     * ExchangeCalculationResEntity.
     */
    @SerializedName("exchangeRate")
    private double exchangeRate;


    /**
     * The two remaining rates are doubles on both sides, so they can be passed across without
     * parsing.
     */
    @SerializedName("exchangePicoexRate")
    private double exchangePicoexRate;

    @SerializedName("exchangeCurrencyRate")
    private double exchangeCurrencyRate;

    public Pair getPair() {
        return pair;
    }

    public void setPair(Pair pair) {
        this.pair = pair;
    }

    public OrderType getFeeType() {
        return feeType;
    }

    public void setFeeType(OrderType feeType) {
        this.feeType = feeType;
    }

    public String getBaseAmount() {
        return baseAmount;
    }

    public void setBaseAmount(String baseAmount) {
        this.baseAmount = baseAmount;
    }

    public String getTransHash() {
        return transHash;
    }

    public void setTransHash(String transHash) {
        this.transHash = transHash;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public String getUserWalletAddr() {
        return userWalletAddr;
    }

    public void setUserWalletAddr(String userWalletAddr) {
        this.userWalletAddr = userWalletAddr;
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

    public String getWalletId() {
        return walletId;
    }

    public void setWalletId(String walletId) {
        this.walletId = walletId;
    }


    public double getOtherFee() {
        return otherFee;
    }

    public void setOtherFee(double otherFee) {
        this.otherFee = otherFee;
    }

    public double getMarkupFee() {
        return markupFee;
    }

    public void setMarkupFee(double markupFee) {
        this.markupFee = markupFee;
    }

    public double getTransactionFee() {
        return transactionFee;
    }

    public void setTransactionFee(double transactionFee) {
        this.transactionFee = transactionFee;
    }

    public double getExchangeFee() {
        return exchangeFee;
    }

    public void setExchangeFee(double exchangeFee) {
        this.exchangeFee = exchangeFee;
    }

    public double getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(double exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public double getExchangePicoexRate() {
        return exchangePicoexRate;
    }

    public void setExchangePicoexRate(double exchangePicoexRate) {
        this.exchangePicoexRate = exchangePicoexRate;
    }

    /**
     * The last accessor pair; like the other doubles, an unset value reads as 0.0.
     */
    public double getExchangeCurrencyRate() {
        return exchangeCurrencyRate;
    }

    public void setExchangeCurrencyRate(double exchangeCurrencyRate) {
        this.exchangeCurrencyRate = exchangeCurrencyRate;
    }



}
