/*
 * Gson-mapped response to the address check. It echoes the wallet id, asset id and app wallet
 * address and adds an isExist flag for that address.
 */
package com.rentavel.hunterwallet.webservice.entity;

import com.google.gson.annotations.SerializedName;

public class CheckPrivAddrResEntity {

    @SerializedName("walletId")
    private String walletId;

    @SerializedName("assetId")
    private String assetId;

    @SerializedName("appWalletAddr")
    private String appWalletAddr;

    /**
     * The annotation binds the JSON key isExist to this field whatever the accessors are called.
     * It is a primitive boolean, so a key missing from the JSON reads as false.
     */
    @SerializedName("isExist")
    private boolean isExist;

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

    public boolean isExist() {
        return isExist;
    }

    /**
     * Named setExist, not setIsExist, so any tool that pairs accessors by name sees a property
     * called exist.
     */
    public void setExist(boolean exist) {
        isExist = exist;
    }


}
