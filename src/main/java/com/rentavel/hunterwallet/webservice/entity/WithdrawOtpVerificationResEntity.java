/*
 * Reads the reply to a withdraw OTP verification: a message, withdraw and wallet ids, an expiry
 * flag, the expiry time as both a String and a long, a verification id and an OTP code. It
 * implements Serializable, and every field is a String, boolean or long, all of which Java
 * serialization handles. Absent keys leave the strings null, the flag false and the timestamp 0.
 */
package com.rentavel.hunterwallet.webservice.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WithdrawOtpVerificationResEntity implements Serializable {
    @SerializedName("retMsg")
    private String retMsg;

    @SerializedName("withdrawId")
    private String withdrawId;
    @SerializedName("walletId")
    private String walletId;
    /**
     * The flag and the expiry fields come from separate keys. Nothing here compares expiredUtcTS
     * with the current time, so isExpiredFlag() only reports what the reply said.
     */
    @SerializedName("expiredFlag")
    private boolean expiredFlag;
    @SerializedName("expiredUtcTime")
    private String expiredUtcTime;
    @SerializedName("expiredUtcTS")
    private long expiredUtcTS;
    @SerializedName("verificationId")
    private String verificationId;
    @SerializedName("otpCode")
    private String otpCode;

    public String getRetMsg() {
        return retMsg;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }

    public String getWithdrawId() {
        return withdrawId;
    }

    public void setWithdrawId(String withdrawId) {
        this.withdrawId = withdrawId;
    }

    public String getWalletId() {
        return walletId;
    }

    public void setWalletId(String walletId) {
        this.walletId = walletId;
    }

    public boolean isExpiredFlag() {
        return expiredFlag;
    }

    public void setExpiredFlag(boolean expiredFlag) {
        this.expiredFlag = expiredFlag;
    }

    public String getExpiredUtcTime() {
        return expiredUtcTime;
    }

    public void setExpiredUtcTime(String expiredUtcTime) {
        this.expiredUtcTime = expiredUtcTime;
    }

    public long getExpiredUtcTS() {
        return expiredUtcTS;
    }

    public void setExpiredUtcTS(long expiredUtcTS) {
        this.expiredUtcTS = expiredUtcTS;
    }

    public String getVerificationId() {
        return verificationId;
    }

    public void setVerificationId(String verificationId) {
        this.verificationId = verificationId;
    }

    public String getOtpCode() {
        return otpCode;
    }

    public void setOtpCode(String otpCode) {
        this.otpCode = otpCode;
    }
}
