/*
 * Carries the withdrawal assets the user can pick, taken from the ASSET_LIST map entry for
 * FundRequestWithdrawalSelectableCrypto. Each entry pairs an Asset with its
 * WithdrawValidListResEntity.ValidAsset, and getAssetList extracts just the assets.
 */
package com.rentavel.hunterwallet.flux.event.fund;

import com.rentavel.hunterwallet.flux.action.ActionType;
import com.rentavel.hunterwallet.flux.event.BaseStoreEvent;
import com.rentavel.hunterwallet.wallet.ws.Asset;
import com.rentavel.hunterwallet.webservice.entity.WithdrawValidListResEntity;

import java.util.ArrayList;
import java.util.List;

public class FundWithdrawalSelectableCryptoEvent extends BaseStoreEvent {
    private List<SelectableAsset> selectableCryptoList;

    public FundWithdrawalSelectableCryptoEvent(ActionType actionType, boolean isOk, List<SelectableAsset> selectableCryptoList) {
        super(actionType, isOk);
        this.selectableCryptoList = selectableCryptoList;
    }

    public List<SelectableAsset> getSelectableCryptoList() {
        return selectableCryptoList;
    }

    /**
     * Builds a new list sized to the input and keeps the input order. A null selectableCryptoList
     * throws NullPointerException on size().
     */
    public List<Asset> getAssetList() {
        List<Asset> list = new ArrayList<>(selectableCryptoList.size());
        for (SelectableAsset selectableAsset : selectableCryptoList) {
            list.add(selectableAsset.getAsset());
        }
        return list;
    }

    /**
     * Pairs one Asset with its valid-withdrawal entry. Unlike the deposit version, it carries no
     * balance.
     */
    public static class SelectableAsset {
        private Asset asset;
        private WithdrawValidListResEntity.ValidAsset validAsset;

        public SelectableAsset(Asset asset, WithdrawValidListResEntity.ValidAsset validAsset) {
            this.asset = asset;
            this.validAsset = validAsset;
        }

        public Asset getAsset() {
            return asset;
        }

        public WithdrawValidListResEntity.ValidAsset getValidAsset() {
            return validAsset;
        }
    }
}
