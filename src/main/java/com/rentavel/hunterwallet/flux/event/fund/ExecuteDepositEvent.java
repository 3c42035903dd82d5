/*
 * Wraps the DepositExecuteResEntity for FundExecuteDeposit. FundEventFactory passes the RESPONSE
 * entry on success and null on failure, and on failure it attaches any HunterError through
 * setServiceError.
 */
package com.rentavel.hunterwallet.flux.event.fund;

import com.rentavel.hunterwallet.flux.action.ActionType;
import com.rentavel.hunterwallet.flux.event.BaseStoreEvent;
import com.rentavel.hunterwallet.webservice.entity.DepositExecuteResEntity;

public class ExecuteDepositEvent extends BaseStoreEvent {
    private DepositExecuteResEntity resEntity;

    public ExecuteDepositEvent(ActionType actionType, boolean isOk, DepositExecuteResEntity resEntity) {
        super(actionType, isOk);
        this.resEntity = resEntity;
    }

    public DepositExecuteResEntity getResEntity() {
        return resEntity;
    }
}
