package com.rentavel.hunterwallet.webservice.rpc;

import com.google.gson.annotations.SerializedName;

/**
 * JSON-RPC response body. result holds the method's answer; id is the request id the node echoes
 * back (null when the request carried none).
 */
public class RpcResponse<T> {

    @SerializedName("result")
    private T result;

    @SerializedName("id")
    private String id;

    public T getResult() {
        return result;
    }

    public String getId() {
        return id;
    }
}
