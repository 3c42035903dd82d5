/*
 * Gson-mapped response to a deposit execution, returning the wallet id, a return message and the
 * id of the deposit.
 */
package com.rentavel.hunterwallet.webservice.entity;

import com.google.gson.annotations.SerializedName;

public class DepositExecuteResEntity {
    @SerializedName("walletId")
    private String walletId;

    @SerializedName("retMsg")
    private String retMsg;

    /**
     * depositId is a String, and it stays null if the server does not send the key.
     */
    @SerializedName("depositId")
    private String depositId;

    public String getWalletId() {
        return walletId;
    }

    public void setWalletId(String walletId) {
        this.walletId = walletId;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }

    public String getDepositId() {
        return depositId;
    }

    public void setDepositId(String depositId) {
        this.depositId = depositId;
    }
}
