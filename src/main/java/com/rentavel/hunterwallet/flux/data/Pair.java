/*
 * Names a trading pair by the ids and display names of its base and major assets, each stored
 * under the JSON key of the same name for Gson.
 */
package com.rentavel.hunterwallet.flux.data;

import com.google.gson.annotations.SerializedName;

public class Pair {

    @SerializedName("baseAssetId")
    private String baseAssetId;
    @SerializedName("baseAssetName")
    private String baseAssetName;
    @SerializedName("majorAssetId")
    private String majorAssetId;
    @SerializedName("majorAssetName")
    private String majorAssetName;

    /**
     * Arguments go base id, base name, major id, major name; all four are strings, so swapped
     * arguments still compile and are stored in the wrong fields.
     */
    public Pair(String baseAssetId, String baseAssetName, String majorAssetId, String majorAssetName) {
        this.baseAssetId = baseAssetId;
        this.baseAssetName = baseAssetName;
        this.majorAssetId = majorAssetId;
        this.majorAssetName = majorAssetName;
    }

    /**
     * Leaves all four fields null until the setters fill them.
     */
    public Pair() {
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
}
