package com.rentavel.hunterwallet.webservice.entity;

import com.google.gson.annotations.SerializedName;

/**
 * {walletId}: the request of node/searchWalletInfo and the answer of kyc/walletInfo/save.
 */
public class WalletIdEntity {

    @SerializedName("walletId")
    private String walletId;

    public WalletIdEntity(String walletId) {
        this.walletId = walletId;
    }
}
