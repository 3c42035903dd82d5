/*
 * Gson-mapped request for a list of valid deposit options, filtered by one Asset.Type value sent
 * under the key assetType.
 */
package com.rentavel.hunterwallet.webservice.entity;

import com.google.gson.annotations.SerializedName;
import com.rentavel.hunterwallet.wallet.ws.Asset;

public class DepositValidListReqEntity {

    /**
     * An enum field, so Gson writes it in the form Asset.Type defines. A null value leaves the
     * filter unset.
     */
    @SerializedName("assetType")
    private Asset.Type assetType;

    public DepositValidListReqEntity(){
    }

    public DepositValidListReqEntity(Asset.Type assetType){
        this.assetType = assetType;
    }

    public Asset.Type getAssetType() {
        return assetType;
    }

    public void setAssetType(Asset.Type assetType) {
        this.assetType = assetType;
    }
}
