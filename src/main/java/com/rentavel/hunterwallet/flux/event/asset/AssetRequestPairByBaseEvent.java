/*
 * Store event pairing one base balance with a list of pair items, which the factory reads from the
 * BASE and MAJOR_LIST parameters; both are stored as given and are null when their keys are
 * absent.
 */
package com.rentavel.hunterwallet.flux.event.asset;

import com.rentavel.hunterwallet.flux.action.ActionType;
import com.rentavel.hunterwallet.flux.data.AssetPairItem;
import com.rentavel.hunterwallet.flux.event.BaseStoreEvent;
import com.rentavel.hunterwallet.room.composition.CompoAssetBalance;

import java.util.List;

public class AssetRequestPairByBaseEvent extends BaseStoreEvent {

    private CompoAssetBalance base;
    private List<AssetPairItem> majorList;

    public AssetRequestPairByBaseEvent(ActionType type, boolean isSuccess, CompoAssetBalance base, List<AssetPairItem> majorList) {
        super(type , isSuccess);
        this.base = base;
        this.majorList = majorList;
    }

    public CompoAssetBalance getBase() {
        return base;
    }

    public List<AssetPairItem> getMajorList() {
        return majorList;
    }
}
