/*
 * Answer body listing merchant types; each nested Type pairs the typeId that merchant/search
 * filters on with its typeName.
 */
package com.rentavel.hunterwallet.webservice.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MerchantTypeResEntity {

    /**
     * Null when the "merchantTypes" key is missing; Gson fills each Type from its "typeId" and
     * "typeName" keys.
     */
    @SerializedName("merchantTypes")
    private List<Type> merchantTypes;

    public List<Type> getMerchantTypes() {
        return merchantTypes;
    }

    /**
     * One merchant type; typeId is what merchant/search takes in typeIds.
     */
    public static class Type {
        @SerializedName("typeId")
        private String typeId;
        @SerializedName("typeName")
        private String typeName;

        public String getTypeId() {
            return typeId;
        }

        public String getTypeName() {
            return typeName;
        }
    }
}
