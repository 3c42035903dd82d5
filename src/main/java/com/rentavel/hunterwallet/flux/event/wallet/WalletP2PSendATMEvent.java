/*
 * Store event for an ATM send. One constructor records success with the transaction id, asset,
 * receiving address and amount; the other records failure with only an error code.
 */
package com.rentavel.hunterwallet.flux.event.wallet;

import com.rentavel.hunterwallet.flux.action.ActionType;
import com.rentavel.hunterwallet.flux.event.BaseStoreEvent;

public class WalletP2PSendATMEvent extends BaseStoreEvent {
    /**
     * Value to compare against getErrorCode to recognise this named failure.
     */
    public static final int ERROR_PRIV_ADDR_NOT_EXIST = 1;

    private String txid;
    private String assetId;
    private String receiveAddress;
    private double amount;
    private int errorCode;

    public WalletP2PSendATMEvent(ActionType actionType, boolean isSuccess, String txid, String assetId, String receiveAddress, Double quantity) {
        super(actionType, isSuccess);
        this.txid = txid;
        this.assetId = assetId;
        this.receiveAddress = receiveAddress;
        // A null quantity is stored as 0, so getAmount needs no null check; a quantity of 2.5
        // stays 2.5.
        this.amount = quantity == null ? 0 : quantity;
    }

    /**
     * This constructor always records failure. The txid, asset and address stay null and the
     * amount stays 0.
     */
    public WalletP2PSendATMEvent(ActionType actionType, int errorCode) {
        super(actionType, false);
        this.errorCode = errorCode;
    }

    public String getTxid() {
        return txid;
    }

    public String getAssetId() {
        return assetId;
    }

    public String getReceiveAddress() {
        return receiveAddress;
    }

    public double getAmount() {
        return amount;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
