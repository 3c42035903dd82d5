/*
 * Maps transaction actions to store events. A refresh yields a TransactionRefreshDataEvent with
 * the updated addresses and the per-address transaction maps, an export yields a
 * TransactionExportActivityEvent with its file map, and other types yield null.
 */
package com.rentavel.hunterwallet.flux.event.transaction;

import android.net.Uri;

import com.rentavel.hunterwallet.flux.action.ActionType;
import com.rentavel.hunterwallet.flux.event.IEventFactory;
import com.rentavel.hunterwallet.flux.event.IStoreEvent;
import com.rentavel.hunterwallet.wallet.multichain.data.TransactionDetail;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TransactionEventFactory implements IEventFactory {
    @Override
    public IStoreEvent createEvent(ActionType actionType, boolean isSuccess, HashMap<String, Object> dataMap) {
        switch (actionType) {
            case TransactionRefreshData:
                // The generic casts are not checked at runtime, so a value of the wrong shape
                // under ADDRESSES or TRANSACTION_MAP fails only when its entries are read.
                return new TransactionRefreshDataEvent(actionType, isSuccess,
                        (List<String>) dataMap.get("ADDRESSES"),
                        (Map<String, LinkedHashMap<String, TransactionDetail>>) dataMap.get("TRANSACTION_MAP")
                );
            case TransactionExportActivity:
                return new TransactionExportActivityEvent(actionType, isSuccess, (Map<String, Uri>) dataMap.get("FILE_MAP"));
        }
        return null;
    }
}
