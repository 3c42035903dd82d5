/*
 * Builds a withdraw-execute request from three strings: a withdraw id, a wallet id and a
 * transaction hash. It uses the same "withdrawId" key name that the OTP send and verification
 * replies carry. Any field left unset stays null.
 */
package com.rentavel.hunterwallet.webservice.entity;

import com.google.gson.annotations.SerializedName;

public class WithdrawExecuteReqEntity {

    @SerializedName("withdrawId")
    private String withdrawId;
    @SerializedName("walletId")
    private String walletId;
    @SerializedName("transHash")
    private String transHash;

    public String getWithdrawId() {
        return withdrawId;
    }

    public void setWithdrawId(String withdrawId) {
        this.withdrawId = withdrawId;
    }

    public String getWalletId() {
        return walletId;
    }

    public void setWalletId(String walletId) {
        this.walletId = walletId;
    }

    public String getTransHash() {
        return transHash;
    }

    public void setTransHash(String transHash) {
        this.transHash = transHash;
    }
}
