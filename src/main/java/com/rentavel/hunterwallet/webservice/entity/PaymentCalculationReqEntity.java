/*
 * Request body for a payment calculation: a list of Pair values, a fee type, a base amount and a
 * mobile currency id, written by Gson under the annotated keys. The class only stores what the
 * setters are given and does no arithmetic of its own.
 */
package com.rentavel.hunterwallet.webservice.entity;

import com.google.gson.annotations.SerializedName;
import com.rentavel.hunterwallet.flux.data.OrderType;
import com.rentavel.hunterwallet.flux.data.Pair;

import java.util.List;

public class PaymentCalculationReqEntity {

    /**
     * Gson writes the list as a JSON array, each element serialized by its own type; a null list
     * is left out.
     */
    @SerializedName("pairs")
    private List<Pair> pairs;

    @SerializedName("feeType")
    private OrderType feeType;

    /**
     * Kept as a String, so the amount is sent as JSON text exactly as set, with no double rounding
     * on this side.
     */
    @SerializedName("baseAmount")
    private String baseAmount;

    @SerializedName("mobileCurrencyId")
    private String mobileCurrencyId;

    public List<Pair> getPairs() {
        return pairs;
    }

    public void setPairs(List<Pair> pairs) {
        this.pairs = pairs;
    }

    public OrderType getFeeType() {
        return feeType;
    }

    public void setFeeType(OrderType feeType) {
        this.feeType = feeType;
    }

    public String getBaseAmount() {
        return baseAmount;
    }

    public void setBaseAmount(String baseAmount) {
        this.baseAmount = baseAmount;
    }

    public String getMobileCurrencyId() {
        return mobileCurrencyId;
    }

    public void setMobileCurrencyId(String mobileCurrencyId) {
        this.mobileCurrencyId = mobileCurrencyId;
    }
}
