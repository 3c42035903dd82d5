/*
 * Carries a wallet-address and asset-id search request with no setters, so both values are fixed
 * at construction. Its constructor takes walletAddr first, the opposite order from WalletAsset's.
 */
package com.rentavel.hunterwallet.webservice.entity;

import com.google.gson.annotations.SerializedName;

public class WalletAssetSearchReqEntity {
    @SerializedName("walletAddr")
    private String walletAddr;
    @SerializedName("assetId")
    private String assetId;

    public WalletAssetSearchReqEntity(String walletAddr, String assetId) {
        this.walletAddr = walletAddr;
        this.assetId = assetId;
    }

    public String getWalletAddr() {
        return walletAddr;
    }

    public String getAssetId() {
        return assetId;
    }

}
