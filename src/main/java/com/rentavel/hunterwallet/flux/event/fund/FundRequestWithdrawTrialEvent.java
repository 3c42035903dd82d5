/*
 * Holds the FundCalculationResEntity, receive amount and CompoAssetBalance that FundEventFactory
 * reads from the RESPONSE, RECEIVE_AMOUNT and ASSET_BALANCE entries for FundRequestWithdrawTrial.
 */
package com.rentavel.hunterwallet.flux.event.fund;

import com.rentavel.hunterwallet.flux.action.ActionType;
import com.rentavel.hunterwallet.flux.event.BaseStoreEvent;
import com.rentavel.hunterwallet.room.composition.CompoAssetBalance;
import com.rentavel.hunterwallet.webservice.entity.FundCalculationResEntity;

public class FundRequestWithdrawTrialEvent extends BaseStoreEvent {
    private FundCalculationResEntity resEntity;
    /**
     * A primitive, so it is never null. The factory's (double) cast unboxes the map value and
     * fails before construction if the entry is missing.
     */
    private double receiveAmount;
    private CompoAssetBalance assetBalance;

    public FundRequestWithdrawTrialEvent(ActionType actionType, boolean isOk, FundCalculationResEntity resEntity, double receiveAmount, CompoAssetBalance assetBalance) {
        super(actionType, isOk);
        this.resEntity = resEntity;
        this.receiveAmount = receiveAmount;
        this.assetBalance = assetBalance;
    }

    public FundCalculationResEntity getResEntity() {
        return resEntity;
    }

    public double getReceiveAmount() {
        return receiveAmount;
    }

    public CompoAssetBalance getAssetBalance() {
        return assetBalance;
    }
}
