/*
 * Gson-mapped response to the receiving address check. It echoes the asset id and address and adds
 * an isExist flag, with no wallet id.
 */
package com.rentavel.hunterwallet.webservice.entity;

import com.google.gson.annotations.SerializedName;

public class CheckReceivingPrivAddrResEntity {

    @SerializedName("assetId")
    private String assetId;

    @SerializedName("appWalletAddr")
    private String appWalletAddr;

    /**
     * A primitive boolean under the key isExist, so if the server leaves the key out it reads as
     * false, the same as a real false.
     */
    @SerializedName("isExist")
    private boolean isExist;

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

    public void setExist(boolean exist) {
        isExist = exist;
    }


}
