/*
 * Store event for address registration, holding the list of addresses. The final field fixes the
 * reference, but the list it points to can still change.
 */
package com.rentavel.hunterwallet.flux.event.wallet;

import com.rentavel.hunterwallet.flux.action.ActionType;
import com.rentavel.hunterwallet.flux.event.BaseStoreEvent;

import java.util.List;

public class WalletAddressRegisteredEvent extends BaseStoreEvent {
    private final List<String> addresses;

    public WalletAddressRegisteredEvent(ActionType actionType, boolean isSuccess, List<String> addresses) {
        super(actionType, isSuccess);
        this.addresses = addresses;
    }

    public List<String> getAddresses() {
        return addresses;
    }
}
