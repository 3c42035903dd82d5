/*
 * Request body for sending a one-time code to a phone number: the phone number and its country id,
 * the wallet id, a language id and a debug flag, written by Gson under the annotated keys.
 */
package com.rentavel.hunterwallet.webservice.entity;

import com.google.gson.annotations.SerializedName;

public class OtpSendReqEntity {

    /**
     * Sent beside phone as its own field; nothing here joins or checks the two.
     */
    @SerializedName("phoneCountryId")
    private String phoneCountryId;

    @SerializedName("phone")
    private String phone;

    @SerializedName("walletId")
    private String walletId;

    @SerializedName("languageId")
    private String languageId;

    /**
     * Always written as a primitive, so the server sees false when the setter was never called.
     */
    @SerializedName("debugFlag")
    private boolean debugFlag;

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
}
