/*
 * Reads a search reply holding a message and one WalletAsset, which Gson builds from the nested
 * "walletAsset" object; getWalletAsset() returns null when that key is missing.
 */
package com.rentavel.hunterwallet.webservice.entity;

import com.google.gson.annotations.SerializedName;

public class WalletAssetSearchResEntity {

    @SerializedName("retMsg")
    private String retMsg;
    @SerializedName("walletAsset")
    private WalletAsset walletAsset;


    public WalletAsset getWalletAsset() {
        return walletAsset;
    }

    public void setWalletAsset(WalletAsset walletAsset) {
        this.walletAsset = walletAsset;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }
}
