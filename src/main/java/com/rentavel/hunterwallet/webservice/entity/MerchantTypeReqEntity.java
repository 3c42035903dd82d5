/*
 * Request body {languageId}; until setLanguageId is called Gson omits the null field and sends {}.
 */
package com.rentavel.hunterwallet.webservice.entity;

import com.google.gson.annotations.SerializedName;

public class MerchantTypeReqEntity {

    @SerializedName("languageId")
    private String languageId;

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }
}
