/*
 * Wraps the GetDepositHKAddressResEntity that FundEventFactory reads from the RESPONSE map entry
 * for FundRequestDepositHKAddress; getResEntity returns null when that entry was absent.
 */
package com.rentavel.hunterwallet.flux.event.fund;

import com.rentavel.hunterwallet.flux.action.ActionType;
import com.rentavel.hunterwallet.flux.event.BaseStoreEvent;
import com.rentavel.hunterwallet.webservice.entity.GetDepositHKAddressResEntity;

public class GetDepositHKAddressEvent extends BaseStoreEvent {
    private GetDepositHKAddressResEntity resEntity;

    public GetDepositHKAddressEvent(ActionType actionType, boolean isOk, GetDepositHKAddressResEntity resEntity) {
        super(actionType, isOk);
        this.resEntity = resEntity;
    }

    public GetDepositHKAddressResEntity getResEntity() {
        return resEntity;
    }
}
