/*
 * Gson-mapped request that asks for the maximum exchange amount. It sends the pair, the fee type
 * and an available amount.
 */
package com.rentavel.hunterwallet.webservice.entity;

import com.google.gson.annotations.SerializedName;
import com.rentavel.hunterwallet.flux.data.OrderType;
import com.rentavel.hunterwallet.flux.data.Pair;

public class ExchangeMaxReqEntity {
    @SerializedName("pair")
    private Pair pair;

    @SerializedName("feeType")
    private OrderType feeType;

    /**
     * The key is availableAmout, spelled exactly as the annotation gives it. It is a boxed Double,
     * so leaving it unset writes null, or omits the key under Gson's default of skipping nulls.
     */
    @SerializedName("availableAmout")
    private Double availableAmout;

    public Pair getPair() {
        return pair;
    }

    public void setPair(Pair pair) {
        this.pair = pair;
    }

    public OrderType getFeeType() {
        return feeType;
    }

    public void setFeeType(OrderType feeType) {
        this.feeType = feeType;
    }

    public Double getAvailableAmout() {
        return availableAmout;
    }

    public void setAvailableAmout(Double availableAmout) {
        this.availableAmout = availableAmout;
    }


}
