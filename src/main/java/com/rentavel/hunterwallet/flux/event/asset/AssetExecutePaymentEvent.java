/*
 * Store event reporting an executed payment: transaction id, asset id, receiving address, amount,
 * a boolean the factory reads from PAYMENT_EXECUTE_API_SEPARATETLY, and a nested PaymentInfo
 * snapshot of the payment's amounts and balances. The asset factory fills every field on success
 * and passes nulls, 0.0 and false on failure, attaching the service error through the base class.
 */
package com.rentavel.hunterwallet.flux.event.asset;

import com.rentavel.hunterwallet.flux.action.ActionType;
import com.rentavel.hunterwallet.flux.event.BaseStoreEvent;
import com.rentavel.hunterwallet.room.composition.CompoAssetBalance;
import com.rentavel.hunterwallet.wallet.ws.Asset;

import java.io.Serializable;

public class AssetExecutePaymentEvent extends BaseStoreEvent  {

    private String txid;
    private String assetId;
    private String receiveAddress;
    private double amount;
    private PaymentInfo paymentInfo;
    private boolean executeAPISeparately;

    /**
     * Unlike the exchange event, quantity is a primitive double here, so callers cannot pass null;
     * the factory unboxes its Double before the call.
     */
    public AssetExecutePaymentEvent(ActionType type, boolean isSuccess , String txid, String assetId,
                                    String receiveAddress,
                                    double quantity ,
                                    PaymentInfo paymentInfo ,
                                    boolean executeAPISepatately) {
        super(type, isSuccess);
        this.txid = txid;
        this.assetId = assetId;
        this.receiveAddress = receiveAddress;
        this.amount = quantity;
        this.paymentInfo = paymentInfo;
        this.executeAPISeparately = executeAPISepatately;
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

    public PaymentInfo getPaymentInfo() {
        return paymentInfo;
    }

    public boolean isExecuteAPISeparately() {
        return executeAPISeparately;
    }

    /**
     * Serializable value holder set in one constructor call and read only through getters; it
     * pairs the paid-in asset and the target asset, each with an amount and a balance, plus the
     * destination address, a transaction time and the target Asset.
     */
    public static class PaymentInfo implements Serializable {

        /**
         * A raw long with no unit stated or checked in this class.
         */
        private long transactionTime;
        private String payToAddress;
        private CompoAssetBalance targetAssetBalance;
        /**
         * The constructor interleaves the fields in this order: target balance, paid-in amount,
         * paid-in balance, then target amount, so arguments of the same type are easy to swap.
         */
        private double paidInAssetAmount;
        private CompoAssetBalance paidInAssetBalance;
        private double targetAssetAmount;
        private Asset targetAsset;

        public PaymentInfo(long transactionTime , String payToAddress ,
                           CompoAssetBalance targetAssetBalance , double paidInAssetAmount ,
                           CompoAssetBalance paidInAssetBalance , double targetAssetAmount , Asset targetAsset) {
            this.transactionTime = transactionTime;
            this.payToAddress = payToAddress;
            this.targetAssetBalance = targetAssetBalance;
            this.paidInAssetAmount = paidInAssetAmount;
            this.paidInAssetBalance = paidInAssetBalance;
            this.targetAssetAmount = targetAssetAmount;
            this.targetAsset = targetAsset;
        }

        public long getTransactionTime(){
            return transactionTime;
        }

        public String getPayToAddress() {
            return payToAddress;
        }

        public CompoAssetBalance getTargetAssetBalance() {
            return targetAssetBalance;
        }

        public double getPaidInAssetAmount() {
            return paidInAssetAmount;
        }

        public CompoAssetBalance getPaidInAssetBalance() {
            return paidInAssetBalance;
        }

        public double getTargetAssetAmount() {
            return targetAssetAmount;
        }

        public Asset getTargetAsset() {
            return targetAsset;
        }
    }
}
