/*
 * Answer body whose "result" key holds the list of ExchangeRecord; getResult returns null when the
 * key is absent.
 */
package com.rentavel.hunterwallet.webservice.entity;

import com.google.gson.annotations.SerializedName;
import com.rentavel.hunterwallet.flux.data.ExchangeRecord;

import java.util.List;

public class GetExchangeHistoryResEntity {

    @SerializedName("result")
    private List<ExchangeRecord> result;

    public List<ExchangeRecord> getResult() {
        return result;
    }
}
