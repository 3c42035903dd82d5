/*
 * Store event with no payload that reports whether a ticker refresh succeeded, using only the
 * inherited type and flag.
 */
package com.rentavel.hunterwallet.flux.event.asset;

import com.rentavel.hunterwallet.flux.action.ActionType;
import com.rentavel.hunterwallet.flux.event.BaseStoreEvent;

public class AssetRefreshTickerEvent extends BaseStoreEvent {


    public AssetRefreshTickerEvent(ActionType type, boolean isSuccess) {
        super(type, isSuccess);
    }

}
