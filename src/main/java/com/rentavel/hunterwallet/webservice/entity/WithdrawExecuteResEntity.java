/*
 * Reads a withdraw-execute reply: the withdraw id, a message and a processing status. The status
 * is a plain String rather than an enum, so any value the server sends is accepted as is, and a
 * missing key leaves it null.
 */
package com.rentavel.hunterwallet.webservice.entity;

import com.google.gson.annotations.SerializedName;

public class WithdrawExecuteResEntity {

    @SerializedName("withdrawId")
    private String withdrawId;

    @SerializedName("retMsg")
    private String retMsg;

    @SerializedName("procStatus")
    private String procStatus;

    public String getWithdrawId() {
        return withdrawId;
    }

    public void setWithdrawId(String withdrawId) {
        this.withdrawId = withdrawId;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }

    public String getProcStatus() {
        return procStatus;
    }

    public void setProcStatus(String procStatus) {
        this.procStatus = procStatus;
    }
}
