/*
 * Store event carrying available-coin data from the AVAILABLE_COINS parameter; the field is final,
 * so the reference cannot be replaced after construction, though the data object itself may still
 * change.
 */
package com.rentavel.hunterwallet.flux.event.asset;

import com.rentavel.hunterwallet.flux.action.ActionType;
import com.rentavel.hunterwallet.flux.data.AvailableCoinsData;
import com.rentavel.hunterwallet.flux.event.BaseStoreEvent;

public class AssetRequestAvailableAssetEvent extends BaseStoreEvent {

    private final AvailableCoinsData availableAssets;

    public AssetRequestAvailableAssetEvent(ActionType type , boolean isSuccess , AvailableCoinsData availableAssets) {
        super(type , isSuccess);
        this.availableAssets = availableAssets;
    }

    public AvailableCoinsData getAvailableAssets() {
        return availableAssets;
    }
}
