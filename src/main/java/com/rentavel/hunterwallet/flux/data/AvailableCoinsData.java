/*
 * Holds separate asset, crypto and token lists of ChoosableAsset. Each field stays null until its
 * setter runs, and the setters store the caller's list reference rather than a copy.
 */
package com.rentavel.hunterwallet.flux.data;

import java.util.List;

public class AvailableCoinsData {
    private List<ChoosableAsset> assetList;
    private List<ChoosableAsset> cryptoList;
    private List<ChoosableAsset> tokenList;

    public List<ChoosableAsset> getAssetList() {
        return assetList;
    }

    public void setAssetList(List<ChoosableAsset> assetList) {
        this.assetList = assetList;
    }

    public List<ChoosableAsset> getCryptoList() {
        return cryptoList;
    }

    public void setCryptoList(List<ChoosableAsset> cryptoList) {
        this.cryptoList = cryptoList;
    }

    public List<ChoosableAsset> getTokenList() {
        return tokenList;
    }

    public void setTokenList(List<ChoosableAsset> tokenList) {
        this.tokenList = tokenList;
    }
}
