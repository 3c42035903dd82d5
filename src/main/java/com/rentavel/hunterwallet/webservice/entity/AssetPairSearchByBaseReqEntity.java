/*
 * Gson-mapped request body carrying one base asset id under the JSON key baseAssetId; build it
 * with the id, or build it empty and fill it through the setter.
 */
package com.rentavel.hunterwallet.webservice.entity;

import com.google.gson.annotations.SerializedName;

public class AssetPairSearchByBaseReqEntity {

    @SerializedName("baseAssetId")
    private String baseAssetId;
    /**
     * A no-arg constructor lets an instance be created first and given its id later through
     * setBaseAssetId.
     */
    public AssetPairSearchByBaseReqEntity(){

    }

    public AssetPairSearchByBaseReqEntity(String baseAssetId ){
        this.baseAssetId = baseAssetId;

    }

    public String getBaseAssetId() {
        return baseAssetId;
    }

    public void setBaseAssetId(String baseAssetId) {
        this.baseAssetId = baseAssetId;
    }
}
