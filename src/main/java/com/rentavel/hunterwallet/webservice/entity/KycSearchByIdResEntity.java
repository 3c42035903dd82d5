/*
 * Answer body holding one WalletInfo under the "walletInfo" key; getWalletInfo returns null when
 * it is absent.
 */
package com.rentavel.hunterwallet.webservice.entity;

import com.google.gson.annotations.SerializedName;
import com.rentavel.hunterwallet.flux.data.WalletInfo;

public class KycSearchByIdResEntity {

    @SerializedName("walletInfo")
    private WalletInfo walletInfo;

    public WalletInfo getWalletInfo() {
        return walletInfo;
    }
}
