/*
 * Pairs an Asset with one trade record from a fund trade list response, so that both travel
 * together through an Android Parcel. writeToParcel writes the asset and then the record, and the
 * protected constructor, reached through CREATOR, reads them back in that order.
 */
package com.rentavel.hunterwallet.flux.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.rentavel.hunterwallet.wallet.ws.Asset;
import com.rentavel.hunterwallet.webservice.entity.FundTradeListResEntity;

/**
 * Add asset info
 */
public class FundTradeRecord implements Parcelable {
    private Asset asset;
    private FundTradeListResEntity.TradeRecord record;

    public FundTradeRecord(Asset asset, FundTradeListResEntity.TradeRecord record) {
        this.asset = asset;
        this.record = record;
    }

    /**
     * Reads must follow the write order, asset first and then record; changing the order on only
     * one side reads each value into the wrong field.
     */
    protected FundTradeRecord(Parcel in) {
        asset = in.readParcelable(Asset.class.getClassLoader());
        record = in.readParcelable(FundTradeListResEntity.TradeRecord.class.getClassLoader());
    }

    public static final Creator<FundTradeRecord> CREATOR = new Creator<FundTradeRecord>() {
        @Override
        public FundTradeRecord createFromParcel(Parcel in) {
            return new FundTradeRecord(in);
        }

        @Override
        public FundTradeRecord[] newArray(int size) {
            return new FundTradeRecord[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(asset, flags);
        // flags is passed on so the record's own writeToParcel sees the same write flags as the
        // asset.
        dest.writeParcelable(record, flags);
    }

    public Asset getAsset() {
        return asset;
    }

    public void setAsset(Asset asset) {
        this.asset = asset;
    }

    public FundTradeListResEntity.TradeRecord getRecord() {
        return record;
    }

    public void setRecord(FundTradeListResEntity.TradeRecord record) {
        this.record = record;
    }
}
