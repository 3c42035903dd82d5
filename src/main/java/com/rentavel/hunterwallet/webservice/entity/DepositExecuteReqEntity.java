/*
 * Gson-mapped request that describes a deposit to execute: language, payment way, wallet and asset
 * ids, three amounts and three addresses. It is built with the implicit no-arg constructor and
 * filled through setters. No method here checks the values against each other. Unset Strings and
 * the payway stay null, while unset amounts stay 0.0.
 */
package com.rentavel.hunterwallet.webservice.entity;

import com.google.gson.annotations.SerializedName;

public class DepositExecuteReqEntity {

    @SerializedName("languageId")
    private String languageId;
    /**
     * Written as the nested Payway enum, whose constants map to the JSON strings PUBLIC and
     * CREDITCARD.
     */
    @SerializedName("payway")
    private Payway payway;
    @SerializedName("walletId")
    private String walletId;
    @SerializedName("assetId")
    private String assetId;
    /**
     * amt, feeAmt and privateRecAmt are primitive doubles. They default to 0.0 and hold binary
     * floating-point values, so a decimal amount such as 0.1 is stored only approximately.
     */
    @SerializedName("amt")
    private double amt;
    @SerializedName("feeAmt")
    private double feeAmt;
    /**
     * privateRecAmt is set on its own; nothing here derives it from amt or feeAmt.
     */
    @SerializedName("privateRecAmt")
    private double privateRecAmt;
    /**
     * Three address strings are sent as given, and no format is checked in this class.
     */
    @SerializedName("publicHkAddr")
    private String publicHkAddr;
    @SerializedName("privateUserAddr")
    private String privateUserAddr;
    @SerializedName("publicUserAddr")
    private String publicUserAddr;

    public String getLanguageId() {
        return languageId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public Payway getPayway() {
        return payway;
    }

    public void setPayway(Payway payway) {
        this.payway = payway;
    }

    public String getWalletId() {
        return walletId;
    }

    public void setWalletId(String walletId) {
        this.walletId = walletId;
    }

    public String getAssetId() {
        return assetId;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public double getAmt() {
        return amt;
    }

    public void setAmt(double amt) {
        this.amt = amt;
    }

    public double getFeeAmt() {
        return feeAmt;
    }

    public void setFeeAmt(double feeAmt) {
        this.feeAmt = feeAmt;
    }

    public double getPrivateRecAmt() {
        return privateRecAmt;
    }

    public void setPrivateRecAmt(double privateRecAmt) {
        this.privateRecAmt = privateRecAmt;
    }

    public String getPublicHkAddr() {
        return publicHkAddr;
    }

    public void setPublicHkAddr(String publicHkAddr) {
        this.publicHkAddr = publicHkAddr;
    }

    public String getPrivateUserAddr() {
        return privateUserAddr;
    }

    public void setPrivateUserAddr(String privateUserAddr) {
        this.privateUserAddr = privateUserAddr;
    }

    public String getPublicUserAddr() {
        return publicUserAddr;
    }

    public void setPublicUserAddr(String publicUserAddr) {
        this.publicUserAddr = publicUserAddr;
    }

    /**
     * Payment way constants. Their SerializedName values spell out the JSON strings, so renaming a
     * constant keeps the same JSON form.
     */
    public enum Payway{
        @SerializedName("PUBLIC")
        PUBLIC,
        @SerializedName("CREDITCARD")
        CREDITCARD
    }
}
