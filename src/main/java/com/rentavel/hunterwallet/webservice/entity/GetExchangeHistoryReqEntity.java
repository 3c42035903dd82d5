/*
 * Request body {walletId}; until setWalletId is called the field is null and Gson leaves it out.
 */
package com.rentavel.hunterwallet.webservice.entity;

import com.google.gson.annotations.SerializedName;

public class GetExchangeHistoryReqEntity {

    @SerializedName("walletId")
    private String walletId;

    public void setWalletId(String walletId) {
        this.walletId = walletId;
    }
}
