/*
 * Store event for removing a wallet. It holds the seed hex string from SEED_HEX, a flag from
 * HAS_OTHER_WALLET and a second seed hex from CURRENT_SEED_HEX, each as WalletEventFactory passes
 * them.
 */
package com.rentavel.hunterwallet.flux.event.wallet;

import com.rentavel.hunterwallet.flux.action.ActionType;
import com.rentavel.hunterwallet.flux.event.BaseStoreEvent;

public class WalletRemoveEvent extends BaseStoreEvent {
    private String seedHex;
    private boolean hasOtherWallet;
    private String newCurrentSeedHex;

    /**
     * The flag parameter is a primitive boolean, so the caller must unbox a non-null value before
     * this constructor runs.
     */
    public WalletRemoveEvent(ActionType actionType, boolean isSuccess, String seedHex, boolean hasOtherWallet, String newCurrentSeedHex) {
        super(actionType, isSuccess);
        this.seedHex = seedHex;
        this.hasOtherWallet = hasOtherWallet;
        this.newCurrentSeedHex = newCurrentSeedHex;
    }

    public String getSeedHex() {
        return seedHex;
    }

    public boolean isHasOtherWallet() {
        return hasOtherWallet;
    }

    public String getNewCurrentSeedHex() {
        return newCurrentSeedHex;
    }
}
