package com.rentavel.hunterwallet.webservice.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MerchantLocationResEntity {

    @SerializedName("locations")
    private List<Location> locations;

    public List<Location> getLocations() {
        return locations;
    }

    /**
     * One location a merchant can be filtered by; locationId is what merchant/search takes in
     * locationIds, as Merchant.locationId refers to it.
     */
    public static class Location {
        @SerializedName("locationId")
        private String locationId;
        @SerializedName("locationName")
        private String locationName;

        public String getLocationId() {
            return locationId;
        }

        public String getLocationName() {
            return locationName;
        }
    }
}
