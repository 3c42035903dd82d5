/*
 * Holds the CheckPrivAddrResEntity for FundCheckPrivAddr. On failure FundEventFactory passes null
 * here and sets the WEBSERVICE_ERROR value, which may itself be null, as the service error.
 */
package com.rentavel.hunterwallet.flux.event.fund;

import com.rentavel.hunterwallet.flux.action.ActionType;
import com.rentavel.hunterwallet.flux.event.BaseStoreEvent;
import com.rentavel.hunterwallet.webservice.entity.CheckPrivAddrResEntity;

public class FundCheckPrivAddrEvent extends BaseStoreEvent {
    private CheckPrivAddrResEntity resEntity;

    public FundCheckPrivAddrEvent(ActionType actionType, boolean isOk, CheckPrivAddrResEntity resEntity) {
        super(actionType, isOk);
        this.resEntity = resEntity;
    }

    public CheckPrivAddrResEntity getResEntity() {
        return resEntity;
    }
}
