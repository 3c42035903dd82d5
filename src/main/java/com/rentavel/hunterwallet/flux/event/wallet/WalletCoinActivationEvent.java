/*
 * Store event for a coin activation change, holding two lists of asset strings: one for enabled
 * assets and one for disabled assets. WalletEventFactory fills them from ENABLED_ASSETS and
 * DISABLED_ASSETS.
 */
package com.rentavel.hunterwallet.flux.event.wallet;

import com.rentavel.hunterwallet.flux.action.ActionType;
import com.rentavel.hunterwallet.flux.event.BaseStoreEvent;

import java.util.List;

public class WalletCoinActivationEvent extends BaseStoreEvent {
    private final List<String> enableAssets;
    private final List<String> disabledAssets;

    /**
     * Either list may be null if its key was absent from the factory's map.
     */
    public WalletCoinActivationEvent(ActionType actionType, boolean isSuccess, List<String> enableAssets, List<String> disabledAssets) {
        super(actionType, isSuccess);
        this.enableAssets = enableAssets;
        this.disabledAssets = disabledAssets;
    }

    public List<String> getEnableAssets() {
        return enableAssets;
    }

    public List<String> getDisabledAssets() {
        return disabledAssets;
    }
}
