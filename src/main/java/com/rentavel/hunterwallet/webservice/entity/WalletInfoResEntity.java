package com.rentavel.hunterwallet.webservice.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of node/searchWalletInfo: the addresses already imported for the wallet.
 */
public class WalletInfoResEntity {

    @SerializedName("walletAssets")
    private List<WalletAsset> walletAssets;

    public List<WalletAsset> getWalletAssets() {
        return walletAssets;
    }
}
