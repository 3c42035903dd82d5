/*
 * Mutable JSON body of three strings, each set through its setter and read back through its
 * getter. Fields left unset stay null and Gson omits them. WithdrawOtpVerificationReqEntity adds
 * withdrawId, and Gson writes these inherited fields beside it.
 */
package com.rentavel.hunterwallet.webservice.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of otp/verification: the code the user typed for the verification the server
 * started.
 */
public class OtpVerificationReqEntity {

    @SerializedName("verificationId")
    private String verificationId;

    @SerializedName("walletId")
    private String walletId;

    /**
     * Sent exactly as given; nothing here trims or checks the code.
     */
    @SerializedName("verificationCode")
    private String verificationCode;

    public String getVerificationId() {
        return verificationId;
    }

    public void setVerificationId(String verificationId) {
        this.verificationId = verificationId;
    }

    public String getWalletId() {
        return walletId;
    }

    public void setWalletId(String walletId) {
        this.walletId = walletId;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }
}
