/*
 * Store event reporting an executed exchange: transaction id, asset id, receiving address and
 * amount, which the asset factory leaves null or zero for a failed result.
 */
package com.rentavel.hunterwallet.flux.event.asset;

import com.rentavel.hunterwallet.flux.action.ActionType;
import com.rentavel.hunterwallet.flux.event.BaseStoreEvent;

public class AssetExecuteExchangeEvent extends BaseStoreEvent  {

    private String txid;
    private String assetId;
    private String receiveAddress;
    /**
     * Stored as a primitive, so an absent quantity and a zero quantity look the same.
     */
    private double amount;

    public AssetExecuteExchangeEvent(ActionType type, boolean isSuccess , String txid,
                                     String assetId,
                                     String receiveAddress,
                                     Double quantity) {
        super(type, isSuccess);
        this.txid = txid;
        this.assetId = assetId;
        this.receiveAddress = receiveAddress;
        // Accepts a boxed Double, so a missing quantity becomes 0.0 instead of throwing on
        // unboxing.
        this.amount = (quantity == null) ? 0.0 : quantity.doubleValue();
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
}
