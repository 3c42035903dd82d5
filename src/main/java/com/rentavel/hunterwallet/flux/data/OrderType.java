/*
 * Order sides, written to and read from JSON as lowercase "buy" and "sell".
 */
package com.rentavel.hunterwallet.flux.data;

import com.google.gson.annotations.SerializedName;

public enum OrderType {
    @SerializedName("buy")
    buy,
    @SerializedName("sell")
    sell
}
