/*
 * Wraps a stored asset balance together with three amount limits. It exposes the asset's identity
 * through AssetProvider by reading each value from assetBalance.getAsset() on every call.
 */
package com.rentavel.hunterwallet.flux.data;

import com.rentavel.hunterwallet.room.composition.CompoAssetBalance;
import com.rentavel.hunterwallet.wallet.ws.Asset;
import com.rentavel.hunterwallet.wallet.ws.AssetProvider;

import java.io.Serializable;

public class AssetPairItem implements AssetProvider, Serializable {
    private CompoAssetBalance assetBalance;
    /**
     * The three limits are kept exactly as passed in; nothing checks that minimum, alert and
     * maximum are in order.
     */
    private double limitMinAmt;
    private double limitAlertAmt;
    private double limitMaxAmt;

    public AssetPairItem(CompoAssetBalance assetBalance, double limitMinAmt, double limitAlertAmt, double limitMaxAmt) {
        this.assetBalance = assetBalance;
        this.limitMinAmt = limitMinAmt;
        this.limitAlertAmt = limitAlertAmt;
        this.limitMaxAmt = limitMaxAmt;
    }

    public CompoAssetBalance getAssetBalance() {
        return assetBalance;
    }

    public double getLimitMinAmt() {
        return limitMinAmt;
    }

    public double getLimitAlertAmt() {
        return limitAlertAmt;
    }

    public double getLimitMaxAmt() {
        return limitMaxAmt;
    }

    @Override
    public String getAssetId() {
        return assetBalance.getAsset().getAssetId();
    }

    @Override
    public String getAssetName() {
        return assetBalance.getAsset().getAssetName();
    }

    @Override
    public String getIconUrl() {
        return assetBalance.getAsset().getIconUrl();
    }

    @Override
    public Asset.Type getAssetType() {
        // Converts the stored type string with Enum.valueOf. That throws IllegalArgumentException
        // unless the string exactly matches an Asset.Type constant name, and NullPointerException
        // if it is null.
        return Asset.Type.valueOf(assetBalance.getAsset().getAssetType());
    }
}
