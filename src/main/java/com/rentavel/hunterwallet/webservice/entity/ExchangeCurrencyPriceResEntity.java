/*
 * Gson-mapped response that gives a price for one currency, together with a return message.
 */
package com.rentavel.hunterwallet.webservice.entity;

import com.google.gson.annotations.SerializedName;

public class ExchangeCurrencyPriceResEntity {

    @SerializedName("currency")
    private String currency;

    /**
     * A boxed Double, so a missing key leaves null. Unboxing it into a double would then throw
     * NullPointerException, so check for null first.
     */
    @SerializedName("currencyPrice")
    private Double currencyPrice;

    @SerializedName("retMsg")
    private String retMsg;

    public String getRetMsg() {
        return retMsg;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }

    public Double getCurrencyPrice() {
        return currencyPrice;
    }

    public void setCurrencyPrice(Double currencyPrice) {
        this.currencyPrice = currencyPrice;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
