/*
 * Store event for a password change that carries only the inherited action type and success flag.
 */
package com.rentavel.hunterwallet.flux.event.wallet;

import com.rentavel.hunterwallet.flux.action.ActionType;
import com.rentavel.hunterwallet.flux.event.BaseStoreEvent;

public class WalletPasswordChangeEvent extends BaseStoreEvent {
    public WalletPasswordChangeEvent(ActionType actionType, boolean isSuccess) {
        super(actionType, isSuccess);
    }
}
