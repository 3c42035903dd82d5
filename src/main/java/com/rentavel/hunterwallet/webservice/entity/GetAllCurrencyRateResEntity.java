/*
 * Answer body whose list of CurrencyRate is read from the JSON key "currencyExchanges";
 * getCurrencyExchanges returns null when the key is absent.
 */
package com.rentavel.hunterwallet.webservice.entity;

import com.google.gson.annotations.SerializedName;
import com.rentavel.hunterwallet.flux.data.CurrencyRate;

import java.util.List;

public class GetAllCurrencyRateResEntity {

    @SerializedName("currencyExchanges")
    private List<CurrencyRate> currencyExchanges;

    public List<CurrencyRate> getCurrencyExchanges() {
        return currencyExchanges;
    }
}
