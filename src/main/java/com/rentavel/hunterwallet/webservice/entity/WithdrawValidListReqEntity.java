/*
 * Builds a request carrying one asset type for the withdrawal asset list. The no-argument
 * constructor leaves assetType null; the other constructor sets it directly.
 */
package com.rentavel.hunterwallet.webservice.entity;

import com.google.gson.annotations.SerializedName;
import com.rentavel.hunterwallet.wallet.ws.Asset;

public class WithdrawValidListReqEntity {
    @SerializedName("assetType")
    private Asset.Type assetType;

    public WithdrawValidListReqEntity() {}
    public WithdrawValidListReqEntity(Asset.Type assetType) {
        this.assetType = assetType;
    }

    public Asset.Type getAssetType() {
        return assetType;
    }

    public void setAssetType(Asset.Type assetType) {
        this.assetType = assetType;
    }

}
