/*
 * Store event carrying the merchant locations and merchant types loaded for the category action,
 * along with the inherited action type and success flag.
 */
package com.rentavel.hunterwallet.flux.event.merchant;

import com.rentavel.hunterwallet.flux.action.ActionType;
import com.rentavel.hunterwallet.flux.data.MerchantLocation;
import com.rentavel.hunterwallet.flux.data.MerchantType;
import com.rentavel.hunterwallet.flux.event.BaseStoreEvent;

import java.util.List;

public class MerchantCategoryEvent extends BaseStoreEvent {
    private List<MerchantLocation> locations;
    private List<MerchantType> types;

    /**
     * The lists are stored by reference, not copied, so any later change to them shows through the
     * getters.
     */
    public MerchantCategoryEvent(ActionType actionType, boolean isSuccess, List<MerchantLocation> locations, List<MerchantType> types) {
        super(actionType, isSuccess);
        this.locations = locations;
        this.types = types;
    }

    public List<MerchantLocation> getLocations() {
        return locations;
    }

    public List<MerchantType> getTypes() {
        return types;
    }
}
