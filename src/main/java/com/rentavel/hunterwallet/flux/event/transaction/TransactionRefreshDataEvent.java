/*
 * Store event for a transaction refresh. It holds the list of updated addresses and a map from a
 * string key to a LinkedHashMap of TransactionDetail values, also keyed by string.
 */
package com.rentavel.hunterwallet.flux.event.transaction;

import com.rentavel.hunterwallet.flux.action.ActionType;
import com.rentavel.hunterwallet.flux.event.BaseStoreEvent;
import com.rentavel.hunterwallet.wallet.multichain.data.TransactionDetail;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TransactionRefreshDataEvent extends BaseStoreEvent {
    private List<String> updatedAddresses;
    /**
     * The inner LinkedHashMap keeps insertion order, so iterating over it returns the details in
     * the order they were added.
     */
    private Map<String, LinkedHashMap<String, TransactionDetail>> transactionMap;

    public TransactionRefreshDataEvent(ActionType actionType, boolean isSuccess, List<String> updatedAddresses, Map<String, LinkedHashMap<String, TransactionDetail>> transactionMap) {
        super(actionType, isSuccess);
        this.updatedAddresses = updatedAddresses;
        this.transactionMap = transactionMap;
    }

    public List<String> getUpdatedAddresses() {
        return updatedAddresses;
    }

    public Map<String, LinkedHashMap<String, TransactionDetail>> getTransactionMap() {
        return transactionMap;
    }
}
