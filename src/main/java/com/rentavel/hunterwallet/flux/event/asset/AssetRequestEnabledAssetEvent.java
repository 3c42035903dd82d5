/*
 * Store event carrying the list of choosable assets from the ENABLED_ASSETS parameter; the list is
 * stored and returned as the same reference, so changes made through the getter reach the event.
 */
package com.rentavel.hunterwallet.flux.event.asset;

import com.rentavel.hunterwallet.flux.action.ActionType;
import com.rentavel.hunterwallet.flux.data.ChoosableAsset;
import com.rentavel.hunterwallet.flux.event.BaseStoreEvent;

import java.util.List;

public class AssetRequestEnabledAssetEvent extends BaseStoreEvent {

    private List<ChoosableAsset> enabledAssets;

    public AssetRequestEnabledAssetEvent(ActionType type , boolean isSuccess , List<ChoosableAsset> enabledAssets ) {
        super(type, isSuccess);
        this.enabledAssets = enabledAssets;
    }

    public List<ChoosableAsset> getEnabledAssets() {
        return enabledAssets;
    }

}
