/*
 * Holds one trading pair's base and major asset ids and names plus three amount limits. Gson fills
 * it from JSON whose keys match the SerializedName values, or the full constructor sets every
 * field at once. Nothing here checks that the minimum, alert and maximum limits are in order or
 * related.
 */
package com.rentavel.hunterwallet.flux.data;

import com.google.gson.annotations.SerializedName;

public class PairSearchedById {
    @SerializedName("baseAssetId")
    private String baseAssetId;
    @SerializedName("baseAssetName")
    private String baseAssetName;
    @SerializedName("majorAssetId")
    private String majorAssetId;
    @SerializedName("majorAssetName")
    private String majorAssetName;
    /**
     * The limits are primitive doubles, so when a key is missing from the JSON they stay at 0.0
     * and never become null.
     */
    @SerializedName("limitMinAmt")
    private double limitMinAmt;
    @SerializedName("limitAlertAmt")
    private double limitAlertAmt;
    @SerializedName("limitMaxAmt")
    private double limitMaxAmt;

    public PairSearchedById(String baseAssetId, String baseAssetName, String majorAssetId, String majorAssetName, double limitMinAmt, double limitAlertAmt, double limitMaxAmt) {
        this.baseAssetId = baseAssetId;
        this.baseAssetName = baseAssetName;
        this.majorAssetId = majorAssetId;
        this.majorAssetName = majorAssetName;
        this.limitMinAmt = limitMinAmt;
        this.limitAlertAmt = limitAlertAmt;
        this.limitMaxAmt = limitMaxAmt;
    }

    /**
     * Gson can build instances through this no-argument constructor. Each field then keeps its
     * default value until the JSON or a setter supplies one.
     */
    public PairSearchedById() {
    }

    public String getBaseAssetId() {
        return baseAssetId;
    }

    public void setBaseAssetId(String baseAssetId) {
        this.baseAssetId = baseAssetId;
    }

    public String getBaseAssetName() {
        return baseAssetName;
    }

    public void setBaseAssetName(String baseAssetName) {
        this.baseAssetName = baseAssetName;
    }

    public String getMajorAssetId() {
        return majorAssetId;
    }

    public void setMajorAssetId(String majorAssetId) {
        this.majorAssetId = majorAssetId;
    }

    public String getMajorAssetName() {
        return majorAssetName;
    }

    public void setMajorAssetName(String majorAssetName) {
        this.majorAssetName = majorAssetName;
    }

    public double getLimitMinAmt() {
        return limitMinAmt;
    }

    public void setLimitMinAmt(double limitMinAmt) {
        this.limitMinAmt = limitMinAmt;
    }

    public double getLimitAlertAmt() {
        return limitAlertAmt;
    }

    public void setLimitAlertAmt(double limitAlertAmt) {
        this.limitAlertAmt = limitAlertAmt;
    }

    public double getLimitMaxAmt() {
        return limitMaxAmt;
    }

    /**
     * Takes an int, which Java widens to double on assignment. For example, 500 is stored as
     * 500.0.
     */
    public void setLimitMaxAmt(int limitMaxAmt) {
        this.limitMaxAmt = limitMaxAmt;
    }
}
