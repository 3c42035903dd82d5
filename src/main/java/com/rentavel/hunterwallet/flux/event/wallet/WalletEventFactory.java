/*
 * Converts each finished wallet action into its store event by switching on the action type and
 * reading typed values from the string-keyed dataMap. Most cases pass the success flag and map
 * entries straight into a constructor, so absent keys become null fields. The two send actions
 * split on outcome: success carries the transaction details, and failure carries either an error
 * code or, when there is none, -1 plus the HunterError. Password change and backup passphrase
 * removal read nothing from the map, and unhandled types return null.
 */
package com.rentavel.hunterwallet.flux.event.wallet;

import com.rentavel.hunterwallet.flux.action.ActionType;
import com.rentavel.hunterwallet.flux.data.WalletCreationData;
import com.rentavel.hunterwallet.flux.event.IEventFactory;
import com.rentavel.hunterwallet.flux.event.IStoreEvent;
import com.rentavel.hunterwallet.wallet.payload.data.HDWallet;
import com.rentavel.hunterwallet.webservice.HunterError;
import com.rentavel.hunterwallet.webservice.entity.WalletAsset;

import java.util.HashMap;
import java.util.List;

public class WalletEventFactory implements IEventFactory {
    @Override
    public IStoreEvent createEvent(ActionType actionType, boolean isSuccess, HashMap<String, Object> dataMap) {
        switch (actionType) {
            case WalletCreateNonRepeatedEntropy:
                return new WalletCreateNonRepeatedEntropyEvent(actionType, isSuccess, (WalletCreationData) dataMap.get("RESPONSE"));

            case WalletCreateWallet:
                // The asset list cast is not checked at runtime, so its element type is not
                // verified here.
                return new WalletCreateEvent(actionType, isSuccess, (HDWallet) dataMap.get("HD_WALLET"), (List<WalletAsset>) dataMap.get("WALLET_ASSETS"));

            case WalletSwitchWallet:
                return new WalletSwitchEvent(actionType, isSuccess, (HDWallet) dataMap.get("HD_WALLET"));

            case WalletNameChange:
                return new WalletNameChangeEvent(actionType, isSuccess, (String) dataMap.get("NAME"));
            case WalletPasswordChange:
                return new WalletPasswordChangeEvent(actionType, isSuccess);
            case WalletRemoveWallet:
                // HAS_OTHER_WALLET must be present, because its Boolean is unboxed into a boolean
                // parameter and a null value throws NullPointerException.
                return new WalletRemoveEvent(actionType, isSuccess, (String) dataMap.get("SEED_HEX"),
                        (Boolean) dataMap.get("HAS_OTHER_WALLET"),
                        (String) dataMap.get("CURRENT_SEED_HEX"));
            case WalletCoinActivation:
                return new WalletCoinActivationEvent(actionType, isSuccess,
                        (List<String>) dataMap.get("ENABLED_ASSETS"),
                        (List<String>) dataMap.get("DISABLED_ASSETS"));
            case WalletP2PSend: {
                // Each inner branch returns, so this case never falls through into
                // WalletP2PSendForATM.
                if (isSuccess) {
                    return new WalletP2PSendEvent(actionType, isSuccess,
                            (String) dataMap.get("TXID"),
                            (String) dataMap.get("ASSET_ID"),
                            (String) dataMap.get("TO_ADDRESS"),
                            (Double) dataMap.get("QUANTITY"));
                } else {
                    // An ERROR_CODE entry takes priority over any service error. For example, a
                    // stored 1 gives errorCode 1 and no HunterError is attached.
                    if (dataMap.get("ERROR_CODE") != null) {
                        return new WalletP2PSendEvent(actionType, (int) dataMap.get("ERROR_CODE"));
                    } else {
                        // -1 marks a failure that is known only through the HunterError stored
                        // under WEBSERVICE_ERROR.
                        WalletP2PSendEvent event = new WalletP2PSendEvent(actionType, -1);
                        event.setServiceError((HunterError) dataMap.get("WEBSERVICE_ERROR"));
                        return event;
                    }
                }
            }
            case WalletP2PSendForATM: {
                // Same handling as WalletP2PSend, but the result is built as a
                // WalletP2PSendATMEvent.
                if (isSuccess) {
                    return new WalletP2PSendATMEvent(actionType, isSuccess,
                            (String) dataMap.get("TXID"),
                            (String) dataMap.get("ASSET_ID"),
                            (String) dataMap.get("TO_ADDRESS"),
                            (Double) dataMap.get("QUANTITY"));
                } else {
                    if (dataMap.get("ERROR_CODE") != null) {
                        return new WalletP2PSendATMEvent(actionType, (int) dataMap.get("ERROR_CODE"));
                    } else {
                        WalletP2PSendATMEvent event = new WalletP2PSendATMEvent(actionType, -1);
                        event.setServiceError((HunterError) dataMap.get("WEBSERVICE_ERROR"));
                        return event;
                    }
                }
            }
            case WalletRemoveBackupPassphrase:
                return new WalletRemoveBackupPassphraseEvent(actionType, isSuccess);
        }
        return null;
    }
}
