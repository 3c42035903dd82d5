/*
 * Carries the reply of a fund calculation. Gson fills each field from the JSON key named in its
 * @SerializedName, and the accessors only read and write those fields, with no checks and no
 * derived values.
 */
package com.rentavel.hunterwallet.webservice.entity;

import com.google.gson.annotations.SerializedName;

public class FundCalculationResEntity {

    /**
     * Typed with the request class's nested ActionType, so a request and its reply share one enum
     * and its JSON names.
     */
    @SerializedName("actionType")
    private FundCalculationReqEntity.ActionType actionType;

    @SerializedName("assetId")
    private String assetId;

    @SerializedName("amt")
    private double amt;

    /**
     * Kept apart from amt; nothing here adds the two, and an absent key leaves 0.
     */
    @SerializedName("feeAmt")
    private double feeAmt;

    @SerializedName("retMsg")
    private String retMsg;

    public FundCalculationReqEntity.ActionType getActionType() {
        return actionType;
    }

    public void setActionType(FundCalculationReqEntity.ActionType actionType) {
        this.actionType = actionType;
    }

    public String getAssetId() {
        return assetId;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public double getAmt() {
        return amt;
    }

    public void setAmt(double amt) {
        this.amt = amt;
    }

    public double getFeeAmt() {
        return feeAmt;
    }

    public void setFeeAmt(double feeAmt) {
        this.feeAmt = feeAmt;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }
}
