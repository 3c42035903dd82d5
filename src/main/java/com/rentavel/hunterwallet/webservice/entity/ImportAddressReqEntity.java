package com.rentavel.hunterwallet.webservice.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Request body of node/importAddress: the wallet and the addresses it holds, in the same
 * walletAssets form that node/searchWalletInfo answers with.
 */
public class ImportAddressReqEntity {

    @SerializedName("walletId")
    private String walletId;

    @SerializedName("walletAssets")
    private List<WalletAsset> walletAssets;

    public ImportAddressReqEntity(String walletId, List<WalletAsset> walletAssets) {
        this.walletId = walletId;
        this.walletAssets = walletAssets;
    }
}
