/*
 * Holds one wallet asset's descriptive data: id, name, icon URL and file id, kind, coin type and
 * currency id. Gson annotations map these fields to JSON keys. An Asset can be built empty, copied
 * from another Asset, converted from the Room entity of the same name, or rebuilt from a Parcel.
 * Alias getters expose it through AssetProvider, and the nested Type enum gives each asset kind a
 * label resource and a numeric code.
 */
package com.rentavel.hunterwallet.wallet.ws;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.rentavel.hunterwallet.R;

import java.io.Serializable;

public class Asset implements Serializable, Parcelable, AssetProvider {

    /**
     * Fixed serialization version; changing it makes previously serialized instances unreadable.
     */
    private static final long serialVersionUID = 5495631002535535187L;
    @SerializedName("assetId")
    private String id;
    @SerializedName("assetName")
    private String name;
    @SerializedName("iconUrl")
    private String icon;
    @SerializedName("iconFileId")
    private String iconId;
    @SerializedName("assetType")
    private Type type;
    @SerializedName("coinType")
    private int coinType;
    @SerializedName("currencyId")
    private String currencyId;

    public Asset() {
    }

    /**
     * Copies field by field through the getters, so the strings and the enum constant are shared
     * references, not duplicates.
     */
    public Asset(Asset asset) {
        setId(asset.getId());
        setName(asset.getName());
        setIcon(asset.getIcon());
        setIconId(asset.getIconId());
        setType(asset.getType());
        setCoinType(asset.getCoinType());
        setCurrencyId(asset.getCurrencyId());
    }

    /**
     * The entity's asset-type string must equal a constant name exactly, e.g. "TOKEN"; any other
     * value makes Type.valueOf throw IllegalArgumentException.
     */
    public Asset(com.rentavel.hunterwallet.room.entity.Asset asset) {
        setId(asset.getAssetId());
        setName(asset.getAssetName());
        setIcon(asset.getIconUrl());
        setIconId(asset.getIconFileId());
        setType(Type.valueOf(asset.getAssetType()));
        setCoinType(asset.getCoinType());
        setCurrencyId(asset.getCurrencyId());
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; reordering either side
     * shifts every later value into the wrong field.
     */
    protected Asset(Parcel in) {
        id = in.readString();
        name = in.readString();
        icon = in.readString();
        iconId = in.readString();
        type = Type.valueOf(in.readString());
        coinType = in.readInt();
        currencyId = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(icon);
        dest.writeString(iconId);
        // The type travels as its constant name, so type must be set before parcelling; a null
        // type throws NullPointerException here.
        dest.writeString(type.name());
        dest.writeInt(coinType);
        dest.writeString(currencyId);
    }

    /**
     * Required by Parcelable so Android can recreate Asset objects and arrays from a Parcel.
     */
    public static final Creator<Asset> CREATOR = new Creator<Asset>() {
        @Override
        public Asset createFromParcel(Parcel in) {
            return new Asset(in);
        }

        @Override
        public Asset[] newArray(int size) {
            return new Asset[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public String getIconId() {
        return iconId;
    }

    public void setIconId(String iconId) {
        this.iconId = iconId;
    }

    public int getCoinType() {
        return coinType;
    }

    public void setCoinType(int coinType) {
        this.coinType = coinType;
    }

    /**
     * The AssetProvider methods only alias the plain getters, so both views read the same fields.
     */
    @Override
    public String getAssetId() {
        return this.getId();
    }

    @Override
    public String getAssetName() {
        return this.getName();
    }

    @Override
    public String getIconUrl() {
        return this.getIcon();
    }

    @Override
    public Type getAssetType() {
        return this.getType();
    }

    public String getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(String currencyId) {
        this.currencyId = currencyId;
    }

    /**
     * Gson reads and writes these constants by their SerializedName values. textRes is the label
     * string resource, and assetType is a numeric code: 0 for CRYPTO and 1 for TOKEN.
     */
    public enum Type implements Serializable {
        @SerializedName("CRYPTO")
        CRYPTO(R.string.coin, 0),
        @SerializedName("TOKEN")
        TOKEN(R.string.token, 1);

        private int textRes;
        private int assetType;

        Type(int textRes, int assetType) {
            this.textRes = textRes;
            this.assetType = assetType;
        }

        public int getTextRes() {
            return textRes;
        }

        public int getAssetType() {
            return assetType;
        }
    }

}
