/*
 * Request body with a location name and a language id; Gson writes both under their annotated keys
 * and skips either one left null.
 */
package com.rentavel.hunterwallet.webservice.entity;

import com.google.gson.annotations.SerializedName;

public class MerchantLocationReqEntity {
    @SerializedName("locationName")
    private String locationName;

    @SerializedName("languageId")
    private String languageId;

    public String getLanguageId() {
        return languageId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }
}
