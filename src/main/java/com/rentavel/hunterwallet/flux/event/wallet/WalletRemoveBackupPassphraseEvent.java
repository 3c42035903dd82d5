/*
 * Store event for removing the backup passphrase, with no data beyond the action type and success
 * flag.
 */
package com.rentavel.hunterwallet.flux.event.wallet;

import com.rentavel.hunterwallet.flux.action.ActionType;
import com.rentavel.hunterwallet.flux.event.BaseStoreEvent;

public class WalletRemoveBackupPassphraseEvent extends BaseStoreEvent {
    public WalletRemoveBackupPassphraseEvent(ActionType actionType, boolean isSuccess) {
        super(actionType, isSuccess);
    }
}
