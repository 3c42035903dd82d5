/*
 * Builds the query body for listing fund trades: a wallet, a time window, a source, an asset and
 * an action type, plus the sort field and direction. Callers set fields through the setters and
 * Gson writes them under the keys in @SerializedName; the nested enums fix the exact strings
 * allowed for source, sort field and order.
 */
package com.rentavel.hunterwallet.webservice.entity;

import com.google.gson.annotations.SerializedName;

public class FundTradeListReqEntity {

    @SerializedName("sortBy")
    private SortBy sortBy;

    @SerializedName("sortOrder")
    private SortOrder sortOrder;

    @SerializedName("appWalletId")
    private String appWalletId;

    /**
     * As primitive longs, fromTimeTS and toTimeTS are always written by Gson, as 0 when unset,
     * while unset object fields such as sortBy or assetId are left out under Gson's default of
     * skipping nulls.
     */
    @SerializedName("fromTimeTS")
    private long fromTimeTS;

    @SerializedName("toTimeTS")
    private long toTimeTS;

    @SerializedName("querySource")
    private Source querySource;

    @SerializedName("assetId")
    private String assetId;

    @SerializedName("actionType")
    private FundCalculationReqEntity.ActionType actionType;

    /**
     * Each constant serializes under its own name, so renaming a constant without its annotation
     * leaves the JSON unchanged.
     */
    public enum Source {
        @SerializedName("INPROGRESS")
        INPROGRESS,
        @SerializedName("HISTORY")
        HISTORY
    }

    /**
     * The lowercase constants name record fields to sort on; requestUtcTS matches the key of the
     * same name on each returned TradeRecord.
     */
    public enum SortBy {
        @SerializedName("requestTime")
        requestTime,
        @SerializedName("requestUtcTS")
        requestUtcTS
    }

    /**
     * Sent as the strings ASC or DESC.
     */
    public enum SortOrder {
        @SerializedName("ASC")
        ASC,
        @SerializedName("DESC")
        DESC
    }

    public SortBy getSortBy() {
        return sortBy;
    }

    public void setSortBy(SortBy sortBy) {
        this.sortBy = sortBy;
    }

    public SortOrder getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(SortOrder sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getAppWalletId() {
        return appWalletId;
    }

    public void setAppWalletId(String appWalletId) {
        this.appWalletId = appWalletId;
    }

    public long getFromTimeTS() {
        return fromTimeTS;
    }

    public void setFromTimeTS(long fromTimeTS) {
        this.fromTimeTS = fromTimeTS;
    }

    public long getToTimeTS() {
        return toTimeTS;
    }

    public void setToTimeTS(long toTimeTS) {
        this.toTimeTS = toTimeTS;
    }

    public Source getQuerySource() {
        return querySource;
    }

    public void setQuerySource(Source querySource) {
        this.querySource = querySource;
    }

    public String getAssetId() {
        return assetId;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public FundCalculationReqEntity.ActionType getActionType() {
        return actionType;
    }

    public void setActionType(FundCalculationReqEntity.ActionType actionType) {
        this.actionType = actionType;
    }
}
