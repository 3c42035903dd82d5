package com.rentavel.hunterwallet.flux.data;

import com.google.gson.annotations.SerializedName;
import com.rentavel.hunterwallet.ui.adapter.MerchantCategoryAdapter;
import com.rentavel.hunterwallet.webservice.entity.MerchantTypeResEntity;

/**
 * A merchant type, both as a selectable filter of the merchant list (its id is sent in typeIds)
 * and as an entry of Merchant.merchantTypeMapping.
 */
public class MerchantType extends MerchantCategoryAdapter.SelectableCategory {

    @SerializedName("typeId")
    private String typeId;

    @SerializedName("typeName")
    private String typeName;

    public MerchantType(MerchantTypeResEntity.Type type) {
        this.typeId = type.getTypeId();
        this.typeName = type.getTypeName();
    }

    /**
     * Copies the selection state too.
     */
    public MerchantType(MerchantType type) {
        this.typeId = type.typeId;
        this.typeName = type.typeName;
        setSelected(type.isSelected());
    }

    public String getTypeName() {
        return typeName;
    }

    @Override
    public String getCategoryId() {
        return typeId;
    }

    @Override
    public String getCategoryName() {
        return typeName;
    }
}
