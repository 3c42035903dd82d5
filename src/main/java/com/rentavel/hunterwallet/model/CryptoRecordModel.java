/*
 * Holds one crypto record (coin, amount, type, status, chain hash, address and two timestamps) and
 * lets it be passed between Android components as a Parcelable. writeToParcel flattens the fields
 * in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that
 * same order.
 */
package com.rentavel.hunterwallet.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CryptoRecordModel implements Parcelable {

    // 貨幣類型
    private String crypto;
    // 數量
    private String quantity;
    // record type
    private String type;
    // status
    private String status;
    // txnHash
    private String chainTxnHash;
    // addr
    private String transferAddress;
    // confirmedTime
    private long confirmedTime;
    // createdTime
    private long createdTime;

    /**
     * Reads must mirror writeToParcel exactly: six strings, then two longs. Changing the order or
     * adding a field on one side only shifts every later value, for example reading a long where a
     * string was written.
     */
    protected CryptoRecordModel(Parcel in) {
        crypto = in.readString();
        quantity = in.readString();
        type = in.readString();
        status = in.readString();
        chainTxnHash = in.readString();
        transferAddress = in.readString();
        confirmedTime = in.readLong();
        createdTime = in.readLong();
    }

    /**
     * Android finds this static field by name when unparcelling; newArray lets arrays of this type
     * be rebuilt with the right element type.
     */
    public static final Creator<CryptoRecordModel> CREATOR = new Creator<CryptoRecordModel>() {
        @Override
        public CryptoRecordModel createFromParcel(Parcel in) {
            return new CryptoRecordModel(in);
        }

        @Override
        public CryptoRecordModel[] newArray(int size) {
            return new CryptoRecordModel[size];
        }
    };

    public String getCrypto() {
        return crypto;
    }

    public void setCrypto(String crypto) {
        this.crypto = crypto;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getChainTxnHash() {
        return chainTxnHash;
    }

    public void setChainTxnHash(String chainTxnHash) {
        this.chainTxnHash = chainTxnHash;
    }

    public String getTransferAddress() {
        return transferAddress;
    }

    public void setTransferAddress(String transferAddress) {
        this.transferAddress = transferAddress;
    }

    public long getConfirmedTime() {
        return confirmedTime;
    }

    public void setConfirmedTime(long confirmedTime) {
        this.confirmedTime = confirmedTime;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Parcel.writeString accepts null and readString returns it, so unset string fields
        // survive the round trip as null.
        parcel.writeString(crypto);
        parcel.writeString(quantity);
        parcel.writeString(type);
        parcel.writeString(status);
        parcel.writeString(chainTxnHash);
        parcel.writeString(transferAddress);
        parcel.writeLong(confirmedTime);
        parcel.writeLong(createdTime);
    }
}
