/*
 * Store event holding the WalletInfo from a KYC fetch, which is null when the fetch failed.
 */
package com.rentavel.hunterwallet.flux.event.kyc;

import com.rentavel.hunterwallet.flux.action.ActionType;
import com.rentavel.hunterwallet.flux.data.WalletInfo;
import com.rentavel.hunterwallet.flux.event.BaseStoreEvent;

public class KycGetWalletInfoEvent extends BaseStoreEvent {
    private WalletInfo walletInfo;

    /**
     * The constructor is protected, so only code in the same package, such as KycEventFactory, or
     * a subclass can build this event.
     */
    protected KycGetWalletInfoEvent(ActionType actionType, boolean isSuccess, WalletInfo walletInfo) {
        super(actionType, isSuccess);
        this.walletInfo = walletInfo;
    }

    public WalletInfo getWalletInfo() {
        return walletInfo;
    }
}
