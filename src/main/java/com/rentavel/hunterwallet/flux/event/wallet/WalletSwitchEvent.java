/*
 * Store event for switching wallets, carrying the HDWallet taken from the HD_WALLET key; it is
 * null when that key is absent.
 */
package com.rentavel.hunterwallet.flux.event.wallet;

import com.rentavel.hunterwallet.flux.action.ActionType;
import com.rentavel.hunterwallet.flux.event.BaseStoreEvent;
import com.rentavel.hunterwallet.wallet.payload.data.HDWallet;

public class WalletSwitchEvent extends BaseStoreEvent {
    private HDWallet hdWallet;

    public WalletSwitchEvent(ActionType actionType, boolean isSuccess, HDWallet hdWallet) {
        super(actionType, isSuccess);
        this.hdWallet = hdWallet;
    }

    public HDWallet getHdWallet() {
        return hdWallet;
    }
}
