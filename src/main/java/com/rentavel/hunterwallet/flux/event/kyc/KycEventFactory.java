/*
 * Turns a finished KYC action into a store event. createEvent switches on the action type, reads
 * typed values from the string-keyed dataMap, and returns a KycGetWalletInfoEvent or a
 * KycSaveWalletInfoEvent; any other type returns null.
 */
package com.rentavel.hunterwallet.flux.event.kyc;

import com.rentavel.hunterwallet.flux.action.ActionType;
import com.rentavel.hunterwallet.flux.data.ProofOfIdentityInfo;
import com.rentavel.hunterwallet.flux.data.WalletInfo;
import com.rentavel.hunterwallet.flux.event.IEventFactory;
import com.rentavel.hunterwallet.flux.event.IStoreEvent;
import com.rentavel.hunterwallet.webservice.HunterError;
import com.rentavel.hunterwallet.webservice.entity.WalletIdEntity;

import java.util.HashMap;

public class KycEventFactory implements IEventFactory {
    @Override
    public IStoreEvent createEvent(ActionType actionType, boolean isSuccess, HashMap<String, Object> dataMap) {
        switch (actionType) {
            case KycGetWalletInfo:
                // A failed fetch carries no wallet info. It carries only the HunterError stored
                // under WEBSERVICE_ERROR, which is attached after the event is constructed.
                if (isSuccess) {
                    return new KycGetWalletInfoEvent(actionType, isSuccess, (WalletInfo) dataMap.get("WALLET_INFO"));
                } else {
                    KycGetWalletInfoEvent event = new KycGetWalletInfoEvent(actionType, isSuccess, null);
                    event.setServiceError((HunterError) dataMap.get("WEBSERVICE_ERROR"));
                    return event;
                }
            case KycSaveWalletInfo:
                // Success and failure use the same constructor here, so a key missing from the map
                // just leaves that field null.
                return new KycSaveWalletInfoEvent(actionType, isSuccess, (ProofOfIdentityInfo) dataMap.get("REQUEST"), (WalletIdEntity) dataMap.get("RESPONSE"));
        }
        return null;
    }
}
