/*
 * Wraps a reservation for sending as JSON: an outer object with a wallet id, and a nested
 * Reservation holding asset ids, a transaction type, an amount, a wallet address, contact details
 * and a prepare time. Gson writes the nested object under the "reservation" key, so the body has
 * two levels. Each level declares its own "walletId" key. They are independent fields, and setting
 * one does not fill the other.
 */
package com.rentavel.hunterwallet.webservice.entity;

import com.google.gson.annotations.SerializedName;
import com.rentavel.hunterwallet.flux.data.OrderType;

public class ReservationSendReqEntity {
    /**
     * Null until setReservation is called. With Gson's default settings a null field is left out
     * of the output, so the body would then carry no "reservation" key.
     */
    @SerializedName("reservation")
    private Reservation reservation;
    @SerializedName("walletId")
    private String walletId;


    public Reservation getReservation() {
        return reservation;
    }

    public void setReservation(Reservation reservation) {
        this.reservation = reservation;
    }

    public String getWalletId() {
        return walletId;
    }

    public void setWalletId(String walletId) {
        this.walletId = walletId;
    }

    /**
     * Declared static, so it can be created on its own with new
     * ReservationSendReqEntity.Reservation() without an outer instance.
     */
    public static class Reservation {
        @SerializedName("baseAssetId")
        private String baseAssetId;
        @SerializedName("majorAssetId")
        private String majorAssetId;
        @SerializedName("transType")
        private OrderType transType;
        /**
         * The amount is held as a String, so the caller's text is sent unchanged rather than
         * converted through a double.
         */
        @SerializedName("baseAssetAmt")
        private String baseAssetAmt;
        @SerializedName("userWalletAddr")
        private String userWalletAddr;
        @SerializedName("phoneCountryId")
        private String phoneCountryId;
        @SerializedName("phone")
        private String phone;
        @SerializedName("email")
        private String email;
        /**
         * The time is kept as a String; nothing here parses it or checks its format.
         */
        @SerializedName("prepareTimeTS")
        private String prepareTimeTS;
        @SerializedName("walletId")
        private String walletId;

        public String getWalletId() {
            return walletId;
        }

        public void setWalletId(String walletId) {
            this.walletId = walletId;
        }

        public String getBaseAssetId() {
            return baseAssetId;
        }

        public void setBaseAssetId(String baseAssetId) {
            this.baseAssetId = baseAssetId;
        }

        public String getMajorAssetId() {
            return majorAssetId;
        }

        public void setMajorAssetId(String majorAssetId) {
            this.majorAssetId = majorAssetId;
        }

        public OrderType getTransType() {
            return transType;
        }

        public void setTransType(OrderType transType) {
            this.transType = transType;
        }

        public String getBaseAssetAmt() {
            return baseAssetAmt;
        }

        public void setBaseAssetAmt(String baseAssetAmt) {
            this.baseAssetAmt = baseAssetAmt;
        }

        public String getUserWalletAddr() {
            return userWalletAddr;
        }

        public void setUserWalletAddr(String userWalletAddr) {
            this.userWalletAddr = userWalletAddr;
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

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getPrepareTimeTS() {
            return prepareTimeTS;
        }

        public void setPrepareTimeTS(String prepareTimeTS) {
            this.prepareTimeTS = prepareTimeTS;
        }
    }
}
