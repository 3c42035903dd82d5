/*
 * Describes one exchange between a base asset and a major asset: amounts, rate, fee, status, order
 * type, wallet and time. It is filled from JSON via Gson annotations and passed between Android
 * components as a Parcelable. Status pairs each server status string with display resources. The
 * Parcel constructor and writeToParcel must handle fields in the same order, because a Parcel has
 * no field names and any mismatch shifts every later value.
 */
package com.rentavel.hunterwallet.flux.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.rentavel.hunterwallet.R;
import com.rentavel.hunterwallet.wallet.ws.Asset;

public class ExchangeRecord implements Parcelable {

    @SerializedName("baseAssetId")
    private String baseAssetId;
    @SerializedName("baseAssetName")
    private String baseAssetName;
    @SerializedName("baseAssetAmt")
    private double baseAssetAmt;
    @SerializedName("majorAssetId")
    private String majorAssetId;
    @SerializedName("majorAssetName")
    private String majorAssetName;
    @SerializedName("majorAssetAmt")
    private double majorAssetAmt;
    @SerializedName("transStatus")
    private Status transStatus;
    @SerializedName("transType")
    private OrderType transType;
    @SerializedName("walletId")
    private String walletId;
    @SerializedName("exchangeRate")
    private double exchangeRate;
    @SerializedName("exchangeFee")
    private double exchangeFee;
    @SerializedName("pairTransactionAmt")
    private double pairTransactionAmt;
    /**
     * The time is held twice, as a string and as a long. Nothing in this class derives one from
     * the other, so updating one leaves the other unchanged.
     */
    @SerializedName("recTime")
    private String recTime;
    @SerializedName("recTimeTS")
    private long recTimeTS;

    private Asset baseAsset;
    private Asset majorAsset;

    /**
     * Reads in writeToParcel's order: strings and numbers first, then the two enums, then the two
     * Asset parcelables. Adding a field means inserting it at the same position in both methods.
     */
    protected ExchangeRecord(Parcel in) {
        baseAssetId = in.readString();
        baseAssetName = in.readString();
        baseAssetAmt = in.readDouble();
        majorAssetId = in.readString();
        majorAssetName = in.readString();
        majorAssetAmt = in.readDouble();
        walletId = in.readString();
        exchangeRate = in.readDouble();
        exchangeFee = in.readDouble();
        pairTransactionAmt = in.readDouble();
        recTime = in.readString();
        recTimeTS = in.readLong();
        // readValue reverses writeValue, which tags each value with its type, so a null status or
        // order type survives the round trip. The cast assumes the tag held that enum.
        transStatus = (Status) in.readValue(Status.class.getClassLoader());
        transType = (OrderType) in.readValue(OrderType.class.getClassLoader());
        // Asset's class loader lets Parcel find Asset's CREATOR, and a null written by
        // writeParcelable reads back as null.
        baseAsset = in.readParcelable(Asset.class.getClassLoader());
        majorAsset = in.readParcelable(Asset.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(baseAssetId);
        dest.writeString(baseAssetName);
        dest.writeDouble(baseAssetAmt);
        dest.writeString(majorAssetId);
        dest.writeString(majorAssetName);
        dest.writeDouble(majorAssetAmt);
        dest.writeString(walletId);
        dest.writeDouble(exchangeRate);
        dest.writeDouble(exchangeFee);
        dest.writeDouble(pairTransactionAmt);
        dest.writeString(recTime);
        dest.writeLong(recTimeTS);
        dest.writeValue(transStatus);
        dest.writeValue(transType);
        dest.writeParcelable(baseAsset, flags);
        dest.writeParcelable(majorAsset, flags);
    }

    @Override
    public int describeContents() {
        // 0 signals that the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Each status bundles a text resource, a background color and a text color for display.
     * PROCESSING and SUCCESS share the waiting color, FAIL and UNKNOWN share the reject color, and
     * all use white text.
     */
    public enum Status {
        @SerializedName("PROCESSING")
        PROCESSING(R.string.processing, R.color.colorTradeStatusWaiting, android.R.color.white),
        @SerializedName("SUCCESS")
        SUCCESS(R.string.success, R.color.colorTradeStatusWaiting, android.R.color.white),
        @SerializedName("FAIL")
        FAIL(R.string.fail, R.color.colorTradeStatusReject, android.R.color.white),
        @SerializedName("UNKNOWN")
        UNKNOWN(R.string.unknown, R.color.colorTradeStatusReject, android.R.color.white);

        /**
         * These are resource ids, not literal colors or text, so they must be resolved through
         * Android resources before use.
         */
        public final int descTextRes;
        public final int bgColor;
        public final int textColor;

        Status(int descTextRes, int bgColor, int textColor) {
            this.descTextRes = descTextRes;
            this.bgColor = bgColor;
            this.textColor = textColor;
        }
    }

    public String getBaseAssetId() {
        return baseAssetId;
    }

    public void setBaseAssetId(String baseAssetId) {
        this.baseAssetId = baseAssetId;
    }

    public String getBaseAssetName() {
        return baseAssetName;
    }

    public void setBaseAssetName(String baseAssetName) {
        this.baseAssetName = baseAssetName;
    }

    public double getBaseAssetAmt() {
        return baseAssetAmt;
    }

    public void setBaseAssetAmt(double baseAssetAmt) {
        this.baseAssetAmt = baseAssetAmt;
    }

    public String getMajorAssetId() {
        return majorAssetId;
    }

    public void setMajorAssetId(String majorAssetId) {
        this.majorAssetId = majorAssetId;
    }

    public String getMajorAssetName() {
        return majorAssetName;
    }

    public void setMajorAssetName(String majorAssetName) {
        this.majorAssetName = majorAssetName;
    }

    public double getMajorAssetAmt() {
        return majorAssetAmt;
    }

    public void setMajorAssetAmt(double majorAssetAmt) {
        this.majorAssetAmt = majorAssetAmt;
    }

    public Status getTransStatus() {
        return transStatus;
    }

    public void setTransStatus(Status transStatus) {
        this.transStatus = transStatus;
    }

    public OrderType getTransType() {
        return transType;
    }

    public void setTransType(OrderType transType) {
        this.transType = transType;
    }

    public String getWalletId() {
        return walletId;
    }

    public void setWalletId(String walletId) {
        this.walletId = walletId;
    }

    public double getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(double exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public double getExchangeFee() {
        return exchangeFee;
    }

    public void setExchangeFee(double exchangeFee) {
        this.exchangeFee = exchangeFee;
    }

    public double getPairTransactionAmt() {
        return pairTransactionAmt;
    }

    public void setPairTransactionAmt(double pairTransactionAmt) {
        this.pairTransactionAmt = pairTransactionAmt;
    }

    public Asset getBaseAsset() {
        return baseAsset;
    }

    public void setBaseAsset(Asset baseAsset) {
        this.baseAsset = baseAsset;
    }

    public Asset getMajorAsset() {
        return majorAsset;
    }

    public void setMajorAsset(Asset majorAsset) {
        this.majorAsset = majorAsset;
    }

    /**
     * Parcel uses this static CREATOR to rebuild records through the protected Parcel constructor.
     */
    public static final Creator<ExchangeRecord> CREATOR = new Creator<ExchangeRecord>() {
        @Override
        public ExchangeRecord createFromParcel(Parcel in) {
            return new ExchangeRecord(in);
        }

        @Override
        public ExchangeRecord[] newArray(int size) {
            return new ExchangeRecord[size];
        }
    };

    public String getRecTime() {
        return recTime;
    }

    public void setRecTime(String recTime) {
        this.recTime = recTime;
    }

    public long getRecTimeTS() {
        return recTimeTS;
    }

    public void setRecTimeTS(long recTimeTS) {
        this.recTimeTS = recTimeTS;
    }

}
