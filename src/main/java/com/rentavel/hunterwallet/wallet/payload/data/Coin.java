package com.rentavel.hunterwallet.wallet.payload.data;

/**
 * One coin enabled in an HDWallet. Only the BIP44 coin type is stored; the asset id comes from
 * the mapping HDWallet.putAssetIdMapping fills, and is null until that asset is mapped.
 */
public class Coin {

    private int coinType;

    public Coin(int coinType) {
        this.coinType = coinType;
    }

    public int getCoinType() {
        return coinType;
    }

    public String getAssetId() {
        return HDWallet.getAssetIdFromCoinType(coinType);
    }
}
