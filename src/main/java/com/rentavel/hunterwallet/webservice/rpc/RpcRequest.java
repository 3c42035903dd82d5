package com.rentavel.hunterwallet.webservice.rpc;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * JSON-RPC request body, written by Gson as {"method":..., "params":[...]}.
 */
public class RpcRequest {

    @SerializedName("method")
    private String method;

    @SerializedName("params")
    private List<Object> params;

    public RpcRequest(String method, List<Object> params) {
        this.method = method;
        this.params = params;
    }
}
