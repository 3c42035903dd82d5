/*
 * Loads the full asset list in the background with two separate web service requests, one for
 * crypto assets and one for tokens, and joins them with crypto first. Each request fails on its
 * own: a failed request leaves its category empty instead of aborting the whole load.
 */
package com.rentavel.hunterwallet.flux.store.asset;

import android.os.AsyncTask;

import com.rentavel.hunterwallet.wallet.ws.Asset;
import com.rentavel.hunterwallet.webservice.api.AssetApi;
import com.rentavel.hunterwallet.webservice.entity.AssetSearchResEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class InitAssetTask extends AsyncTask<Void, Void, List<Asset>> {
    private static final String TAG = "InitAssetTask";
    private List<Asset> assets;
    private AssetApi assetApi = new AssetApi();

    @Override
    protected List<Asset> doInBackground(Void... objects) {
        try {
            // get from web service
            assets = getAllAssetFromWS();
            return assets;
        } catch (Exception e) {
            e.printStackTrace();
            // Reached only when something outside the per-request catches throws, for example
            // addAll receiving a null list; callers must handle a null result.
            return null;
        }
    }

    private List<Asset> getAllAssetFromWS() throws IOException {
        // The empty defaults stay in place when a request throws, so the merge below still works.
        List<Asset> crypto = new ArrayList<>(10);
        List<Asset> token = new ArrayList<>(10);
        try {
            Response<AssetSearchResEntity> cryptoResponse = assetApi.getAssetListSync(Asset.Type.CRYPTO).execute();
            crypto = cryptoResponse.body().getAssets();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Response<AssetSearchResEntity> tokenResponse = assetApi.getAssetListSync(Asset.Type.TOKEN).execute();
            token = tokenResponse.body().getAssets();
        } catch (Exception e) {
            e.printStackTrace();
        }

        List<Asset> assets = new ArrayList<>();
        assets.addAll(crypto);
        assets.addAll(token);
        return assets;
    }
}
