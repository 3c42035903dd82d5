/*
 * Store event carrying an exchange trial result and the two balances involved, base and major; the
 * factory sets all three only on success and passes nulls on failure, attaching the service error
 * instead.
 */
package com.rentavel.hunterwallet.flux.event.asset;

import com.rentavel.hunterwallet.flux.action.ActionType;
import com.rentavel.hunterwallet.flux.data.ExchangeResult;
import com.rentavel.hunterwallet.flux.event.BaseStoreEvent;
import com.rentavel.hunterwallet.room.composition.CompoAssetBalance;

import java.io.Serializable;

public class AssetRequestExchangeTrialEvent extends BaseStoreEvent implements Serializable {

    private ExchangeResult result;
    private CompoAssetBalance baseBalance;
    private CompoAssetBalance majorBalance;

    /**
     * The fields are assigned as given and no argument is checked, so a success event built
     * elsewhere could still carry a null payload.
     */
    public AssetRequestExchangeTrialEvent(ActionType type, boolean isSuccess , ExchangeResult result,
                                          CompoAssetBalance baseBalance ,
                                          CompoAssetBalance majorBalance ) {
        super(type, isSuccess);
        this.result = result;
        this.baseBalance = baseBalance;
        this.majorBalance = majorBalance;
    }

    public ExchangeResult getResult() {
        return result;
    }

    public CompoAssetBalance getBaseBalance() {
        return baseBalance;
    }

    public CompoAssetBalance getMajorBalance() {
        return majorBalance;
    }
}
