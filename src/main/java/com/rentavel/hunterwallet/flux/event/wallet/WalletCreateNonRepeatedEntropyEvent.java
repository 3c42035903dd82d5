/*
 * Store event wrapping the WalletCreationData that WalletEventFactory reads from the RESPONSE key
 * for the WalletCreateNonRepeatedEntropy action; it is null if that key is absent.
 */
package com.rentavel.hunterwallet.flux.event.wallet;

import com.rentavel.hunterwallet.flux.action.ActionType;
import com.rentavel.hunterwallet.flux.data.WalletCreationData;
import com.rentavel.hunterwallet.flux.event.BaseStoreEvent;

public class WalletCreateNonRepeatedEntropyEvent extends BaseStoreEvent {
    private WalletCreationData walletCreationData;

    public WalletCreateNonRepeatedEntropyEvent(ActionType actionType, boolean isSuccess, WalletCreationData walletCreationData) {
        super(actionType, isSuccess);
        this.walletCreationData = walletCreationData;
    }

    public WalletCreationData getWalletCreationData() {
        return walletCreationData;
    }
}
