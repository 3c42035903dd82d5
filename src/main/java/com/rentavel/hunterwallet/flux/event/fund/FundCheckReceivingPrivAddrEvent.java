/*
 * Holds the CheckReceivingPrivAddrResEntity for FundCheckReceivingPrivAddr. On failure
 * FundEventFactory passes null here and sets the WEBSERVICE_ERROR value, which may itself be null,
 * as the service error.
 */
package com.rentavel.hunterwallet.flux.event.fund;

import com.rentavel.hunterwallet.flux.action.ActionType;
import com.rentavel.hunterwallet.flux.event.BaseStoreEvent;
import com.rentavel.hunterwallet.webservice.entity.CheckReceivingPrivAddrResEntity;

public class FundCheckReceivingPrivAddrEvent extends BaseStoreEvent {
    private CheckReceivingPrivAddrResEntity resEntity;

    public FundCheckReceivingPrivAddrEvent(ActionType actionType, boolean isOk, CheckReceivingPrivAddrResEntity resEntity) {
        super(actionType, isOk);
        this.resEntity = resEntity;
    }

    public CheckReceivingPrivAddrResEntity getResEntity() {
        return resEntity;
    }
}
