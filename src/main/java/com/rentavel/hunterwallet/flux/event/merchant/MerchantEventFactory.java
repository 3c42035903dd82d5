/*
 * Builds merchant store events from an action type, a success flag and a string-keyed dataMap. A
 * search becomes a MerchantSearchEvent, a category load becomes a MerchantCategoryEvent, and any
 * other type yields null.
 */
package com.rentavel.hunterwallet.flux.event.merchant;

import com.rentavel.hunterwallet.flux.action.ActionType;
import com.rentavel.hunterwallet.flux.data.MerchantLocation;
import com.rentavel.hunterwallet.flux.data.MerchantType;
import com.rentavel.hunterwallet.flux.event.IEventFactory;
import com.rentavel.hunterwallet.flux.event.IStoreEvent;
import com.rentavel.hunterwallet.webservice.entity.MerchantSearchReqEntity;
import com.rentavel.hunterwallet.webservice.entity.MerchantSearchResEntity;

import java.util.HashMap;
import java.util.List;

public class MerchantEventFactory implements IEventFactory {
    @Override
    public IStoreEvent createEvent(ActionType actionType, boolean isSuccess, HashMap<String, Object> dataMap) {
        // Both branches build their event the same way for success and failure. On failure the
        // fields hold whatever the map contains, and a missing key gives null.
        switch (actionType) {
            case MerchantSearchData:
                return new MerchantSearchEvent(actionType, isSuccess,
                        (String) dataMap.get("REQUEST_ID"),
                        (MerchantSearchReqEntity) dataMap.get("MERCHANT_SEARCH_REQ"),
                        (MerchantSearchResEntity) dataMap.get("MERCHANT_SEARCH_RES")
                );
            case MerchantCategoryData:
                // The list casts are not checked at runtime, so a list with the wrong element type
                // only fails when its items are read.
                return new MerchantCategoryEvent(actionType, isSuccess,
                        (List<MerchantLocation>) dataMap.get("MERCHANT_LOCATIONS"),
                        (List<MerchantType>) dataMap.get("MERCHANT_TYPES")
                );
        }
        return null;
    }
}
