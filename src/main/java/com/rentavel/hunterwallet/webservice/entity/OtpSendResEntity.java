/*
 * Holds the reply to a one-time code request: the verificationId used for a later resend, the
 * wallet id, start and expiry times in text and timestamp forms, an expired flag and the code
 * itself. Gson fills it from JSON, and it implements Parcelable so a screen can pass it on through
 * an Intent or Bundle and rebuild it with CREATOR. The Parcel constructor and writeToParcel must
 * list the fields in the same order.
 */
package com.rentavel.hunterwallet.webservice.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OtpSendResEntity implements Parcelable {

    @SerializedName("retMsg")
    private String retMsg;

    @SerializedName("verificationId")
    private String verificationId;

    @SerializedName("walletId")
    private String walletId;

    @SerializedName("expiredFlag")
    private boolean expiredFlag;

    @SerializedName("expiredUtcTime")
    private String expiredUtcTime;

    @SerializedName("expiredUtcTS")
    private long expiredUtcTS;

    @SerializedName("utcStartTime")
    private String utcStartTime;

    @SerializedName("startUtcTS")
    private long startUtcTS;

    @SerializedName("otpCode")
    private String otpCode;

    /**
     * Empty constructor for direct creation; fields keep Java defaults until set.
     */
    public OtpSendResEntity() {
    }

    /**
     * Mirrors writeToParcel field by field: three strings, the flag byte, then text and timestamp
     * for expiry and for start, then otpCode.
     */
    protected OtpSendResEntity(Parcel in) {
        retMsg = in.readString();
        verificationId = in.readString();
        walletId = in.readString();
        // Any nonzero byte reads as true; writeToParcel writes 1 for true and 0 for false, since
        // Parcel here carries the boolean as a byte.
        expiredFlag = in.readByte() != 0;
        expiredUtcTime = in.readString();
        expiredUtcTS = in.readLong();
        utcStartTime = in.readString();
        startUtcTS = in.readLong();
        otpCode = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here is the contract for the Parcel constructor; adding a field means adding it at
        // the same spot in both.
        dest.writeString(retMsg);
        dest.writeString(verificationId);
        dest.writeString(walletId);
        dest.writeByte((byte) (expiredFlag ? 1 : 0));
        dest.writeString(expiredUtcTime);
        dest.writeLong(expiredUtcTS);
        dest.writeString(utcStartTime);
        dest.writeLong(startUtcTS);
        dest.writeString(otpCode);
    }

    /**
     * Android finds this factory through the public static field named CREATOR; newArray returns
     * an array of nulls.
     */
    public static final Creator<OtpSendResEntity> CREATOR = new Creator<OtpSendResEntity>() {
        @Override
        public OtpSendResEntity createFromParcel(Parcel in) {
            return new OtpSendResEntity(in);
        }

        @Override
        public OtpSendResEntity[] newArray(int size) {
            return new OtpSendResEntity[size];
        }
    };

    public String getRetMsg() {
        return retMsg;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }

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

    /**
     * Reports the flag as the server sent it; it is not recomputed from expiredUtcTS or the
     * current time.
     */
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

    /**
     * Returns the code exactly as received; it is also carried when the object is parceled.
     */
    public String getOtpCode() {
        return otpCode;
    }

    public void setOtpCode(String otpCode) {
        this.otpCode = otpCode;
    }
}
