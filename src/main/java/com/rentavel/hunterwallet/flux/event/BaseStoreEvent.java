/*
 * Shared base for store events: the action type and success flag are fixed at construction, while
 * a service error and a network-connected flag can be attached afterwards through setters.
 */
package com.rentavel.hunterwallet.flux.event;

import com.rentavel.hunterwallet.flux.action.ActionType;
import com.rentavel.hunterwallet.webservice.HunterError;

import java.io.Serializable;

public abstract class BaseStoreEvent implements IStoreEvent , Serializable {

    /**
     * Null unless a producer calls setServiceError; the asset factory sets it only on failed
     * exchange-trial, exchange-execute and payment-execute results.
     */
    private HunterError serviceError;
    private boolean isSuccess;
    /**
     * Defaults to false until setNetworkConnected is called.
     */
    private boolean isNetworkConnected;

    private ActionType actionType;

    public BaseStoreEvent(ActionType actionType , boolean isSuccess) {
        this.actionType = actionType;
        this.isSuccess = isSuccess;
    }

    public HunterError getServiceError() {
        return serviceError;
    }

    public void setServiceError(HunterError serviceError) {
        this.serviceError = serviceError;
    }

    @Override
    public ActionType getType() {
        return actionType;
    }

    @Override
    public boolean isSuccess() {
        return isSuccess;
    }

    public boolean isNetworkConnected() {
        return isNetworkConnected;
    }

    public void setNetworkConnected(boolean networkConnected) {
        isNetworkConnected = networkConnected;
    }

}
