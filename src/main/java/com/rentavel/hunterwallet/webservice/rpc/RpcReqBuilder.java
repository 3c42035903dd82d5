/*
 * Fluent builder that collects a method name and parameters in call order, then serializes them as
 * an RpcRequest through Gson to a string or an OkHttp body.
 */
package com.rentavel.hunterwallet.webservice.rpc;

import com.rentavel.hunterwallet.gson.GsonInstance;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RpcReqBuilder {

    private String method;

    /**
     * Parameters accumulate across addParam calls and are never cleared, so each build includes
     * every one added so far.
     */
    private List<Object> params = new ArrayList<>(5);

    public RpcReqBuilder method(String method) {
        this.method = method;
        return this;
    }

    public RpcReqBuilder addParam(Object param) {
        params.add(param);
        return this;
    }

    public String toJson() {
        RpcRequest rpcRequest = new RpcRequest(method, params);
        return GsonInstance.get().toJson(rpcRequest);
    }


    public RequestBody build() {
        String jsonMsg = toJson();
        // With no charset in the media type, OkHttp encodes the string as UTF-8.
        return RequestBody.create(MediaType.parse("application/json"), jsonMsg);
    }

}
