/*
 * Store event announcing a base currency change and carrying the chosen fiat unit, which the asset
 * factory reads from the BASE_CURRENCY parameter.
 */
package com.rentavel.hunterwallet.flux.event.asset;

import com.rentavel.hunterwallet.flux.action.ActionType;
import com.rentavel.hunterwallet.flux.data.FiatUnit;
import com.rentavel.hunterwallet.flux.event.BaseStoreEvent;

public class AssetChangeBaseCurrencyEvent extends BaseStoreEvent {

    private FiatUnit fiatUnit;

    public AssetChangeBaseCurrencyEvent(ActionType type, boolean isSuccess ,  FiatUnit fiatUnit) {
        super(type, isSuccess);
        this.fiatUnit = fiatUnit;
    }

    public FiatUnit getFiatUnit() {
        return fiatUnit;
    }
}
