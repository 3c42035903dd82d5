/*
 * Carries the deposit assets the user can pick, taken from the ASSET_LIST map entry for
 * FundRequestDepositSelectableCrypto. Each entry bundles an Asset with its balance and its
 * DepositValidListResEntity.ValidAsset. getAssetList projects the entries down to their Asset
 * objects for callers that need only those.
 */
package com.rentavel.hunterwallet.flux.event.fund;

import com.rentavel.hunterwallet.flux.action.ActionType;
import com.rentavel.hunterwallet.flux.event.BaseStoreEvent;
import com.rentavel.hunterwallet.room.composition.CompoAssetBalance;
import com.rentavel.hunterwallet.wallet.ws.Asset;
import com.rentavel.hunterwallet.webservice.entity.DepositValidListResEntity;

import java.util.ArrayList;
import java.util.List;

public class FundDepositSelectableCryptoEvent extends BaseStoreEvent {
    private List<SelectableAsset> selectableCryptoList;

    public FundDepositSelectableCryptoEvent(ActionType actionType, boolean isOk, List<SelectableAsset> selectableCryptoList) {
        super(actionType, isOk);
        this.selectableCryptoList = selectableCryptoList;
    }

    public List<SelectableAsset> getSelectableCryptoList() {
        return selectableCryptoList;
    }

    /**
     * Builds a new list sized to the input and keeps the input order, adding null assets as they
     * are. A null selectableCryptoList throws NullPointerException on size().
     */
    public List<Asset> getAssetList() {
        List<Asset> list = new ArrayList<>(selectableCryptoList.size());
        for (SelectableAsset selectableAsset : selectableCryptoList) {
            list.add(selectableAsset.getAsset());
        }
        return list;
    }

    /**
     * Ties one Asset to its CompoAssetBalance and its valid-deposit entry, so these stay aligned.
     * The withdrawal counterpart has no balance field.
     */
    public static class SelectableAsset {
        private Asset asset;
        private CompoAssetBalance assetBalance;
        private DepositValidListResEntity.ValidAsset validAsset;

        public SelectableAsset(Asset asset, CompoAssetBalance assetBalance, DepositValidListResEntity.ValidAsset validAsset) {
            this.asset = asset;
            this.assetBalance = assetBalance;
            this.validAsset = validAsset;
        }

        public Asset getAsset() {
            return asset;
        }

        public CompoAssetBalance getAssetBalance() {
            return assetBalance;
        }

        public DepositValidListResEntity.ValidAsset getValidAsset() {
            return validAsset;
        }
    }
}
