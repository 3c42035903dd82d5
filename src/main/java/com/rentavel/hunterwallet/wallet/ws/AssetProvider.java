/*
 * Read-only view of an asset's id, name, icon URL and kind, implemented by Asset.
 */
package com.rentavel.hunterwallet.wallet.ws;

public interface AssetProvider {

    String getAssetId();
    String getAssetName();
    String getIconUrl();
    Asset.Type getAssetType();

}
