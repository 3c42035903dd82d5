/*
 * Store event wrapping the maximum-exchange-amount response entity; it shares the RESPONSE key
 * with the history event, so the action type decides which entity is expected.
 */
package com.rentavel.hunterwallet.flux.event.asset;

import com.rentavel.hunterwallet.flux.action.ActionType;
import com.rentavel.hunterwallet.flux.event.BaseStoreEvent;
import com.rentavel.hunterwallet.webservice.entity.ExchangeMaxResEntity;

public class AssetRequestExchangeMaxEvent extends BaseStoreEvent {

    private ExchangeMaxResEntity resEntity;

    public AssetRequestExchangeMaxEvent(ActionType type, boolean isSuccess, ExchangeMaxResEntity resEntity) {
        super(type, isSuccess);
        this.resEntity = resEntity;
    }

    public ExchangeMaxResEntity getResEntity() {
        return resEntity;
    }
}
