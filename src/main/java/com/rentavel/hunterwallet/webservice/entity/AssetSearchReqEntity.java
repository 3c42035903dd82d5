package com.rentavel.hunterwallet.webservice.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of asset/search; assetType is the name of an Asset.Type, CRYPTO or TOKEN.
 */
public class AssetSearchReqEntity {

    @SerializedName("assetType")
    private String assetType;

    public AssetSearchReqEntity(String assetType) {
        this.assetType = assetType;
    }
}
