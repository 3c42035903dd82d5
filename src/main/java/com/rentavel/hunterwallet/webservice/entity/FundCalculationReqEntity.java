/*
 * Gson-mapped request that asks for a fund calculation. It gives an action type, WITHDRAW or
 * DEPOSIT, an asset id and an amount.
 */
package com.rentavel.hunterwallet.webservice.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * It implements java.io.Serializable, so besides JSON it can be written with Java serialization.
 * Its fields, a String, a double and an enum, are all serializable.
 */
public class FundCalculationReqEntity implements Serializable{

    @SerializedName("actionType")
    private ActionType actionType;

    @SerializedName("assetId")
    private String assetId;

    /**
     * A primitive double, so an unset amount is sent as 0.0.
     */
    @SerializedName("amt")
    private double amt;


    public ActionType getActionType() {
        return actionType;
    }

    public void setActionType(ActionType actionType) {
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

    /**
     * Action constants whose SerializedName values spell out the JSON strings WITHDRAW and
     * DEPOSIT.
     */
    public enum ActionType {
        @SerializedName("WITHDRAW")
        WITHDRAW,
       @SerializedName("DEPOSIT")
        DEPOSIT
    }
}
