/*
 * Request body {assetId, walletId}, fixed at construction with no setters, so each request with
 * other values needs a new instance.
 */
package com.rentavel.hunterwallet.webservice.entity;

import com.google.gson.annotations.SerializedName;

public class GetDepositHKAddressReqEntity {

    @SerializedName("assetId")
    private String assetId;

    @SerializedName("walletId")
    private String walletId;

    public GetDepositHKAddressReqEntity(String assetId, String walletId) {
        this.assetId = assetId;
        this.walletId = walletId;
    }
}
