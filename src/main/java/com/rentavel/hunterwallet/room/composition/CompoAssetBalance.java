/*
 * A read-only row shape for balance queries: the Asset columns are spread into the row beside the
 * three numbers. It also serves as an AssetProvider by handing each getter on to the embedded
 * asset.
 */
package com.rentavel.hunterwallet.room.composition;

import androidx.room.Embedded;

import com.rentavel.hunterwallet.room.entity.Asset;
import com.rentavel.hunterwallet.wallet.ws.AssetProvider;

import java.io.Serializable;

/**
 * One row of the balance queries: the asset, the wallet's quantity of it, the rate into the
 * requested fiat and fiatValue = qty * exchangeRate.
 */
public class CompoAssetBalance implements Serializable, AssetProvider {

    /**
     * Room fills this from the row's own Asset columns (assetId, assetName, and so on), so the
     * query must select those column names without a prefix.
     */
    @Embedded
    private Asset asset;
    private double qty;
    private double exchangeRate;
    private double fiatValue;

    public Asset getAsset() {
        return asset;
    }

    public void setAsset(Asset asset) {
        this.asset = asset;
    }

    public double getQty() {
        return qty;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }

    public double getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(double exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public double getFiatValue() {
        return fiatValue;
    }

    public void setFiatValue(double fiatValue) {
        this.fiatValue = fiatValue;
    }

    @Override
    public String getAssetId() {
        // Reads through the embedded asset, so the asset must have been filled before any
        // AssetProvider getter is called.
        return asset.getAssetId();
    }

    @Override
    public String getAssetName() {
        return asset.getAssetName();
    }

    @Override
    public String getIconUrl() {
        return asset.getIconUrl();
    }

    @Override
    public com.rentavel.hunterwallet.wallet.ws.Asset.Type getAssetType() {
        // Turns the stored type name back into the enum. A name that matches no constant throws
        // IllegalArgumentException, and a null name throws NullPointerException.
        return com.rentavel.hunterwallet.wallet.ws.Asset.Type.valueOf(asset.getAssetType());
    }
}
