package com.rentavel.hunterwallet.flux.data;

import com.google.gson.annotations.SerializedName;
import com.rentavel.hunterwallet.ui.adapter.MerchantCategoryAdapter;
import com.rentavel.hunterwallet.webservice.entity.MerchantLocationResEntity;

/**
 * A selectable location filter of the merchant list. Its id is what the merchant search sends in
 * locationIds.
 */
public class MerchantLocation extends MerchantCategoryAdapter.SelectableCategory {

    @SerializedName("locationId")
    private String locationId;

    @SerializedName("locationName")
    private String locationName;

    public MerchantLocation(MerchantLocationResEntity.Location location) {
        this.locationId = location.getLocationId();
        this.locationName = location.getLocationName();
    }

    /**
     * Copies the selection state too.
     */
    public MerchantLocation(MerchantLocation location) {
        this.locationId = location.locationId;
        this.locationName = location.locationName;
        setSelected(location.isSelected());
    }

    @Override
    public String getCategoryId() {
        return locationId;
    }

    @Override
    public String getCategoryName() {
        return locationName;
    }
}
