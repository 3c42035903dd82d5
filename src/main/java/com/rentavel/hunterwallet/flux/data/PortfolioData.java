/*
 * Groups a portfolio's total fiat value with three lists of CompoAssetBalance entries for crypto,
 * tokens and all assets. Each field is set on its own: the total is not computed from the lists,
 * and any list stays null until its setter runs.
 */
package com.rentavel.hunterwallet.flux.data;

import com.rentavel.hunterwallet.room.composition.CompoAssetBalance;

import java.util.List;

public class PortfolioData {
    /**
     * If this is never set it reads 0.0, which looks the same as a real zero total.
     */
    private double totalFiatValue;
    private List<CompoAssetBalance> cryptoBalanceList;
    private List<CompoAssetBalance> tokenBalanceList;
    private List<CompoAssetBalance> assetBalanceList;

    public double getTotalFiatValue() {
        return totalFiatValue;
    }

    public void setTotalFiatValue(double totalFiatValue) {
        this.totalFiatValue = totalFiatValue;
    }

    public List<CompoAssetBalance> getAssetBalanceList() {
        return assetBalanceList;
    }

    public void setAssetBalanceList(List<CompoAssetBalance> assetBalanceList) {
        this.assetBalanceList = assetBalanceList;
    }

    public List<CompoAssetBalance> getCryptoBalanceList() {
        return cryptoBalanceList;
    }

    public void setCryptoBalanceList(List<CompoAssetBalance> cryptoBalanceList) {
        this.cryptoBalanceList = cryptoBalanceList;
    }

    public List<CompoAssetBalance> getTokenBalanceList() {
        return tokenBalanceList;
    }

    public void setTokenBalanceList(List<CompoAssetBalance> tokenBalanceList) {
        this.tokenBalanceList = tokenBalanceList;
    }
}
