/*
 * Fetches, on a background thread, the data for refreshing assets: all crypto and token assets,
 * each asset's balance at the address mapped to its id, all tickers, and currency rates.
 * doInBackground returns them in one list in a fixed order (assets, balances, tickers, rates), so
 * readers pick items by index. It returns null if the asset lists, the balance step or the ticker
 * call throws. Failed currency rates become an empty list, and a failed balance becomes "0".
 */
package com.rentavel.hunterwallet.flux.store.asset;

import android.os.AsyncTask;

import com.rentavel.hunterwallet.flux.data.CurrencyRate;
import com.rentavel.hunterwallet.utils.LogUtil;
import com.rentavel.hunterwallet.wallet.multichain.data.AddressBalance;
import com.rentavel.hunterwallet.wallet.ws.Asset;
import com.rentavel.hunterwallet.webservice.api.AssetApi;
import com.rentavel.hunterwallet.webservice.api.CurrencyApi;
import com.rentavel.hunterwallet.webservice.api.WalletApi;
import com.rentavel.hunterwallet.webservice.entity.AssetSearchResEntity;
import com.rentavel.hunterwallet.webservice.entity.GetAllCurrencyRateResEntity;
import com.rentavel.hunterwallet.webservice.picoex.entity.Ticker;
import com.rentavel.hunterwallet.webservice.rpc.RpcResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class RefreshAssetTask extends AsyncTask<Void, Void, List<Object>> {
    private static final String TAG = "RefreshAssetTask";

    /**
     * Maps an asset id to the wallet address whose balances are queried for it; it must not be
     * null.
     */
    private LinkedHashMap<String, String> addressesMap;
    private List<AddressBalance> balances;
    private List<Asset> assets;
    private Map<String, Ticker> tickers;
    private List<CurrencyRate> baseCurrencyRates;

    private WalletApi walletApi = new WalletApi();
    private AssetApi assetApi = new AssetApi();
    private CurrencyApi currencyApi = new CurrencyApi();

    public RefreshAssetTask(LinkedHashMap<String, String> addressesMap) {
        this.addressesMap = addressesMap;
        this.balances = new ArrayList<>();
        this.assets = new ArrayList<>();
        this.tickers = new HashMap<>();
        this.baseCurrencyRates = new ArrayList<>();
    }

    @Override
    protected List<Object> doInBackground(Void... params) {
        try {
            assets = getAllAssetFromWS();
            balances = getAllAddressBalances(assets, addressesMap);
            // Retrofit gives a null body for a non-success HTTP status, so the tickers item can be
            // null while the other items are filled.
            Response<Map<String, Ticker>> responseTickers = assetApi.getAllTickersSync().execute();
            tickers = responseTickers.body();
            baseCurrencyRates = getAllCurrencyRates();
            // The list order is the contract with callers: index 0 assets, 1 balances, 2 tickers,
            // 3 rates.
            List<Object> resultList = new ArrayList(3);
            resultList.add(assets);
            resultList.add(balances);
            resultList.add(tickers);
            resultList.add(baseCurrencyRates);
            return resultList;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Any failure, including a null body, yields an empty list, so the rates item is never null.
     */
    private List<CurrencyRate> getAllCurrencyRates() {
        try {
            Response<GetAllCurrencyRateResEntity> response = currencyApi.getAllRates().execute();
            GetAllCurrencyRateResEntity resEntity = response.body();
            return resEntity.getCurrencyExchanges();
        } catch (Exception e) {
            LogUtil.w(TAG, "Get all exchange rate failed: " + e);
            return new ArrayList<>();
        }
    }


    /**
     * Returns exactly one balance per asset, in the same order as assets. Example: assets A and B
     * with only A mapped gives A's fetched entry (or "0"), then a "0" entry for B.
     */
    private List<AddressBalance> getAllAddressBalances(Collection<Asset> assets, LinkedHashMap<String, String> addressesMap) {
        if (addressesMap == null) {
            throw new IllegalStateException("addressesMap must not be null!");
        }

        List<AddressBalance> list = new ArrayList<>();
        // This list is cleared for each asset. When an asset has no address or its fetch fails,
        // no list is searched and the asset gets a "0" entry.
        List<AddressBalance> balances = null;
        for (Asset asset : assets) {
            balances = null;
            if (addressesMap.get(asset.getId()) != null) {
                try {
                    RpcResponse<List<AddressBalance>> rpcResponseRes = walletApi.getAddressBalancesSync(addressesMap.get(asset.getId())).execute().body();
                    balances = rpcResponseRes.getResult();
                } catch (Exception e) {
                    LogUtil.w(TAG, "init asset '" + asset.getId() + "' fail");
                }
            }
            AddressBalance addressBalance = null;
            if (balances != null) {
                for (AddressBalance balance : balances) {
                    // Takes the first entry whose name equals the asset id; other assets held at
                    // the same address are ignored.
                    if (balance.getName().equals(asset.getId())) {
                        addressBalance = balance;
                        break;
                    }
                }
            }
            if (addressBalance == null) {
                addressBalance = new AddressBalance();
                // The default quantity is the string "0", matching the string form used for
                // quantities.
                addressBalance.setQty("0");
                addressBalance.setName(asset.getId());
            }
            list.add(addressBalance);
        }
        return list;
    }

    /**
     * Cryptos come first, then tokens. A null body on either call throws, and doInBackground turns
     * that into a null result.
     */
    private List<Asset> getAllAssetFromWS() throws IOException {
        Response<AssetSearchResEntity> responseCrypto = assetApi.getAssetListSync(Asset.Type.CRYPTO).execute();
        List<Asset> cryptos = responseCrypto.body().getAssets();

        Response<AssetSearchResEntity> responseToken = assetApi.getAssetListSync(Asset.Type.TOKEN).execute();
        List<Asset> tokens = responseToken.body().getAssets();

        List<Asset> assets = new ArrayList<>();
        assets.addAll(cryptos);
        assets.addAll(tokens);

        return assets;
    }
}
