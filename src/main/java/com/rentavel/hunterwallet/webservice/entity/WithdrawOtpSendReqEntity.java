/*
 * Builds the request for sending a withdraw OTP from the wallet, phone details, asset, three
 * amounts, three addresses, a language id and a debug flag. It implements Serializable, so besides
 * Gson it can be written by Java serialization. Every field is a String, double or boolean, and
 * all of these serialize.
 */
package com.rentavel.hunterwallet.webservice.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WithdrawOtpSendReqEntity implements Serializable {
    @SerializedName("walletId")
    private String walletId;
    @SerializedName("phoneCountryId")
    private String phoneCountryId;
    @SerializedName("phone")
    private String phone;
    @SerializedName("assetId")
    private String assetId;
    /**
     * Held as doubles, unlike the String amounts of PaymentReqEntity, so a value such as 0.1 is
     * stored as the nearest binary fraction and Gson writes it from that double. Each amount is
     * set on its own, and none is derived from the others here.
     */
    @SerializedName("amt")
    private double amt;
    @SerializedName("feeAmt")
    private double feeAmt;
    @SerializedName("publicRecAmt")
    private double publicRecAmt;

    /**
     * The three address fields are independent strings. None is derived from another, and any left
     * unset stays null.
     */
    @SerializedName("privateUserAddr")
    private String privateUserAddr;
    @SerializedName("publicUserAddr")
    private String publicUserAddr;
    @SerializedName("privateHkAddr")
    private String privateHkAddr;
    /**
     * A primitive boolean, so it defaults to false and Gson writes false unless setDebugFlag(true)
     * is called.
     */
    @SerializedName("debugFlag")
    private boolean debugFlag;
    /**
     * A plain string with no format check here.
     */
    @SerializedName("languageId")
    private String languageId;

    public String getLanguageId() {
        return languageId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public String getWalletId() {
        return walletId;
    }

    public void setWalletId(String walletId) {
        this.walletId = walletId;
    }

    public String getPhoneCountryId() {
        return phoneCountryId;
    }

    public void setPhoneCountryId(String phoneCountryId) {
        this.phoneCountryId = phoneCountryId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }


    public boolean isDebugFlag() {
        return debugFlag;
    }

    public void setDebugFlag(boolean debugFlag) {
        this.debugFlag = debugFlag;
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

    public double getPublicRecAmt() {
        return publicRecAmt;
    }

    public void setPublicRecAmt(double publicRecAmt) {
        this.publicRecAmt = publicRecAmt;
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

    public String getPrivateHkAddr() {
        return privateHkAddr;
    }

    public void setPrivateHkAddr(String privateHkAddr) {
        this.privateHkAddr = privateHkAddr;
    }
}
