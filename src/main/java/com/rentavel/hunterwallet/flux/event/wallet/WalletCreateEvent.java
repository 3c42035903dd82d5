/*
 * Store event for wallet creation, holding the HDWallet and a list of WalletAsset entries read
 * from the HD_WALLET and WALLET_ASSETS keys.
 */
package com.rentavel.hunterwallet.flux.event.wallet;

import com.rentavel.hunterwallet.flux.action.ActionType;
import com.rentavel.hunterwallet.flux.event.BaseStoreEvent;
import com.rentavel.hunterwallet.wallet.payload.data.HDWallet;
import com.rentavel.hunterwallet.webservice.entity.WalletAsset;

import java.util.List;

public class WalletCreateEvent extends BaseStoreEvent {
    private final HDWallet wallet;
    /**
     * Despite its singular name, this field holds a list of assets, which getAddress returns.
     */
    private List<WalletAsset> address;

    public WalletCreateEvent(ActionType actionType, boolean isSuccess, HDWallet wallet, List<WalletAsset> address) {
        super(actionType, isSuccess);
        this.wallet = wallet;
        this.address = address;
    }

    public List<WalletAsset> getAddress() {
        return address;
    }

    public HDWallet getWallet() {
        return wallet;
    }
}
