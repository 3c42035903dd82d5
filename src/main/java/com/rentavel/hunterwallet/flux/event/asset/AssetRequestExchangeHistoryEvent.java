/*
 * Store event wrapping the exchange-history web service response entity, which the factory reads
 * from the RESPONSE key; it is held unchanged and may be null.
 */
package com.rentavel.hunterwallet.flux.event.asset;

import com.rentavel.hunterwallet.flux.action.ActionType;
import com.rentavel.hunterwallet.flux.event.BaseStoreEvent;
import com.rentavel.hunterwallet.webservice.entity.GetExchangeHistoryResEntity;

public class AssetRequestExchangeHistoryEvent extends BaseStoreEvent {

    private GetExchangeHistoryResEntity resEntity;

    public AssetRequestExchangeHistoryEvent(ActionType type, boolean isSuccess, GetExchangeHistoryResEntity entity) {
        super(type, isSuccess);
        resEntity = entity;
    }

    public GetExchangeHistoryResEntity getResEntity() {
        return resEntity;
    }
}
