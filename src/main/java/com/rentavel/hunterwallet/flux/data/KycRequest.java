/*
 * Holds the wallet and user details for a KYC request, nested as one WalletInfo under the
 * "kycWalletInfo" JSON key for Gson. The outer class and the nested class both implement
 * Serializable and Parcelable. On the Parcelable path, writeToParcel writes the values in a fixed
 * order, and the matching protected constructor, reached through CREATOR, reads them back in that
 * same order. The outer class's parcel content is just the nested WalletInfo.
 */
package com.rentavel.hunterwallet.flux.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class KycRequest implements Serializable, Parcelable {

    @SerializedName("kycWalletInfo")
    private WalletInfo kycWalletInfo;

    public KycRequest() {
    }

    protected KycRequest(Parcel in) {
        // The class loader lets the parcel locate WalletInfo's CREATOR; a WalletInfo written as
        // null is read back as null.
        kycWalletInfo = in.readParcelable(WalletInfo.class.getClassLoader());
    }

    public static final Creator<KycRequest> CREATOR = new Creator<KycRequest>() {
        @Override
        public KycRequest createFromParcel(Parcel in) {
            return new KycRequest(in);
        }

        @Override
        public KycRequest[] newArray(int size) {
            return new KycRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(kycWalletInfo, flags);
    }

    public WalletInfo getKycWalletInfo() {
        return kycWalletInfo;
    }

    public void setKycWalletInfo(WalletInfo kycWalletInfo) {
        this.kycWalletInfo = kycWalletInfo;
    }

    /**
     * Six string fields, each mapped to the JSON key of the same name; Parcel's string methods
     * accept null, so any of them may be unset.
     */
    public static class WalletInfo implements Serializable, Parcelable {

        @SerializedName("walletId")
        private String walletId;
        @SerializedName("walletName")
        private String walletName;
        @SerializedName("addressCountry")
        private String addressCountry;
        @SerializedName("address")
        private String address;
        @SerializedName("userIdentifier")
        private String userIdentifier;
        @SerializedName("userName")
        private String userName;

        public WalletInfo() {
        }

        /**
         * Reads the six strings in exactly the order writeToParcel writes them: walletId,
         * walletName, addressCountry, address, userIdentifier, userName. A new field has to be
         * added at the same position in both methods.
         */
        protected WalletInfo(Parcel in) {
            walletId = in.readString();
            walletName = in.readString();
            addressCountry = in.readString();
            address = in.readString();
            userIdentifier = in.readString();
            userName = in.readString();
        }

        public static final Creator<WalletInfo> CREATOR = new Creator<WalletInfo>() {
            @Override
            public WalletInfo createFromParcel(Parcel in) {
                return new WalletInfo(in);
            }

            @Override
            public WalletInfo[] newArray(int size) {
                return new WalletInfo[size];
            }
        };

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

        public String getAddressCountry() {
            return addressCountry;
        }

        public void setAddressCountry(String addressCountry) {
            this.addressCountry = addressCountry;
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

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        /**
         * Parcel values carry no names, so if this order drifts from the constructor above, every
         * field after the change reads another field's value.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(walletId);
            dest.writeString(walletName);
            dest.writeString(addressCountry);
            dest.writeString(address);
            dest.writeString(userIdentifier);
            dest.writeString(userName);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
