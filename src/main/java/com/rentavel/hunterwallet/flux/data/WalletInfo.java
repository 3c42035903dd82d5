/*
 * Maps a wallet's profile and verification state from JSON through Gson: phone, address,
 * identifier file details and two verification statuses. getKycStatus combines the OTP and
 * artificial verification statuses into one KycStatus value.
 */
package com.rentavel.hunterwallet.flux.data;

import com.google.gson.annotations.SerializedName;

public class WalletInfo {

    /**
     * Each SerializedName value equals its field name. Renaming a Java field therefore keeps the
     * JSON key, while editing an annotation changes the key that is read and written.
     */
    @SerializedName("walletId")
    private String walletId;

    @SerializedName("walletName")
    private String walletName;

    @SerializedName("phoneCountryId")
    private String phoneCountryId;

    @SerializedName("phone")
    private String phone;

    @SerializedName("addressCountryId")
    private String addressCountryId;

    @SerializedName("address")
    private String address;

    @SerializedName("userIdentifier")
    private String userIdentifier;

    @SerializedName("userIdentifierFileId")
    private String userIdentifierFileId;

    @SerializedName("userIdentifierFileUrl")
    private String userIdentifierFileUrl;

    /**
     * Gson matches the JSON strings APPROVE, DENY and PENDING to the enum constants. A missing key
     * or an unrecognized string leaves this field null.
     */
    @SerializedName("artificialVerificationStatus")
    private ArtificialVerifyStatus artificialVerificationStatus;

    @SerializedName("otpVerificationStatus")
    private OtpVerifyStatus otpVerificationStatus;

    /**
     * The lowercase constants match the yes and no strings carried in the JSON.
     */
    public enum OtpVerifyStatus {
        @SerializedName("yes")
        yes,
        @SerializedName("no")
        no
    }

    public enum ArtificialVerifyStatus {
        @SerializedName("APPROVE")
        APPROVE,
        @SerializedName("DENY")
        DENY,
        @SerializedName("PENDING")
        PENDING
    }

    public String getWalletId() {
        return walletId;
    }

    public void setWalletId(String walletId) {
        this.walletId = walletId;
    }

    public String getWalletName() {
        return walletName;
    }

    public void setWalletName(String walletName) {
        this.walletName = walletName;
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

    public String getAddressCountryId() {
        return addressCountryId;
    }

    public void setAddressCountryId(String addressCountryId) {
        this.addressCountryId = addressCountryId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getUserIdentifier() {
        return userIdentifier;
    }

    public void setUserIdentifier(String userIdentifier) {
        this.userIdentifier = userIdentifier;
    }

    public String getUserIdentifierFileId() {
        return userIdentifierFileId;
    }

    public void setUserIdentifierFileId(String userIdentifierFileId) {
        this.userIdentifierFileId = userIdentifierFileId;
    }

    public String getUserIdentifierFileUrl() {
        return userIdentifierFileUrl;
    }

    public void setUserIdentifierFileUrl(String userIdentifierFileUrl) {
        this.userIdentifierFileUrl = userIdentifierFileUrl;
    }

    public ArtificialVerifyStatus getArtificialVerificationStatus() {
        return artificialVerificationStatus;
    }

    public void setArtificialVerificationStatus(ArtificialVerifyStatus artificialVerificationStatus) {
        this.artificialVerificationStatus = artificialVerificationStatus;
    }

    public OtpVerifyStatus getOtpVerificationStatus() {
        return otpVerificationStatus;
    }

    public void setOtpVerificationStatus(OtpVerifyStatus otpVerificationStatus) {
        this.otpVerificationStatus = otpVerificationStatus;
    }

    /**
     * No field stores this value; getKycStatus works it out again on each call from the two
     * verification statuses.
     */
    public enum KycStatus {
        AllNotDone,
        OtpDone,
        Processing,
        AllDone
    }

    /**
     * Checks PENDING first, so a pending artificial verification gives Processing even when OTP is
     * yes. Otherwise, OTP yes with APPROVE gives AllDone, and OTP yes with DENY or null gives
     * OtpDone. Every other case gives AllNotDone, including APPROVE while OTP is no or null. The
     * comparisons use ==, so null statuses fall through without throwing.
     */
    public KycStatus getKycStatus() {

        if (artificialVerificationStatus == ArtificialVerifyStatus.PENDING) {
            return KycStatus.Processing;
        } else if (otpVerificationStatus == OtpVerifyStatus.yes) {
            if (artificialVerificationStatus == ArtificialVerifyStatus.APPROVE) {
                return KycStatus.AllDone;
            }
            return KycStatus.OtpDone;
        }

        return KycStatus.AllNotDone;
    }
}
