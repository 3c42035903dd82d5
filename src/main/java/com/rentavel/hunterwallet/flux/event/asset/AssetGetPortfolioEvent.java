package com.rentavel.hunterwallet.flux.event.asset;

import com.rentavel.hunterwallet.flux.action.ActionType;
import com.rentavel.hunterwallet.flux.data.PortfolioData;
import com.rentavel.hunterwallet.flux.event.BaseStoreEvent;

/**
 * Holds the portfolio read from the PORTFOLIO key. It is null when the key is absent.
 */
public class AssetGetPortfolioEvent extends BaseStoreEvent {

    private PortfolioData data;

    public AssetGetPortfolioEvent(ActionType type, boolean isSuccess, PortfolioData data) {
        super(type, isSuccess);
        this.data = data;
    }

    public PortfolioData getData() {
        return data;
    }
}
