/*
 * Gson-mapped response to an asset pair search, holding a record count, a list of PairSearchedById
 * entries and a return message. It also has a lookup that picks one pair from that list by its
 * major asset id. recordCount is read as is and is not checked against the list size.
 */
package com.rentavel.hunterwallet.webservice.entity;

import com.google.gson.annotations.SerializedName;
import com.rentavel.hunterwallet.flux.data.PairSearchedById;

import java.util.List;

public class AssetPairSearchResEntity {

    @SerializedName("recordCount")
    private  int recordCount;

    @SerializedName("assetPairs")
    private List<PairSearchedById> assetPairs;

    @SerializedName("retMsg")
    private String retMsg;

    public AssetPairSearchResEntity(){

    }

    public int getRecordCount() {
        return recordCount;
    }

    public void setRecordCount(int recordCount) {
        this.recordCount = recordCount;
    }

    public List<PairSearchedById> getAssetPairs() {
        return assetPairs;
    }

    public void setAssetPairs(List<PairSearchedById> assetPairs) {
        this.assetPairs = assetPairs;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }

    /**
     * Linear scan that returns the first pair whose getMajorAssetId equals the argument. It
     * returns null when the list is null or empty, or when no pair matches. Because equals is
     * called on the pair's id, a pair whose id is null throws NullPointerException, while a null
     * argument never matches.
     */
    public PairSearchedById getPairByMajorId(String majorAssetId) {
        if(assetPairs != null) {
            for (PairSearchedById pair : assetPairs) {
                if (pair.getMajorAssetId().equals(majorAssetId)) {
                    return pair;
                }
            }
        }
        return null;
    }


}
