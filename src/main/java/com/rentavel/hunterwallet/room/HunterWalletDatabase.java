/*
 * Keeps one Room database for the whole process and adds helpers that turn web-service assets into
 * stored entities, write balances and rebuild the market and exchange-rate tables. Every helper
 * works through the six DAO accessors. Read helpers pass query results through, turn a null rate
 * into 0 and lowercase the fiat currency id before balance queries. refreshExchangeRate clears all
 * markets and rates before inserting, while refreshTickerOnly removes only the markets named in
 * its map.
 */
package com.rentavel.hunterwallet.room;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.rentavel.hunterwallet.flux.data.CurrencyRate;
import com.rentavel.hunterwallet.room.composition.CompoAssetBalance;
import com.rentavel.hunterwallet.room.dao.AssetDao;
import com.rentavel.hunterwallet.room.dao.BalanceDao;
import com.rentavel.hunterwallet.room.dao.CurrencyExchangeRateDao;
import com.rentavel.hunterwallet.room.dao.CurrencyMarketDao;
import com.rentavel.hunterwallet.room.dao.ExchangeRateDao;
import com.rentavel.hunterwallet.room.dao.MarketDao;
import com.rentavel.hunterwallet.room.entity.Balance;
import com.rentavel.hunterwallet.room.entity.CurrencyMarket;
import com.rentavel.hunterwallet.room.entity.ExchangeRate;
import com.rentavel.hunterwallet.room.entity.Market;
import com.rentavel.hunterwallet.utils.ListUtil;
import com.rentavel.hunterwallet.utils.LogUtil;
import com.rentavel.hunterwallet.wallet.multichain.data.AddressBalance;
import com.rentavel.hunterwallet.wallet.ws.Asset;
import com.rentavel.hunterwallet.webservice.picoex.entity.Ticker;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class HunterWalletDatabase extends RoomDatabase {

    private static final String TAG = HunterWalletDatabase.class.getSimpleName();

    /**
     * Shared instance, created lazily by get and kept for the life of the process.
     */
    private static HunterWalletDatabase instance;

    /**
     * The application context is used so the static field holds no Activity.
     * fallbackToDestructiveMigration lets Room drop and recreate the tables, losing stored rows,
     * when the schema version changes without a migration. allowMainThreadQueries lifts Room's
     * check, so every helper here may run on the UI thread.
     */
    public static HunterWalletDatabase get(Context context) {
        if (instance == null) {
            instance =
                    Room.databaseBuilder(
                                    context.getApplicationContext(),
                                    HunterWalletDatabase.class,
                                    "hunterwallet-database")
                            .fallbackToDestructiveMigration()
                            .allowMainThreadQueries()
                            .build();

            LogUtil.d(TAG, "Database created, version : 3");
        }

        return instance;
    }

    public abstract AssetDao assetDao();

    public abstract ExchangeRateDao exchangeRateDao();

    public abstract BalanceDao balanceDao();

    public abstract MarketDao marketDao();

    public abstract CurrencyMarketDao currencyMarketDao();

    public abstract CurrencyExchangeRateDao currencyExchangeRateDao();

    /**
     * Returns the stored row for this wallet and asset pair straight from the DAO.
     */
    public Balance getBalance(String walletId, String assetId) {
        return balanceDao().getBalance(walletId, assetId);
    }

    /**
     * A list that ListUtil.isEmpty reports empty inserts nothing; otherwise each asset is
     * converted and inserted one at a time.
     */
    public void addAssets(List<com.rentavel.hunterwallet.wallet.ws.Asset> assets) {
        if (!ListUtil.isEmpty(assets)) {
            for (com.rentavel.hunterwallet.wallet.ws.Asset asset : assets) {
                this.addAsset(asset);
            }
        }
    }

    public void addAsset(com.rentavel.hunterwallet.wallet.ws.Asset asset) {
        // The web-service asset is wrapped in the Room entity type before insertion.
        assetDao().insert(new com.rentavel.hunterwallet.room.entity.Asset(asset));
    }

    /**
     * Both tables are wiped when either input has content. So a call with an empty ticker map and
     * one token asset A still drops every ticker rate and leaves only A's token pair.
     */
    public void refreshExchangeRate(
            Map<String, Ticker> tickerList, List<com.rentavel.hunterwallet.wallet.ws.Asset> tokenWithExchange) {
        // clear before add
        if ((tickerList != null && tickerList.size() > 0)
                || (tokenWithExchange != null && tokenWithExchange.size() > 0)) {
            exchangeRateDao().deleteAll();
            marketDao().deleteAll();
        }

        if (tickerList != null && tickerList.size() > 0) {
            // add new rate
            for (String marketId : tickerList.keySet()) {
                Ticker ticker = tickerList.get(marketId);
                this.addExchangeRate(marketId, ticker);
            }
        }

        if (tokenWithExchange != null && tokenWithExchange.size() > 0) {
            for (com.rentavel.hunterwallet.wallet.ws.Asset asset : tokenWithExchange) {
                // Assets without a currency id add nothing, because addTokenAssetExchangeRate
                // checks for that.
                this.addTokenAssetExchangeRate(asset);
            }
        }
    }

    /**
     * Unlike refreshExchangeRate, only rows whose market id appears in the map are deleted and
     * re-added, so token pairs and other markets stay. A null or empty map changes nothing.
     */
    public void refreshTickerOnly(Map<String, Ticker> tickerList) {
        if (tickerList != null && tickerList.size() > 0) {
            // The keys are copied into a list because the DAO delete methods take the ids as a
            // list.
            ArrayList<String> marketIdList = new ArrayList<>(tickerList.keySet());

            exchangeRateDao().deleteExchangeRates(marketIdList);
            marketDao().deleteExchangeRates(marketIdList);

            for (String marketId : tickerList.keySet()) {
                Ticker ticker = tickerList.get(marketId);
                this.addExchangeRate(marketId, ticker);
            }
        }
    }

    public void addExchangeRate(String marketId, Ticker ticker) {
        // The market row is written before its rate row, and both use the same marketId as the
        // key.
        marketDao().insert(new Market(marketId));
        exchangeRateDao().insert(new ExchangeRate(marketId, ticker));
    }

    public void addTokenAssetExchangeRate(com.rentavel.hunterwallet.wallet.ws.Asset asset) {

        // The pair is built from the asset and currency ids. Its rate row uses pair.getId() and a
        // ticker from Ticker.newTokenTicker, so the token pair has a rate row without any live
        // ticker.
        if (asset.getCurrencyId() != null) {
            Market pair = new Market(asset.getAssetId(), asset.getCurrencyId());
            marketDao().insert(pair);

            ExchangeRate rate = new ExchangeRate(pair.getId(), Ticker.newTokenTicker());
            exchangeRateDao().insert(rate);
        }
    }

    /**
     * Each CurrencyRate supplies its own market id. A null or empty list writes nothing.
     */
    public void addCurrencyExchangeRate(List<CurrencyRate> rateList) {
        if (rateList != null && rateList.size() > 0) {
            for (CurrencyRate currencyRate : rateList) {
                this.addCurrencyExchangeRate(currencyRate.getMarketId(), currencyRate);
            }
        }
    }

    /**
     * Same pattern as addExchangeRate, but for the fiat currency tables: the market row first,
     * then the rate row keyed by the same id.
     */
    public void addCurrencyExchangeRate(String marketId, CurrencyRate currencyRate) {
        currencyMarketDao().insert(new CurrencyMarket(marketId));

        currencyExchangeRateDao()
                .insert(new com.rentavel.hunterwallet.room.entity.CurrencyExchangeRate(marketId, currencyRate));
    }

    /**
     * Skips empty input and otherwise stores one Balance row per address balance, all tagged with
     * the same walletId.
     */
    public void addBalance(String walletId, List<AddressBalance> addressBalanceList) {
        if (!ListUtil.isEmpty(addressBalanceList)) {
            for (AddressBalance addressBalance : addressBalanceList) {
                this.addBalance(walletId, addressBalance);
            }
        }
    }

    public void addBalance(String walletId, AddressBalance addressBalance) {
        Balance balance = new Balance(walletId, addressBalance);
        balanceDao().insert(balance);
    }

    /**
     * Asset here is the imported web-service type. The function returns null when nothing is
     * stored for assetId and otherwise wraps the entity.
     */
    public Asset getAsset(String assetId) {
        com.rentavel.hunterwallet.room.entity.Asset asset = assetDao().getAsset(assetId);
        if (asset != null) return new Asset(asset);

        return null;
    }

    /**
     * A null result from the DAO yields an empty list, so callers never get null.
     */
    public List<com.rentavel.hunterwallet.wallet.ws.Asset> getAllAssetList() {
        List<com.rentavel.hunterwallet.room.entity.Asset> assetList = assetDao().getAllAssetList();
        List<com.rentavel.hunterwallet.wallet.ws.Asset> wAssetList = new ArrayList<>();

        if (assetList != null) {
            for (com.rentavel.hunterwallet.room.entity.Asset asset : assetList) {
                wAssetList.add(new com.rentavel.hunterwallet.wallet.ws.Asset(asset));
            }
        }

        return wAssetList;
    }

    /**
     * A missing rate comes back from the DAO as null and is returned as 0.0, so a balance
     * multiplied by it gives 0 instead of a NullPointerException.
     */
    public Double getExchangeRate(String assetId, String currencyId) {
        Double rate = exchangeRateDao().getFinalExchangeRate(assetId, currencyId);
        return rate != null ? rate : 0;
    }

    /**
     * useAssetAsBase is passed unchanged to the DAO query, which picks the pair's direction. A
     * null result again becomes 0.0.
     */
    public Double getExchangeRateForExecutingExchange(boolean useAssetAsBase, String baseAssetId, String toCurrencyId) {
        Double rate = exchangeRateDao().getFinalExchangeRateForExecutingExchange(useAssetAsBase,baseAssetId, toCurrencyId);
        return rate != null ? rate : 0;
    }

    /**
     * Looks up a rate between two fiat currencies, with the same null-to-0.0 rule.
     */
    public Double getFiat2FiatExchangeRate(String baseFiatCurrencyId, String toFiatCurrencyId) {
        Double rate = exchangeRateDao().getFiatToFiatExchangeRate(baseFiatCurrencyId, toFiatCurrencyId);
        return rate != null ? rate : 0;
    }

    /**
     * Returns the DAO's primitive double total with no null handling.
     */
    public double getTotalFiatSummary(String walletId, String fiatCurrencyId) {
        return balanceDao().getAllAssetBalance(walletId, fiatCurrencyId);
    }

    public List<CompoAssetBalance> getAssetBalanceList(String walletId, String fiatCurrencyId) {
        // The fiat id is lowercased, so "USD" and "usd" give the same query argument. A null
        // fiatCurrencyId throws NullPointerException here.
        return balanceDao().getAllAssetBalanceList(walletId, fiatCurrencyId.toLowerCase());
    }

    public List<CompoAssetBalance> getAssetBalanceList(
            String walletId, List<String> internalIdList, String fiatCurrencyId) {
        return balanceDao()
                .getAssetBalanceList(walletId, internalIdList, fiatCurrencyId.toLowerCase());
    }

    /**
     * Same as the filtered list query, with minValue passed through as a lower bound for the DAO.
     */
    public List<CompoAssetBalance> getAssetBalanceListWithMin(String walletId, List<String> internalIdList,
                                                              String fiatCurrencyId, double minValue) {
        return balanceDao().getAssetBalanceListWithMin(walletId, internalIdList,
                fiatCurrencyId.toLowerCase(), minValue);
    }

    /**
     * Adds the useAssetAsBase flag to the minimum-value query, as in
     * getExchangeRateForExecutingExchange.
     */
    public List<CompoAssetBalance> getAssetBalanceListWithMinForExeExchange(String walletId, List<String> internalIdList,
                                                              boolean useAssetAsBase,
                                                              String fiatCurrencyId, double minValue) {
        return balanceDao().getAssetBalanceListWithMinForExeExchange(walletId, internalIdList,
                useAssetAsBase, fiatCurrencyId.toLowerCase(), minValue);
    }

    public CompoAssetBalance getAssetBalance(String walletId, String assetId, String fiatCurrencyId) {
        return balanceDao().getAssetBalance(walletId, assetId, fiatCurrencyId.toLowerCase());
    }

    /**
     * Works like getAllAssetList but limits the query to idList, and also returns an empty list
     * when the DAO gives null.
     */
    public List<com.rentavel.hunterwallet.wallet.ws.Asset> getAssetList(List<String> idList) {
        List<com.rentavel.hunterwallet.room.entity.Asset> assetList = assetDao().getAssetList(idList);
        List<com.rentavel.hunterwallet.wallet.ws.Asset> wAssetList = new ArrayList<>();
        if (assetList != null) {
            for (com.rentavel.hunterwallet.room.entity.Asset asset : assetList) {
                wAssetList.add(new com.rentavel.hunterwallet.wallet.ws.Asset(asset));
            }
        }

        return wAssetList;
    }

    public int getAssetTypeCount(List<String> idList, Asset.Type type) {
        // The enum is passed to the DAO as its name() string.
        return assetDao().queryCryptoTypeCount(idList, type.name());
    }
}
