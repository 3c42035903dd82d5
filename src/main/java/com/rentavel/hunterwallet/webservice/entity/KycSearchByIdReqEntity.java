package com.rentavel.hunterwallet.webservice.entity;

/**
 * Request body of kyc/searchById, {walletId}.
 */
public class KycSearchByIdReqEntity extends WalletIdEntity {

    public KycSearchByIdReqEntity(String walletId) {
        super(walletId);
    }
}
