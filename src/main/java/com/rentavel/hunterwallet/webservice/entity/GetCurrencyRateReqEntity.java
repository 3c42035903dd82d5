/*
 * Request body for a currency rate lookup between a base and a major currency id, written by Gson
 * under the keys in @SerializedName.
 */
package com.rentavel.hunterwallet.webservice.entity;

import com.google.gson.annotations.SerializedName;

public class GetCurrencyRateReqEntity {

    @SerializedName("baseCurrencyId")
    private String baseCurrencyId;

    @SerializedName("majorCurrencyId")
    private String majorCurrencyId;

    /**
     * Leaves both ids null, to be set through the setters.
     */
    public GetCurrencyRateReqEntity(){}

    /**
     * Takes the base id first and the major id second; swapping them swaps the JSON keys.
     */
    public GetCurrencyRateReqEntity(String baseCurrencyId, String majorCurrencyId){
        this.baseCurrencyId = baseCurrencyId;
        this.majorCurrencyId = majorCurrencyId;
    }

    public String getBaseCurrencyId() {
        return baseCurrencyId;
    }

    public void setBaseCurrencyId(String baseCurrencyId) {
        this.baseCurrencyId = baseCurrencyId;
    }

    public String getMajorCurrencyId() {
        return majorCurrencyId;
    }

    public void setMajorCurrencyId(String majorCurrencyId) {
        this.majorCurrencyId = majorCurrencyId;
    }
}
