package com.rentavel.hunterwallet.webservice;

import com.google.gson.annotations.SerializedName;

/**
 * Error body of the webservice, sent with a non-2xx HTTP status: retCode names the error, retMsg
 * explains it, and oslErrorCode carries the code of the OSL trading service when the error came
 * from there.
 */
public class WebserviceError {

    @SerializedName("retCode")
    private String retCode;

    @SerializedName("retMsg")
    private String retMsg;

    @SerializedName("oslErrorCode")
    private String oslErrorCode;

    public String getRetCode() {
        return retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public String getOslErrorCode() {
        return oslErrorCode;
    }
}
