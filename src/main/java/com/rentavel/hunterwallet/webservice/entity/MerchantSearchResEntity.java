package com.rentavel.hunterwallet.webservice.entity;

import com.google.gson.annotations.SerializedName;
import com.rentavel.hunterwallet.flux.data.Merchant;

import java.util.List;

/**
 * One page of merchant/search; a page shorter than the asked pageSize is the last one.
 */
public class MerchantSearchResEntity {

    @SerializedName("merchants")
    private List<Merchant> merchants;

    public List<Merchant> getMerchants() {
        return merchants;
    }
}
