/*
 * Store event carrying a list of base balances and an insertion-ordered map from string keys to
 * lists of pair items.
 */
package com.rentavel.hunterwallet.flux.event.asset;

import com.rentavel.hunterwallet.flux.action.ActionType;
import com.rentavel.hunterwallet.flux.data.AssetPairItem;
import com.rentavel.hunterwallet.flux.event.BaseStoreEvent;
import com.rentavel.hunterwallet.room.composition.CompoAssetBalance;

import java.util.LinkedHashMap;
import java.util.List;

public class AssetRequestOnlyCryptoPairEvent extends BaseStoreEvent {

    /**
     * The constructor always overwrites this empty map with its argument, so the getter returns
     * exactly what the caller passed, including null.
     */
    private LinkedHashMap<String, List<AssetPairItem>> pairResultMap = new LinkedHashMap<>();
    private List<CompoAssetBalance> baseList;

    public AssetRequestOnlyCryptoPairEvent(ActionType type, boolean isSuccess ,
                                           List<CompoAssetBalance> baseList ,
                                           LinkedHashMap<String, List<AssetPairItem>> pairResultMap ) {
        super(type , isSuccess);
        this.baseList = baseList;
        this.pairResultMap = pairResultMap;
    }

    public List<CompoAssetBalance> getBaseList() {
        return baseList;
    }

    /**
     * Returns the LinkedHashMap itself, so iteration follows the order in which the producer
     * inserted keys.
     */
    public LinkedHashMap<String, List<AssetPairItem>> getPairResultMap() {
        return pairResultMap;
    }
}
