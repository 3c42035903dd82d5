/*
 * Pairs the WithdrawExecuteTask.Result from the RESULT map entry with the WithdrawOtpSendReqEntity
 * from the REQUEST entry for FundExecuteWithdraw. Unlike the deposit case, FundEventFactory builds
 * this event the same way whether isOk is true or false and sets no service error. Either getter
 * returns null when the map held no value under its key.
 */
package com.rentavel.hunterwallet.flux.event.fund;

import com.rentavel.hunterwallet.flux.action.ActionType;
import com.rentavel.hunterwallet.flux.event.BaseStoreEvent;
import com.rentavel.hunterwallet.flux.store.asset.WithdrawExecuteTask;
import com.rentavel.hunterwallet.webservice.entity.WithdrawOtpSendReqEntity;

public class ExecuteWithdrawEvent extends BaseStoreEvent {
    private WithdrawExecuteTask.Result result;
    private WithdrawOtpSendReqEntity withdrawOtpSendReqEntity;

    public ExecuteWithdrawEvent(ActionType actionType, boolean isOk, WithdrawExecuteTask.Result result, WithdrawOtpSendReqEntity withdrawOtpSendReqEntity) {
        super(actionType, isOk);
        this.result = result;
        this.withdrawOtpSendReqEntity = withdrawOtpSendReqEntity;
    }

    public WithdrawExecuteTask.Result getResult() {
        return result;
    }

    public WithdrawOtpSendReqEntity getWithdrawOtpSendReqEntity() {
        return withdrawOtpSendReqEntity;
    }
}
