/*
 * Gson-mapped request that names a wallet, an asset and an app wallet address, under the JSON keys
 * walletId, assetId and appWalletAddr, so the server can check that address.
 */
package com.rentavel.hunterwallet.webservice.entity;

import com.google.gson.annotations.SerializedName;

public class CheckPrivAddrReqEntity {

    @SerializedName("walletId")
    private String walletId;

    @SerializedName("assetId")
    private String assetId;

    @SerializedName("appWalletAddr")
    private String appWalletAddr;

    /**
     * The only constructor takes all three values in the order wallet, asset, address. There is no
     * no-arg constructor, so code that builds an instance must supply every value.
     */
    public CheckPrivAddrReqEntity(String walletId, String assetId, String appWalletAddr){
        this.walletId = walletId;
        this.assetId = assetId;
        this.appWalletAddr = appWalletAddr;
    }

    public String getWalletId() {
        return walletId;
    }

    public void setWalletId(String walletId) {
        this.walletId = walletId;
    }

    public String getAssetId() {
        return assetId;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public String getAppWalletAddr() {
        return appWalletAddr;
    }

    public void setAppWalletAddr(String appWalletAddr) {
        this.appWalletAddr = appWalletAddr;
    }

}
