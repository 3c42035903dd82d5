/*
 * Reads a reservation reply from JSON into two strings, a message and a record id; either stays
 * null if its key is absent.
 */
package com.rentavel.hunterwallet.webservice.entity;

import com.google.gson.annotations.SerializedName;

public class ReservationSendResEntity {

    @SerializedName("retMsg")
    private String retMsg;

    @SerializedName("recId")
    private String recId;


    public String getRecId() {
        return recId;
    }

    public void setRecId(String recId) {
        this.recId = recId;
    }



    public String getRetMsg() {
        return retMsg;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }
}
