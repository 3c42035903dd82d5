/*
 * Gson-mapped request that checks a receiving address. It is like CheckPrivAddrReqEntity but has
 * no wallet id: only assetId and appWalletAddr are sent.
 */
package com.rentavel.hunterwallet.webservice.entity;

import com.google.gson.annotations.SerializedName;

public class CheckReceivingPrivAddrReqEntity {

    @SerializedName("assetId")
    private String assetId;

    @SerializedName("appWalletAddr")
    private String appWalletAddr;

    /**
     * The only constructor takes the asset id and then the address; there is no no-arg form.
     */
    public CheckReceivingPrivAddrReqEntity(String assetId, String appWalletAddr){
        this.assetId = assetId;
        this.appWalletAddr = appWalletAddr;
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
