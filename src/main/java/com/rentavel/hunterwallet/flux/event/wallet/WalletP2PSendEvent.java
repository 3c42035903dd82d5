/*
 * Store event for a peer-to-peer send. The success constructor records the transaction id, asset
 * id, receiving address and amount, while the failure constructor records only an error code.
 */
package com.rentavel.hunterwallet.flux.event.wallet;

import com.rentavel.hunterwallet.flux.action.ActionType;
import com.rentavel.hunterwallet.flux.event.BaseStoreEvent;

public class WalletP2PSendEvent extends BaseStoreEvent {
    public static final int ERROR_PRIV_ADDR_NOT_EXIST = 1;

    private String txid;
    private String assetId;
    private String receiveAddress;
    private double amount;
    private int errorCode;

    public WalletP2PSendEvent(ActionType actionType, boolean isSuccess, String txid, String assetId, String receiveAddress, Double quantity) {
        super(actionType, isSuccess);
        this.txid = txid;
        this.assetId = assetId;
        this.receiveAddress = receiveAddress;
        // Unboxing a null Double would throw, so a null quantity becomes an amount of 0.
        this.amount = quantity == null ? 0 : quantity;
    }

    /**
     * The success flag is fixed to false, and the other fields keep their defaults: null strings
     * and an amount of 0. On the success path errorCode stays 0.
     */
    public WalletP2PSendEvent(ActionType actionType, int errorCode) {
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
