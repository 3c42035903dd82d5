/*
 * Reads the reply to a withdraw OTP send. It holds a message, withdraw and wallet ids, an expiry
 * flag, expiry and start times each given both as a String and as a long, a verification id and an
 * OTP code. The String and long forms come from separate keys into separate fields, so nothing
 * here keeps them in step. It has the same keys as WithdrawOtpVerificationResEntity plus the two
 * start-time fields.
 */
package com.rentavel.hunterwallet.webservice.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WithdrawOtpSendResEntity implements Serializable {
    @SerializedName("retMsg")
    private String retMsg;

    @SerializedName("withdrawId")
    private String withdrawId;
    @SerializedName("walletId")
    private String walletId;
    /**
     * A primitive boolean, so a reply without "expiredFlag" reads as false.
     */
    @SerializedName("expiredFlag")
    private boolean expiredFlag;
    @SerializedName("expiredUtcTime")
    private String expiredUtcTime;
    /**
     * A missing "expiredUtcTS" reads as 0, so callers cannot tell an absent timestamp from zero.
     */
    @SerializedName("expiredUtcTS")
    private long expiredUtcTS;

    /**
     * The key is "utcStartTime", while its long twin uses "startUtcTS"; the two names differ in
     * word order, and changing either annotation changes which JSON key is read.
     */
    @SerializedName("utcStartTime")
    private String utcStartTime;
    @SerializedName("startUtcTS")
    private long startUtcTS;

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

    public String getUtcStartTime() {
        return utcStartTime;
    }

    public void setUtcStartTime(String utcStartTime) {
        this.utcStartTime = utcStartTime;
    }

    public long getStartUtcTS() {
        return startUtcTS;
    }

    public void setStartUtcTS(long startUtcTS) {
        this.startUtcTS = startUtcTS;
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
