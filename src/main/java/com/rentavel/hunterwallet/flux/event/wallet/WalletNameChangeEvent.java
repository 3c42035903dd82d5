package com.rentavel.hunterwallet.flux.event.wallet;

import com.rentavel.hunterwallet.flux.action.ActionType;
import com.rentavel.hunterwallet.flux.event.BaseStoreEvent;

public class WalletNameChangeEvent extends BaseStoreEvent {
    private String newWalletName;

    /**
     * Holds the name from the NAME key. It is null if that key is absent, whatever isSuccess says.
     */
    public WalletNameChangeEvent(ActionType actionType, boolean isSuccess, String newWalletName) {
        super(actionType, isSuccess);
        this.newWalletName = newWalletName;
    }

    public String getNewWalletName() {
        return newWalletName;
    }
}
