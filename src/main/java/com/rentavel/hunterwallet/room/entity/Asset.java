/*
 * A Room table row holding a wallet service asset, with the type kept as its enum name so it can
 * be rebuilt later with valueOf. Room builds rows through the no-arg constructor and the setters.
 * The second constructor copies an asset from the web service. Balance rows point at assetId
 * through a foreign key, so an asset row is expected to exist before its balances.
 */
package com.rentavel.hunterwallet.room.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * Stored copy of a wallet service asset. assetType holds the Asset.Type name, for example
 * "CRYPTO" or "TOKEN".
 */
@Entity
public class Asset implements Serializable {

    /**
     * The key that AssetDao's REPLACE insert matches on, and the parent column named by Balance's
     * foreign key.
     */
    @PrimaryKey
    @NonNull
    private String assetId;
    private String assetName;
    private String assetType;
    private String iconFileId;
    private String iconUrl;
    /**
     * Stored as an integer column. It reads back as 0 when the field was never set.
     */
    private int coinType;
    private String currencyId;

    /**
     * Used by the DAO read code, which creates an empty Asset and then fills each column through
     * its setter.
     */
    public Asset() {
    }

    /**
     * Hidden from Room so it never picks this constructor when building rows.
     */
    @Ignore
    public Asset(com.rentavel.hunterwallet.wallet.ws.Asset asset) {
        setAssetId(asset.getId());
        setAssetName(asset.getName());
        // Stores the enum constant's name. CompoAssetBalance reads it back with valueOf, so a
        // renamed constant would no longer match rows stored earlier.
        setAssetType(asset.getType().name());
        setIconFileId(asset.getIconId());
        setIconUrl(asset.getIcon());
        setCoinType(asset.getCoinType());
        setCurrencyId(asset.getCurrencyId());
    }

    @NonNull
    public String getAssetId() {
        return assetId;
    }

    public void setAssetId(@NonNull String assetId) {
        this.assetId = assetId;
    }

    public String getAssetName() {
        return assetName;
    }

    public void setAssetName(String assetName) {
        this.assetName = assetName;
    }

    public String getAssetType() {
        return assetType;
    }

    public void setAssetType(String assetType) {
        this.assetType = assetType;
    }

    public String getIconFileId() {
        return iconFileId;
    }

    public void setIconFileId(String iconFileId) {
        this.iconFileId = iconFileId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getCoinType() {
        return coinType;
    }

    public void setCoinType(int coinType) {
        this.coinType = coinType;
    }

    public String getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(String currencyId) {
        this.currencyId = currencyId;
    }
}
