package com.rentavel.hunterwallet.webservice.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of withdraw/otpVerification: the OTP verification plus the withdrawal it confirms.
 */
public class WithdrawOtpVerificationReqEntity extends OtpVerificationReqEntity {

    @SerializedName("withdrawId")
    private String withdrawId;

    public String getWithdrawId() {
        return withdrawId;
    }

    public void setWithdrawId(String withdrawId) {
        this.withdrawId = withdrawId;
    }
}
