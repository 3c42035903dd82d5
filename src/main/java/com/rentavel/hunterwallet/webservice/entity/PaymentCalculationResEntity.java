/*
 * Holds a payment-calculation reply that Gson fills from JSON, each field bound to the key named
 * in its annotation: a message, a list of fee items and three amount limits.
 */
package com.rentavel.hunterwallet.webservice.entity;

import com.google.gson.annotations.SerializedName;
import com.rentavel.hunterwallet.flux.event.asset.PaymentCalculationItem;

import java.util.List;

public class PaymentCalculationResEntity {
    @SerializedName("retMsg")
    private String retMsg;
    /**
     * Stays null, not empty, when the reply has no "assetPayPairFees" key, so code that iterates
     * the list must check for null first.
     */
    @SerializedName("assetPayPairFees")
    private List<PaymentCalculationItem> assetPayPairFees;
    /**
     * The three limits are primitive doubles, so a missing key reads as 0.0; a reply without
     * "limitMaxAmt" gives getLimitMaxAmt() == 0.0, which cannot be told apart from an explicit
     * zero.
     */
    @SerializedName("limitMinAmt")
    private double limitMinAmt;
    @SerializedName("limitAlertAmt")
    private double limitAlertAmt;
    @SerializedName("limitMaxAmt")
    private double limitMaxAmt;


    public String getRetMsg() {
        return retMsg;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }

    public List<PaymentCalculationItem> getAssetPayPairFees() {
        return assetPayPairFees;
    }

    public void setAssetPayPairFees(List<PaymentCalculationItem> assetPayPairFees) {
        this.assetPayPairFees = assetPayPairFees;
    }

    public double getLimitMinAmt() {
        return limitMinAmt;
    }

    public void setLimitMinAmt(double limitMinAmt) {
        this.limitMinAmt = limitMinAmt;
    }

    public double getLimitAlertAmt() {
        return limitAlertAmt;
    }

    public void setLimitAlertAmt(double limitAlertAmt) {
        this.limitAlertAmt = limitAlertAmt;
    }

    public double getLimitMaxAmt() {
        return limitMaxAmt;
    }

    public void setLimitMaxAmt(double limitMaxAmt) {
        this.limitMaxAmt = limitMaxAmt;
    }
}
