package com.rentavel.hunterwallet.webservice.rpc;

import com.google.gson.annotations.SerializedName;

/**
 * The "error" object of a JSON-RPC answer, {"code":..., "message":...}. MultichainSubscriber also
 * builds one from the HTTP status (or -1) and the raw error text.
 */
public class Error {

    @SerializedName("code")
    private int code;

    @SerializedName("message")
    private String message;

    public Error(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
