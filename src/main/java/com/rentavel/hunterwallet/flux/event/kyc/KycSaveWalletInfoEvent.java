/*
 * Store event for a KYC save that pairs the ProofOfIdentityInfo that was sent with the
 * WalletIdEntity that came back.
 */
package com.rentavel.hunterwallet.flux.event.kyc;

import com.rentavel.hunterwallet.flux.action.ActionType;
import com.rentavel.hunterwallet.flux.data.ProofOfIdentityInfo;
import com.rentavel.hunterwallet.flux.event.BaseStoreEvent;
import com.rentavel.hunterwallet.webservice.entity.WalletIdEntity;

public class KycSaveWalletInfoEvent extends BaseStoreEvent {
    private ProofOfIdentityInfo requestInfo;
    private WalletIdEntity response;

    /**
     * Both values are kept as given. The factory passes whatever sits under REQUEST and RESPONSE,
     * so either may be null, whether or not the action succeeded.
     */
    public KycSaveWalletInfoEvent(ActionType actionType, boolean isSuccess, ProofOfIdentityInfo requestInfo, WalletIdEntity response) {
        super(actionType, isSuccess);
        this.requestInfo = requestInfo;
        this.response = response;
    }

    public ProofOfIdentityInfo getRequestInfo() {
        return requestInfo;
    }

    public WalletIdEntity getResponse() {
        return response;
    }
}
