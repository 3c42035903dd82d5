/*
 * Store event carrying one composite asset balance taken from the ASSET_BALANCE parameter; the
 * reference is final and is null if the key is absent.
 */
package com.rentavel.hunterwallet.flux.event.asset;

import com.rentavel.hunterwallet.flux.action.ActionType;
import com.rentavel.hunterwallet.flux.event.BaseStoreEvent;
import com.rentavel.hunterwallet.room.composition.CompoAssetBalance;

public class AssetRequestBalanceEvent extends BaseStoreEvent {


    private final CompoAssetBalance compoAssetBalance;

    public AssetRequestBalanceEvent(ActionType type , boolean isSuccess , CompoAssetBalance compoAssetBalance) {
        super(type , isSuccess);
        this.compoAssetBalance = compoAssetBalance;
    }

    public CompoAssetBalance getCompoAssetBalance() {
        return compoAssetBalance;
    }
}
