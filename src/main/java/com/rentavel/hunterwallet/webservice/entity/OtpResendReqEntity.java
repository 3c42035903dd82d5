/*
 * Request body for resending a one-time code: it names the wallet and the verificationId of the
 * earlier send, plus a language id and a debug flag, all written by Gson.
 */
package com.rentavel.hunterwallet.webservice.entity;

import com.google.gson.annotations.SerializedName;

public class OtpResendReqEntity {
    @SerializedName("walletId")
    private String walletId;

    /**
     * Expected to be the verificationId returned in an OtpSendResEntity; this class does not check
     * it.
     */
    @SerializedName("verificationId")
    private String verificationId;

    @SerializedName("languageId")
    private String languageId;

    /**
     * As a primitive, debugFlag is always written and is false unless set, unlike the String
     * fields, which are left out when null.
     */
    @SerializedName("debugFlag")
    private boolean debugFlag;

    public String getWalletId() {
        return walletId;
    }

    public void setWalletId(String walletId) {
        this.walletId = walletId;
    }

    public String getVerificationId() {
        return verificationId;
    }

    public void setVerificationId(String verificationId) {
        this.verificationId = verificationId;
    }

    public String getLanguageId() {
        return languageId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public boolean isDebugFlag() {
        return debugFlag;
    }

    public void setDebugFlag(boolean debugFlag) {
        this.debugFlag = debugFlag;
    }
}
