/*
 * Reads a list of assets for withdrawal from JSON. The outer object holds only the "assets" array,
 * and Gson builds one ValidAsset per element from the list's declared element type. Each
 * ValidAsset carries an id, a name, an asset type, a wallet address and minimum and maximum
 * amounts.
 */
package com.rentavel.hunterwallet.webservice.entity;

import com.google.gson.annotations.SerializedName;
import com.rentavel.hunterwallet.wallet.ws.Asset;

import java.util.List;

public class WithdrawValidListResEntity {
    /**
     * Null if the reply has no "assets" key; an empty array gives an empty list instead.
     */
    @SerializedName("assets")
    private List<ValidAsset> assets;

    public List<ValidAsset> getAssets() {
        return assets;
    }

    public void setAssets(List<ValidAsset> assets) {
        this.assets = assets;
    }

    /**
     * Declared static, so it can be instantiated, by Gson or by callers, without an enclosing
     * WithdrawValidListResEntity.
     */
    public static class ValidAsset {
        @SerializedName("assetId")
        private String assetId;
        @SerializedName("assetName")
        private String assetName;
        @SerializedName("assetType")
        private Asset.Type assetType;
        @SerializedName("withdrawRequestWalletAddr")
        private String withdrawRequestWalletAddr;
        /**
         * Both limits are primitive doubles, so a missing key reads as 0.0. A reply lacking
         * "withdrawMaxAmt" therefore gives a maximum of 0.0, and nothing here checks that the
         * minimum is at most the maximum.
         */
        @SerializedName("withdrawMinAmt")
        private double withdrawMinAmt;
        @SerializedName("withdrawMaxAmt")
        private double withdrawMaxAmt;

        public String getAssetId() {
            return assetId;
        }

        public void setAssetId(String assetId) {
            this.assetId = assetId;
        }

        public Asset.Type getAssetType() {
            return assetType;
        }

        public void setAssetType(Asset.Type assetType) {
            this.assetType = assetType;
        }

        public String getAssetName() {
            return assetName;
        }

        public void setAssetName(String assetName) {
            this.assetName = assetName;
        }

        public String getWithdrawRequestWalletAddr() {
            return withdrawRequestWalletAddr;
        }

        public void setWithdrawRequestWalletAddr(String withdrawRequestWalletAddr) {
            this.withdrawRequestWalletAddr = withdrawRequestWalletAddr;
        }

        public double getWithdrawMinAmt() {
            return withdrawMinAmt;
        }

        public void setWithdrawMinAmt(double withdrawMinAmt) {
            this.withdrawMinAmt = withdrawMinAmt;
        }

        public double getWithdrawMaxAmt() {
            return withdrawMaxAmt;
        }

        public void setWithdrawMaxAmt(double withdrawMaxAmt) {
            this.withdrawMaxAmt = withdrawMaxAmt;
        }
    }

}
