/*
 * Store event with no payload that signals the outcome of a data refresh; only the inherited type
 * and success flag carry information.
 */
package com.rentavel.hunterwallet.flux.event.asset;

import com.rentavel.hunterwallet.flux.action.ActionType;
import com.rentavel.hunterwallet.flux.event.BaseStoreEvent;

public class AssetRefreshDataEvent extends BaseStoreEvent {

    public AssetRefreshDataEvent(ActionType type , boolean isSuccess) {
        super(type, isSuccess);
    }

}
