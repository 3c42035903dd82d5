/*
 * Gson-mapped request that asks for an exchange calculation. It sends the asset pair, the fee type
 * as an OrderType, the base amount and a mobile currency id, all through setters on a no-arg
 * instance.
 */
package com.rentavel.hunterwallet.webservice.entity;

import com.google.gson.annotations.SerializedName;
import com.rentavel.hunterwallet.flux.data.OrderType;
import com.rentavel.hunterwallet.flux.data.Pair;

public class ExchangeCalculationReqEntity {
    @SerializedName("pair")
    private Pair pair;

    @SerializedName("feeType")
    private OrderType feeType;

    /**
     * The base amount is a String, not a number, so the caller's text goes out unchanged with no
     * rounding. The caller must supply it already formatted.
     */
    @SerializedName("baseAmount")
    private String baseAmount;

    /**
     * The currency id is sent along with the calculation request; its values are not checked here.
     */
    @SerializedName("mobileCurrencyId")
    private String mobileCurrencyId;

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
