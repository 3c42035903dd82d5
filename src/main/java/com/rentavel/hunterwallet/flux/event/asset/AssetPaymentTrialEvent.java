/*
 * Store event carrying a payment trial: the result for one specific asset, a list of per-asset
 * results, and three limit values.
 */
package com.rentavel.hunterwallet.flux.event.asset;

import com.rentavel.hunterwallet.flux.action.ActionType;
import com.rentavel.hunterwallet.flux.data.PaymentResultItem;
import com.rentavel.hunterwallet.flux.event.BaseStoreEvent;

import java.util.List;

public class AssetPaymentTrialEvent extends BaseStoreEvent {

    private PaymentResultItem specificAssetResult;
    private List<PaymentResultItem> assetExchanges;

    /**
     * The limits are copied as given; nothing here checks that min ≤ alert ≤ max or rejects
     * negative values.
     */
    private double baseLimitMin;
    private double baseLimitAlert;
    private double baseLimitMax;

    /**
     * The limits are primitive doubles, so the factory's Double arguments must be non-null, while
     * the two result fields may be null.
     */
    public AssetPaymentTrialEvent(ActionType type, boolean isSuccess, PaymentResultItem specificAssetResult , List<PaymentResultItem> assetExchanges , double baseLimitMin , double baseLimitAlert , double baseLimitMax) {
        super(type , isSuccess);
        this.specificAssetResult = specificAssetResult;
        this.assetExchanges = assetExchanges;
        this.baseLimitMin = baseLimitMin;
        this.baseLimitAlert = baseLimitAlert;
        this.baseLimitMax = baseLimitMax;
    }

    public List<PaymentResultItem> getAssetExchanges() {
        return assetExchanges;
    }

    public PaymentResultItem getSpecificAssetResult() {
        return specificAssetResult;
    }

    public double getBaseLimitMin() {
        return baseLimitMin;
    }

    public double getBaseLimitAlert() {
        return baseLimitAlert;
    }

    public double getBaseLimitMax() {
        return baseLimitMax;
    }
}
