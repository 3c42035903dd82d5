package com.rentavel.hunterwallet.webservice.entity;

import com.google.gson.annotations.SerializedName;

public class ExchangeMaxResEntity {

    /**
     * The largest amount that can be exchanged; null when the key is missing.
     */
    @SerializedName("exchangeAvaAmount")
    private Double exchangeAvaAmount;

    public Double getExchangeAvaAmount() {
        return exchangeAvaAmount;
    }
}
