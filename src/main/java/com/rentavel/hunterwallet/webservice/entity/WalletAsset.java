/*
 * Pairs a coin type with an asset id and a wallet address for JSON exchange. The no-argument
 * constructor lets the object be built empty, leaving coinType at 0 until it is set.
 */
package com.rentavel.hunterwallet.webservice.entity;

import com.google.gson.annotations.SerializedName;

public class WalletAsset {

    @SerializedName("coinType")
    private int coinType;
    @SerializedName("walletAddr")
    private String walletAddr;
    @SerializedName("assetId")
    private String assetId;

    /**
     * Takes assetId before walletAddr, the reverse of the field order, so new WalletAsset(1, "id",
     * "addr") stores "addr" as walletAddr.
     */
    public WalletAsset(int coinType, String assetId, String walletAddr) {
        this.coinType = coinType;
        this.walletAddr = walletAddr;
        this.assetId = assetId;
    }

    public WalletAsset() {
    }

    public int getCoinType() {
        return coinType;
    }

    public void setCoinType(int coinType) {
        this.coinType = coinType;
    }

    public String getWalletAddr() {
        return walletAddr;
    }

    public void setWalletAddr(String walletAddr) {
        this.walletAddr = walletAddr;
    }

    public String getAssetId() {
        return assetId;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }
}
