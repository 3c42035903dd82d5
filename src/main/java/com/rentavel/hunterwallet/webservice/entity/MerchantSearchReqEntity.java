/*
 * Callers fill this body through setters before sending. getPageSize is its only getter, so a
 * caller can compare the length of a returned page with the size it asked for.
 */
package com.rentavel.hunterwallet.webservice.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Request body of merchant/search: the filters, the sort and the page wanted. Null filters are
 * left out of the JSON.
 */
public class MerchantSearchReqEntity {

    public enum SortBy {
        MerchantName,
        LocationName
    }

    /**
     * Holds locationId values of MerchantLocationResEntity.Location.
     */
    @SerializedName("locationIds")
    private List<String> locationIds;
    /**
     * Holds typeId values of MerchantTypeResEntity.Type.
     */
    @SerializedName("typeIds")
    private List<String> typeIds;
    @SerializedName("sortBy")
    private SortBy sortBy;
    /** ASC or DESC. */
    @SerializedName("sortOrder")
    private String sortOrder;
    @SerializedName("searchColumn")
    private String searchColumn;
    /** Counted from 1. */
    @SerializedName("pageNum")
    private int pageNum;
    /**
     * pageNum and pageSize are ints, so unlike the filters they are always written, as 0 if never
     * set; set both before sending.
     */
    @SerializedName("pageSize")
    private int pageSize;
    @SerializedName("languageId")
    private String languageId;

    public void setLocationIds(List<String> locationIds) {
        this.locationIds = locationIds;
    }

    public void setTypeIds(List<String> typeIds) {
        this.typeIds = typeIds;
    }

    public void setSortBy(SortBy sortBy) {
        this.sortBy = sortBy;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setSearchColumn(String searchColumn) {
        this.searchColumn = searchColumn;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    /**
     * Lets a caller detect the last page: with pageSize 20, a page of 7 merchants is the last one.
     */
    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }
}
