/*
 * Answer body whose "assets" key Gson reads into a list of Asset; the list is null when the key is
 * absent.
 */
package com.rentavel.hunterwallet.webservice.entity;

import com.google.gson.annotations.SerializedName;
import com.rentavel.hunterwallet.wallet.ws.Asset;

import java.util.List;

public class AssetSearchResEntity {

    @SerializedName("assets")
    private List<Asset> assets;

    public List<Asset> getAssets() {
        return assets;
    }
}
