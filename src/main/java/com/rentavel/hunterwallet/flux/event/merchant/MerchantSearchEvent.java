/*
 * Store event for a merchant search, holding the request id, the request entity that was sent and
 * the response entity that came back. Each is stored as passed and is null if the factory found no
 * entry under its key.
 */
package com.rentavel.hunterwallet.flux.event.merchant;

import com.rentavel.hunterwallet.flux.action.ActionType;
import com.rentavel.hunterwallet.flux.event.BaseStoreEvent;
import com.rentavel.hunterwallet.webservice.entity.MerchantSearchReqEntity;
import com.rentavel.hunterwallet.webservice.entity.MerchantSearchResEntity;

public class MerchantSearchEvent extends BaseStoreEvent {
    private String requestId;
    private MerchantSearchReqEntity reqEntity;
    private MerchantSearchResEntity resEntity;

    public MerchantSearchEvent(ActionType actionType, boolean isSuccess, String requestId, MerchantSearchReqEntity reqEntity, MerchantSearchResEntity resEntity) {
        super(actionType, isSuccess);
        this.requestId = requestId;
        this.reqEntity = reqEntity;
        this.resEntity = resEntity;
    }

    /**
     * Returns the id the factory read from the REQUEST_ID entry of its dataMap.
     */
    public String getRequestId() {
        return requestId;
    }

    public MerchantSearchResEntity getResEntity() {
        return resEntity;
    }

    public MerchantSearchReqEntity getReqEntity() {
        return reqEntity;
    }
}
