/*
 * Keeps the wallet's asset list, balances, exchange rates and base fiat currency in the local Room
 * database, and answers flux actions about them. Each AssetAction reaches onAction, which switches
 * on its type to one handler. The handler reads its inputs from the action's data by string key,
 * then queries the database directly or calls a web API, and ends by dispatching a success or fail
 * event tagged with the action type. That event carries a map built from key and value pairs.
 * Almost every query is priced in currentFiatUnit, which is loaded from preferences at
 * construction and changed only by changeBaseCurrency; exchange and payment execution run as tasks
 * on one shared executor.
 */
package com.rentavel.hunterwallet.flux.store.asset;

import android.content.Context;

import com.rentavel.hunterwallet.flux.IDispatcher;
import com.rentavel.hunterwallet.flux.action.ActionType;
import com.rentavel.hunterwallet.flux.action.IAction;
import com.rentavel.hunterwallet.flux.action.factory.AllStoreAction;
import com.rentavel.hunterwallet.flux.action.factory.AssetAction;
import com.rentavel.hunterwallet.flux.data.AssetPairItem;
import com.rentavel.hunterwallet.flux.data.AvailableCoinsData;
import com.rentavel.hunterwallet.flux.data.ChoosableAsset;
import com.rentavel.hunterwallet.flux.data.ExchangeRecord;
import com.rentavel.hunterwallet.flux.data.ExchangeResult;
import com.rentavel.hunterwallet.flux.data.FiatUnit;
import com.rentavel.hunterwallet.flux.data.OrderType;
import com.rentavel.hunterwallet.flux.data.Pair;
import com.rentavel.hunterwallet.flux.data.PairSearchedById;
import com.rentavel.hunterwallet.flux.data.PaymentResultItem;
import com.rentavel.hunterwallet.flux.data.PortfolioData;
import com.rentavel.hunterwallet.flux.data.Reservation;
import com.rentavel.hunterwallet.flux.event.IEventFactory;
import com.rentavel.hunterwallet.flux.event.asset.AssetEventFactory;
import com.rentavel.hunterwallet.flux.event.asset.AssetExecutePaymentEvent;
import com.rentavel.hunterwallet.flux.event.asset.PaymentCalculationItem;
import com.rentavel.hunterwallet.flux.store.Store;
import com.rentavel.hunterwallet.flux.store.wallet.WalletStore;
import com.rentavel.hunterwallet.gson.GsonInstance;
import com.rentavel.hunterwallet.room.HunterWalletDatabase;
import com.rentavel.hunterwallet.room.composition.CompoAssetBalance;
import com.rentavel.hunterwallet.utils.ListUtil;
import com.rentavel.hunterwallet.utils.LogUtil;
import com.rentavel.hunterwallet.utils.PrefsUtil;
import com.rentavel.hunterwallet.wallet.multichain.data.AddressBalance;
import com.rentavel.hunterwallet.wallet.payload.data.Coin;
import com.rentavel.hunterwallet.wallet.payload.data.HDWallet;
import com.rentavel.hunterwallet.wallet.ws.Asset;
import com.rentavel.hunterwallet.webservice.HunterError;
import com.rentavel.hunterwallet.webservice.api.AssetApi;
import com.rentavel.hunterwallet.webservice.api.FundApi;
import com.rentavel.hunterwallet.webservice.api.WalletApi;
import com.rentavel.hunterwallet.webservice.entity.AssetPairSearchResEntity;
import com.rentavel.hunterwallet.webservice.entity.ExchangeCalculationReqEntity;
import com.rentavel.hunterwallet.webservice.entity.ExchangeCalculationResEntity;
import com.rentavel.hunterwallet.webservice.entity.ExchangeCurrencyPriceReqEntity;
import com.rentavel.hunterwallet.webservice.entity.ExchangeMaxReqEntity;
import com.rentavel.hunterwallet.webservice.entity.ExchangeMaxResEntity;
import com.rentavel.hunterwallet.webservice.entity.GetExchangeHistoryReqEntity;
import com.rentavel.hunterwallet.webservice.entity.GetExchangeHistoryResEntity;
import com.rentavel.hunterwallet.webservice.entity.PaymentCalculationReqEntity;
import com.rentavel.hunterwallet.webservice.entity.PaymentCalculationResEntity;
import com.rentavel.hunterwallet.webservice.picoex.entity.Ticker;
import com.rentavel.hunterwallet.webservice.rpc.RpcResponse;
import com.rentavel.hunterwallet.webservice.subscriber.HttpSubscriber;
import com.rentavel.hunterwallet.webservice.subscriber.HunterWsSubscribe;
import com.rentavel.hunterwallet.webservice.subscriber.MultichainSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

public class AssetStore extends Store<AssetAction> {
    private static final String TAG = "AssetStore";

    /**
     * Local store for assets, balances and rates; every public getter and most handlers read or
     * write through it rather than keeping their own copies.
     */
    private HunterWalletDatabase database;
    /**
     * Fiat currency whose name is passed to every rate and balance query. It starts from the saved
     * preference and is replaced only in changeBaseCurrency, so results read before and after that
     * call are priced in different currencies.
     */
    private FiatUnit currentFiatUnit;
    private PrefsUtil prefsUtil;

    private WalletApi walletApi;
    private AssetApi assetApi;
    private FundApi fundApi;

    /**
     * Lazily created single instance returned by get.
     */
    private static AssetStore instance;

    /**
     * Shared by executeExchange and executePayment. With an unbounded LinkedBlockingQueue a
     * ThreadPoolExecutor never grows past its core size, so this pool keeps one worker and runs
     * those tasks one after another in submission order.
     */
    private static Executor executor = new ThreadPoolExecutor(1, 2, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());

    /**
     * Registers with the dispatcher before building the database and API clients, so actions can
     * be routed here as soon as construction ends. The base currency comes from preferences at
     * this point.
     */
    protected AssetStore(Context context, IDispatcher dispatcher) {
        super(context, dispatcher);
        dispatcher.register(this);

        database = HunterWalletDatabase.get(context);
        walletApi = new WalletApi();
        assetApi = new AssetApi();
        fundApi = new FundApi();
        prefsUtil = new PrefsUtil(context);
        currentFiatUnit = prefsUtil.getBaseCurrency();
    }

    @Override
    protected IEventFactory initEventFactory() {
        return new AssetEventFactory();
    }

    /**
     * Creates the store on the first call only; later calls return that first instance and ignore
     * the context and dispatcher they pass. There is no locking, so the first call must not race
     * with another thread.
     */
    public static AssetStore get(Context context, IDispatcher dispatcher) {
        if (instance == null) {
            instance = new AssetStore(context, dispatcher);
        }

        return instance;
    }

    public List<Asset> getAssets() {
        return database.getAllAssetList();
    }

    /**
     * Looks up the stored rate of the asset in the current fiat unit. A missing rate comes back as
     * 0.0 rather than null, so callers multiplying by it get a zero fiat value instead of a
     * NullPointerException.
     */
    public Double getAssetExchangeRate(String assetId) {
        Double value = database.getExchangeRate(assetId, currentFiatUnit.name());
        return value!=null?value:0;
    }

    /**
     * Same zero fallback as getAssetExchangeRate; the flag is handed unchanged to the database
     * query that picks the rate used for executing an exchange.
     */
    public Double getAssetExchangeRateForExecutingExchange(boolean exchangeMassetId, String assetId) {
        Double value = database.getExchangeRateForExecutingExchange(exchangeMassetId, assetId, currentFiatUnit.name());
        return value!=null?value:0;
    }

    /**
     * Returns a primitive double, so the database summary must not be null for this call to
     * succeed.
     */
    public double getTotalFiatValue(String assetId) {
        return database.getTotalFiatSummary(assetId, currentFiatUnit.name());
    }
    @Subscribe
    @Override
    public void onAction(AssetAction action) {
        // Logs every incoming asset action type so the flow of flux actions can be followed in the
        // log.
        LogUtil.d("Flux", getClass().getSimpleName() + " onAction() called with: action = [" + action.getType() + "]");

        // Each case hands the whole action to one handler that reads its own data keys. A type
        // with no case falls through to default and produces no event at all.
        switch (action.getType()) {
            case AssetRefreshData:
                refreshAssets(action);
                break;
            case AssetRefreshTicker:
                refreshTickers(action);
                break;
            case AssetRequestPortfolio:
                requestPortfolioData(action);
                break;
            case AssetRequestBalance:
                requestAssetBalance(action);
                break;
            case AssetRequestAvailableAsset:
                requestAvailableCoinsData(action);
                break;
            case AssetRequestPairByBase:
                requestPairByBase(action);
                break;
            case AssetRequestOnlyCryptoPair:
                requestOnlyCryptoPair(action);
                break;
            case AssetRequestExchangeTrail:
                requestExchangeTrial(action);
                break;
            case AssetExecuteExchange:
                executeExchange(action);
                break;
            case AssetRequestPaymentTrail:
                requestPaymentTrial(action);
                break;
            case AssetExecutePayment:
                executePayment(action);
                break;
            case AssetRequestEnabledAssets:
                requestEnabledAssets(action);
                break;
            case AssetChangeBaseCurrency:
                changeBaseCurrency(action);
                break;
            case AssetRequestExchangeHistory:
                requestExchangeHistory(action);
                break;
            case AssetRequestExchangeMaxAmount:
                requestExchangeMaxAmount(action);
                break;
            default:
                break;
        }
    }

    /**
     * Runs InitAssetTask and, when its result list is not null, saves the assets to the database
     * before telling the listener. The listener is called even when the list is null, so it must
     * accept a null list.
     */
    public void initAsset(final AssetInitListener listener) {
        new InitAssetTask() {
            @SuppressWarnings("unchecked")
            @Override
            protected void onPostExecute(List<Asset> list) {
                super.onPostExecute(list);

                if (list != null) {
                    database.addAssets(list);
                }

                if (listener != null) {
                    listener.onAssetInitialized(list);
                }
            }
        }.execute();
    }

    /**
     * Second subscriber, for actions sent to every store. Only Logout is handled, and it routes to
     * onLogout.
     */
    @Subscribe
    @Override
    public void onAction(AllStoreAction action) {
        switch (action.getType()) {
            case Logout:
                onLogout();
                break;
            default:
                break;
        }
    }

    /**
     * Fetches assets, balances and rates in one RefreshAssetTask for the receive address of each
     * wallet coin, then writes all of them to the database. A null task result is reported as a
     * failure, and nothing is written in that case.
     */
    private void refreshAssets(final IAction action) {
        final HDWallet hdWallet = (HDWallet) action.getData("HD_WALLET");

        new RefreshAssetTask(getAssetAddressMap(hdWallet)) {
            @SuppressWarnings("unchecked")
            @Override
            protected void onPostExecute(List<Object> objects) {
                super.onPostExecute(objects);

                if (objects != null) {
                    // The task result is read by position: 0 is the asset list, 1 the address
                    // balances, 2 the fiat tickers keyed by name, 3 the currency rate list.
                    // Changing the order in the task breaks these casts.
                    List<Asset> assetList = (List<Asset>) objects.get(0);
                    List<AddressBalance> balanceList = (List<AddressBalance>) objects.get(1);
                    Map<String, Ticker> fiatMap = (Map<String, Ticker>) objects.get(2);
                    List currencyList = (List) objects.get(3);

                    // Each asset is registered with WalletStore's id mapping before any database
                    // writes happen in this callback.
                    for (Asset asset : assetList) {
                        WalletStore.putAssetIdMapping(asset);
                    }

                    // update assets
                    database.addAssets(assetList);
                    // update exchange rate
                    database.refreshExchangeRate(fiatMap, filterTokens(assetList));
                    // update currency rate
                    database.addCurrencyExchangeRate(currencyList);
                    // update balance
                    database.addBalance(hdWallet.getSeedHex(), balanceList);

                    // A successful refresh carries an empty map; listeners are expected to read
                    // the new data from the database rather than from the event.
                    dispatchSuccessEvent(action.getType(), new HashMap<String, Object>());
                } else {
                    dispatchFailEvent(action.getType());
                }
            }
        }.execute();
    }

    /**
     * Keeps only TOKEN assets, in their original order, so that refreshExchangeRate receives the
     * token subset alongside the fiat tickers. An empty input gives an empty list.
     */
    private List<Asset> filterTokens(List<Asset> assetList) {
        List<Asset> result = new ArrayList<>();
        for (Asset asset : assetList) {
            if (Asset.Type.TOKEN.equals(asset.getType())) {
                result.add(asset);
            }
        }

        return result;
    }

    /**
     * Maps each coin's asset id to its receive address in base58, in coin order. A coin whose id
     * or address lookup throws is logged and left out instead of failing the refresh. If two coins
     * share an asset id, the later address replaces the earlier one but keeps its first position
     * in the map.
     */
    private LinkedHashMap<String, String> getAssetAddressMap(HDWallet hdWallet) {
        LinkedHashMap<String, String> assetAddressMap = new LinkedHashMap<>();
        for (Coin coin : hdWallet.getCoins()) {
            try {
                assetAddressMap.put(coin.getAssetId(), hdWallet.getReceiveAddress(coin.getCoinType()).getAddressBase58());
            } catch (Exception e) {
                LogUtil.w(TAG, "convertToAssetId erro when get all asset-address map for coin type : " + coin.getCoinType());
            }
        }
        return assetAddressMap;
    }

    /**
     * Reloads all tickers and updates only the ticker data in the database. Both outcomes dispatch
     * a success event; on failure the payload is null, so listeners must treat a missing TICKERS
     * entry as a failed refresh.
     */
    private void refreshTickers(final IAction action) {
        assetApi.getAllTickers(new HttpSubscriber<Map<String, Ticker>>() {
            @Override
            public void onSuccess(Map<String, Ticker> response) {
                super.onSuccess(response);
                database.refreshTickerOnly(response);

                dispatchSuccessEvent(action.getType(), buildHashMap("TICKERS", response));
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                dispatchSuccessEvent(action.getType(), null);
            }
        });
    }

    public FiatUnit getCurrentFiatUnit() {
        return currentFiatUnit;
    }

    public Asset getAsset(String assetId) {
        return database.getAsset(assetId);
    }

    /**
     * Asks the multichain node for every balance held at the address and keeps only the entry
     * named after the requested asset id.
     */
    private void requestAssetBalance(IAction action) {
        final String assetId = (String) action.getData("ASSET_ID");
        final String address = (String) action.getData("ADDRESS");
        final String walletSeedHex = (String) action.getData("SEED_HEX");

        walletApi.getAddressBalancesBg(address, new MultichainSubscriber<RpcResponse<List<AddressBalance>>>() {
            @Override
            public void onSuccess(RpcResponse<List<AddressBalance>> response) {
                super.onSuccess(response);
                AddressBalance balance = null;
                if (response != null && !ListUtil.isEmpty(response.getResult())) {
                    for (AddressBalance addressBalance : response.getResult()) {
                        if (addressBalance.getName().equals(assetId)) {
                            balance = addressBalance;
                            break;
                        }
                    }
                }

                // When the node returns no entry for the asset, a zero balance of "0.0" is stored,
                // so an old non-zero balance in the database is replaced rather than left in
                // place.
                if (balance == null) {
                    balance = new AddressBalance();
                    balance.setName(assetId);
                    balance.setQty("0.0");
                }

                // The event payload is read back from the database after this write, so it carries
                // the joined fiat value and not only the raw quantity.
                database.addBalance(walletSeedHex, balance);

                dispatchSuccessEvent(action.getType(), buildHashMap("ASSET_BALANCE", database.getAssetBalance(walletSeedHex, assetId, currentFiatUnit.name())));
            }

            @Override
            public void onFailure(com.rentavel.hunterwallet.webservice.rpc.Error error) {
                super.onFailure(error);
                // On an RPC failure the handler still reports success, carrying whatever balance
                // the database already held for this wallet and asset.
                dispatchSuccessEvent(action.getType(), buildHashMap("ASSET_BALANCE", database.getAssetBalance(walletSeedHex, assetId, currentFiatUnit.name())));
            }
        });
    }

    /**
     * Builds the portfolio synchronously from the database with no network call. Only assets whose
     * id belongs to one of the wallet's coins are counted, and coins whose asset id lookup throws
     * are skipped.
     */
    private void requestPortfolioData(IAction action) {
        HDWallet hdWallet = (HDWallet) action.getData("HD_WALLET");

        PortfolioData portfolioData = new PortfolioData();

        // parse and filter hunterWallet related assetId list
        List<String> coinAssetIdList = new ArrayList<>();
        for (Coin coin : hdWallet.getCoins()) {
            try {
                coinAssetIdList.add(coin.getAssetId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // filter related asset and compose into assetItem list
        List<CompoAssetBalance> filteredAssetList = new ArrayList<>();
        // filter crypto assetItem list
        List<CompoAssetBalance> filteredCryptoAssetList = new ArrayList<>();
        // filter tokenItem list
        List<CompoAssetBalance> filteredTokenAssetList = new ArrayList<>();


        List<CompoAssetBalance> assetBalances = database.getAssetBalanceList(hdWallet.getSeedHex(), currentFiatUnit.name());
        for (CompoAssetBalance assetItem : assetBalances) {
            if (coinAssetIdList.contains(assetItem.getAsset().getAssetId())) {
                filteredAssetList.add(assetItem);

                // filter crypto assetItem list
                if (Asset.Type.CRYPTO.name().equals(assetItem.getAsset().getAssetType())) {
                    filteredCryptoAssetList.add(assetItem);
                } else {
                    filteredTokenAssetList.add(assetItem);
                }

                // sum all fiat value
                portfolioData.setTotalFiatValue(portfolioData.getTotalFiatValue() + assetItem.getFiatValue());
            }
        }

        portfolioData.setAssetBalanceList(filteredAssetList);
        portfolioData.setCryptoBalanceList(filteredCryptoAssetList);
        portfolioData.setTokenBalanceList(filteredTokenAssetList);

        dispatchSuccessEvent(ActionType.AssetRequestPortfolio, buildHashMap("PORTFOLIO", portfolioData));
    }

    /**
     * Lists every known asset as a choice, marked enabled when its id matches one of the wallet's
     * coin asset ids. The full list, the crypto list and the non-crypto list share the same
     * ChoosableAsset objects.
     */
    private void requestAvailableCoinsData(IAction action) {
        HDWallet hdWallet = (HDWallet) action.getData("HD_WALLET");

        List<ChoosableAsset> enableAssets = new ArrayList<>(10);
        List<ChoosableAsset> enableCryptoAssets = new ArrayList<>(10);
        List<ChoosableAsset> enableTokenAssets = new ArrayList<>(10);

        // parse and filter hunterWallet related assetId list,  which is an assetId list to check enable status
        List<String> coinAssetIdList = new ArrayList<>(10);
        for (Coin coin : hdWallet.getCoins()) {
            //  use assetId instead to get enable status
            coinAssetIdList.add(coin.getAssetId());
        }

        List<Asset> assets = getAssets();
        for (final Asset asset : assets) {
            try {
                // An asset that throws while being wrapped or classified is printed and left out
                // of all three lists, and the loop goes on with the next asset.
                boolean assetEnablingStatus = coinAssetIdList.contains(asset.getId());
                ChoosableAsset choosableAsset = new ChoosableAsset(asset, assetEnablingStatus);
                enableAssets.add(choosableAsset);

                if (Asset.Type.CRYPTO.equals(asset.getType())) {
                    enableCryptoAssets.add(choosableAsset);
                } else {
                    enableTokenAssets.add(choosableAsset);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        AvailableCoinsData availableCoinsData = new AvailableCoinsData();
        availableCoinsData.setAssetList(enableAssets);
        availableCoinsData.setCryptoList(enableCryptoAssets);
        availableCoinsData.setTokenList(enableTokenAssets);
        dispatchSuccessEvent(ActionType.AssetRequestAvailableAsset, buildHashMap("AVAILABLE_COINS", availableCoinsData));
    }

    /**
     * Fetches the pairs quoted against one base asset and joins each major asset with the wallet's
     * local balance. The per-pair minimum, alert and maximum limits are copied from the response.
     */
    private void requestPairByBase(final AssetAction action) {
        final String walletSeedHex = (String) action.getData("SEED_HEX");
        final String baseAssertId = (String) action.getData("BASE_ASSET_ID");

        assetApi.getAssetPairByBase(baseAssertId, new HttpSubscriber<AssetPairSearchResEntity>() {
            @Override
            public void onSuccess(AssetPairSearchResEntity result) {
                super.onSuccess(result);
                // Base balance is read only after the response arrives, so it reflects the
                // database at that moment.
                CompoAssetBalance baseAssetBalance = database.getAssetBalance(walletSeedHex, baseAssertId, currentFiatUnit.name());

                List<AssetPairItem> assetPairItems = new ArrayList<>();
                // A null response or null pair list yields an empty MAJOR_LIST with a success
                // event, not a failure.
                if (result != null && result.getAssetPairs() != null) {
                    List<PairSearchedById> assetPairs = result.getAssetPairs();
                    for (PairSearchedById asset : assetPairs) {
                        AssetPairItem assetPairItem = new AssetPairItem(database.getAssetBalance(walletSeedHex, asset.getMajorAssetId(), currentFiatUnit.name()),
                                asset.getLimitMinAmt(), asset.getLimitAlertAmt(), asset.getLimitMaxAmt());
                        assetPairItems.add(assetPairItem);
                    }
                }

                dispatchSuccessEvent(ActionType.AssetRequestPairByBase, buildHashMap("BASE", baseAssetBalance, "MAJOR_LIST", assetPairItems));
            }

            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                dispatchFailEvent(action.getType());
            }
        });
    }

    /**
     * Fetches all pairs and groups them by base asset. Each group holds AssetPairItems that carry
     * the wallet's balance of the major asset and the pair limits.
     */
    private void requestOnlyCryptoPair(final AssetAction action) {
        final String walletSeedHex = (String) action.getData("SEED_HEX");

        assetApi.getAssetPair(new HttpSubscriber<AssetPairSearchResEntity>() {
            @Override
            public void onSuccess(AssetPairSearchResEntity result) {
                super.onSuccess(result);

                Map<String, List<AssetPairItem>> assetMap = new LinkedHashMap<>();
                List<CompoAssetBalance> tempBaseList = new ArrayList<>();

                if (result != null && result.getAssetPairs() != null) {
                    List<PairSearchedById> assetPairs = result.getAssetPairs();
                    for (PairSearchedById asset : assetPairs) {
                        Asset tempAsset = database.getAsset(asset.getBaseAssetId());

                        // Pairs whose base asset is not in the local database are skipped, so
                        // neither the map nor the base list mentions them.
                        if (tempAsset==null){
                            continue;
                        }

                        // Base balance is added the first time a base id is seen, so BASE_LIST
                        // follows the key order of the LinkedHashMap. For example, pairs (A,X),
                        // (B,Y), (A,Z) give the map A:[X,Z], B:[Y] and the base list [A,B].
                        if (assetMap.get(tempAsset.getId()) == null) {
                            assetMap.put(tempAsset.getId(), new ArrayList<>());
                            CompoAssetBalance baseAssetBalance = database.getAssetBalance(walletSeedHex, tempAsset.getId(), currentFiatUnit.name());
                            tempBaseList.add(baseAssetBalance);
                        }

                        AssetPairItem assetPairItem = new AssetPairItem(database.getAssetBalance(walletSeedHex, asset.getMajorAssetId(), currentFiatUnit.name()),
                                asset.getLimitMinAmt(), asset.getLimitAlertAmt(), asset.getLimitMaxAmt());

                        assetMap.get(tempAsset.getId()).add(assetPairItem);
                    }
                }

                dispatchSuccessEvent(ActionType.AssetRequestOnlyCryptoPair, buildHashMap("BASE_LIST", tempBaseList, "PAIR_MAP", assetMap));
            }

            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                dispatchFailEvent(action.getType());
            }
        });

    }

    /**
     * Asks the web service to price exchanging baseAmount of base into major with the chosen fee
     * type and current fiat currency. The result is wrapped with the wallet's current balances of
     * both assets.
     */
    private void requestExchangeTrial(final AssetAction action) {
        final Asset base = (Asset) action.getData("BASE");
        final Asset major = (Asset) action.getData("MAJOR");
        final OrderType orderType = (OrderType) action.getData("ORDER_TYPE");
        // Casting the Object to double unboxes a Double, so EXCHANGE_AMOUNT must be a non-null
        // Double or this line throws.
        final double baseAmount = (double) action.getData("EXCHANGE_AMOUNT");
        final HDWallet hdWallet = (HDWallet) action.getData("HD_WALLET");
        final ExchangeCalculationReqEntity reqEntity = new ExchangeCalculationReqEntity();
        reqEntity.setPair(new Pair(base.getId(), base.getName(), major.getId(), major.getName()));
        // String.valueOf on a double switches to exponent form outside the range 0.001 up to 10
        // million. For example, 0.5 is sent as "0.5", 10000000.0 as "1.0E7" and 0.0001 as
        // "1.0E-4".
        reqEntity.setBaseAmount(String.valueOf(baseAmount));
        reqEntity.setMobileCurrencyId(currentFiatUnit.name());
        reqEntity.setFeeType(orderType);

        assetApi.exchangeCalculation(reqEntity, new HunterWsSubscribe<ExchangeCalculationResEntity>() {
            @Override
            public void onSuccess(ExchangeCalculationResEntity response) {
                super.onSuccess(response);
                ExchangeResult result = new ExchangeResult(response, base, major, orderType, baseAmount, currentFiatUnit);
                ExchangeCurrencyPriceReqEntity currencyPriceReqEntity = new ExchangeCurrencyPriceReqEntity();
                currencyPriceReqEntity.setPair(new Pair(base.getAssetId(), base.getAssetName(), major.getAssetId(), major.getAssetName()));
                currencyPriceReqEntity.setFeeType(orderType);

                dispatchSuccessEvent(action.getType(),
                        buildHashMap("EXCHANGE_RESULT", result,
                                "BASE_BALANCE", database.getAssetBalance(hdWallet.getSeedHex(), base.getId(), currentFiatUnit.name()),
                                "MAJOR_BALANCE", database.getAssetBalance(hdWallet.getSeedHex(), major.getId(), currentFiatUnit.name())
                        ));
            }

            @Override
            public void onFailure(String errorBody, HunterError error) {
                super.onFailure(errorBody, error);
                // Failure events carry the service's HunterError under WEBSERVICE_ERROR, so the UI
                // can show the server's reason.
                dispatchFailEvent(action.getType(),
                        buildHashMap("WEBSERVICE_ERROR", error)
                );
            }
        });
    }

    /**
     * Runs the exchange as an ExchangeTask built from the whole action on the shared executor. The
     * result is turned into a success event with asset, quantity, transaction id and destination
     * address, or a fail event with the error.
     */
    private void executeExchange(final AssetAction action) {
        new ExchangeTask(action) {
            @Override
            protected void onPostExecute(ExchangeTask.Result result) {
                super.onPostExecute(result);
                if (result.isSuccess()) {
                    dispatchSuccessEvent(action.getType(),
                            buildHashMap(
                                    "ASSET_ID", result.getAssetId(),
                                    "QUANTITY", result.getQuantity(),
                                    "TXID", result.getTxid(),
                                    "TO_ADDRESS", result.getHunterAddress()
                            ));
                } else {
                    dispatchFailEvent(action.getType(),
                            buildHashMap(
                                    "WEBSERVICE_ERROR", result.getError()
                            ));
                }
            }
        }.executeOnExecutor(executor);
    }

    /**
     * Prices a payment of baseAmount in base by asking, in one request, for a pair from base to
     * every asset the wallet can pay with. myBalanceMap keeps each candidate's balance by asset id
     * for matching the response.
     */
    private void requestPaymentTrial(final AssetAction action) {
        final Asset base = (Asset) action.getData("BASE");
        final OrderType orderType = (OrderType) action.getData("ORDER_TYPE");
        final double baseAmount = (double) action.getData("EXCHANGE_AMOUNT");
        final HDWallet hdWallet = (HDWallet) action.getData("HD_WALLET");

        final Map<String, CompoAssetBalance> myBalanceMap = new HashMap<>();
        List<Pair> pairs = new ArrayList<>();

        // parse and filter hunterWallet related assetId list
        List<String> coinAssetIdList = new ArrayList<>();
        for (Coin coin : hdWallet.getCoins()) {
            coinAssetIdList.add(coin.getAssetId());
        }

        // Only assets among the wallet's coins are queried, with the flag and minimum given here
        // passed straight to the database filter.
        List<CompoAssetBalance> assetBalanceList = database.getAssetBalanceListWithMinForExeExchange(hdWallet.getSeedHex(), coinAssetIdList, true, currentFiatUnit.name(), 0.0);

        for (CompoAssetBalance assetBalance : assetBalanceList) {
            pairs.add(new Pair(base.getId(), base.getName(), assetBalance.getAsset().getAssetId(), assetBalance.getAsset().getAssetName()));

            myBalanceMap.put(assetBalance.getAsset().getAssetId(), assetBalance);
        }

        // When no candidate balance is found, the wallet's own balance of the base asset is used
        // as the single candidate, paired with itself.
        if (myBalanceMap.isEmpty()) {
            CompoAssetBalance assetBalance = database.getAssetBalance(hdWallet.getSeedHex(), base.getId(), currentFiatUnit.name());
            myBalanceMap.put(base.getId(), assetBalance);
            pairs.add(new Pair(base.getId(), base.getName(), assetBalance.getAsset().getAssetId(), assetBalance.getAsset().getAssetName()));
        }

        PaymentCalculationReqEntity reqEntity = new PaymentCalculationReqEntity();
        reqEntity.setPairs(pairs);
        reqEntity.setBaseAmount(String.valueOf(baseAmount));
        reqEntity.setFeeType(orderType);
        reqEntity.setMobileCurrencyId(currentFiatUnit.name());

        assetApi.paymentCalculation(reqEntity, new HttpSubscriber<PaymentCalculationResEntity>() {
            @Override
            public void onSuccess(PaymentCalculationResEntity response) {
                super.onSuccess(response);
                onPaymentCalculationResponse(action, myBalanceMap, baseAmount, base, response);
            }

            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                dispatchFailEvent(action.getType());
            }
        });
    }

    /**
     * Turns each fee entry of the calculation into a PaymentResultItem joined with the matching
     * wallet balance. The entry whose base and major ids are equal goes to the single base slot,
     * and every other entry goes to the list.
     */
    private void onPaymentCalculationResponse(AssetAction action, Map<String, CompoAssetBalance> myBalanceMap, double baseAmount, Asset base, PaymentCalculationResEntity response) {
        List<PaymentResultItem> items = new ArrayList<>();
        // One-element array used as a mutable holder for the base item.
        PaymentResultItem[] baseItem = new PaymentResultItem[1];
        if (response != null && !ListUtil.isEmpty(response.getAssetPayPairFees())) {
            for (PaymentCalculationItem paymentCalculationItem : response.getAssetPayPairFees()) {

                try {
                    PaymentResultItem item = new PaymentResultItem();
                    item.setCurrentFiatUnit(currentFiatUnit.name());
                    item.setCompoAssetBalance(myBalanceMap.get(paymentCalculationItem.getMajorAssetId()));
                    // Numeric fields arrive as strings and are parsed with Double.valueOf. A null
                    // or unparsable value throws, and the catch below drops only that entry after
                    // logging it as JSON.
                    item.setExchangeRate(Double.valueOf(paymentCalculationItem.getExchangeRate()));
                    item.setExchangeFee(Double.valueOf(paymentCalculationItem.getExchangeFee()));
                    item.setTransactionFee(Double.valueOf(paymentCalculationItem.getTransactionFee()));
                    item.setBaseHunterAddress(paymentCalculationItem.getBaseHunterAddress());
                    item.setMajorHunterAddress(paymentCalculationItem.getMajorHunterAddress());
                    item.setTotal(Double.valueOf(paymentCalculationItem.getTotalFee()));
                    item.setReservation(paymentCalculationItem.getReservation());
                    item.setOldexchangeFee(paymentCalculationItem.getOldexchangeFee());
                    item.setOldexchangeRate(paymentCalculationItem.getOldexchangeRate());
                    item.setMajorHunterKingEarhAmount(paymentCalculationItem.getMajorHunterKingEarhAmount());

                    item.setMarkupFee(Double.valueOf(paymentCalculationItem.getMarkupFee()));
                    item.setOtherFee(Double.valueOf(paymentCalculationItem.getOtherFee()));
                    item.setExchangeCurrencyRate(Double.valueOf(paymentCalculationItem.getExchangeCurrencyRate()));
                    item.setExchangePicoexRate(Double.valueOf(paymentCalculationItem.getExchangePicoexRate()));
                    item.setExchangeRate(Double.valueOf(paymentCalculationItem.getExchangeRate()));
                    item.setExchangeFee(Double.valueOf(paymentCalculationItem.getExchangeFee()));
                    item.setTransactionFee(Double.valueOf(paymentCalculationItem.getTransactionFee()));

                    item.setExchangeRateViewByUSD(paymentCalculationItem.getExchangeRateViewByUSD());
                    item.setMobileCurrencyRate(paymentCalculationItem.getMobileCurrencyRate());

                    if (paymentCalculationItem.getBaseAssetId().equals(paymentCalculationItem.getMajorAssetId())) {
                        baseItem[0] = item;
                    } else {
                        items.add(item);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.w(TAG, "parsing PaymentCalculationItem error for item: " + GsonInstance.get().toJson(paymentCalculationItem));
                }
            }
        }

        // When the wallet holds the base asset itself, the base slot is replaced by a direct
        // payment in base. It has rate 1.0, no fees, baseAmount as its total and a reservation
        // message from the limits, and it overwrites any base item parsed from the response.
        if (myBalanceMap.get(base.getId()) != null) {
            baseItem[0] = new PaymentResultItem();
            baseItem[0].setCurrentFiatUnit(currentFiatUnit.name());
            baseItem[0].setCompoAssetBalance(myBalanceMap.get(base.getId()));
            baseItem[0].setExchangeRate(1.0);
            baseItem[0].setExchangeFee(0.0);
            baseItem[0].setTransactionFee(0.0);
            baseItem[0].setTotal(baseAmount);
            baseItem[0].setReservation(getReservation(baseAmount, response));
        }

        dispatchSuccessEvent(action.getType(),
                buildHashMap("SPECIFIC_ASSET_BALANCE", baseItem[0],
                        "PAYMENT_TRIAL_RESULT", items,
                        "PAYMENT_TRIAL_BASE_LIMIT_MIN", response.getLimitMinAmt(),
                        "PAYMENT_TRIAL_BASE_LIMIT_ALERT", response.getLimitAlertAmt(),
                        "PAYMENT_TRIAL_BASE_LIMIT_MAX", response.getLimitMaxAmt()));
    }

    /**
     * Checks the amount against the response limits, treating 0 as no limit. The order of checks
     * decides the message: minimum first, then maximum, then alert. With min 10, alert 500 and max
     * 1000, an amount of 5 gives LowerThenMin, 1200 gives LargerThenMax rather than an alert, 600
     * gives ReachAlert, and 100 gives null.
     */
    private String getReservation(double baseAmount, PaymentCalculationResEntity response) {
        String reservationMsg = null;

        if (response.getLimitMinAmt() != 0 && baseAmount < response.getLimitMinAmt()) {
            reservationMsg = Reservation.LowerThenMin.getMsg();
        } else if (response.getLimitMaxAmt() != 0 && baseAmount > response.getLimitMaxAmt()) {
            reservationMsg = Reservation.LargerThenMax.getMsg();
        } else if (response.getLimitAlertAmt() != 0 && baseAmount > response.getLimitAlertAmt()) {
            reservationMsg = Reservation.ReachAlert.getMsg();
        }
        return reservationMsg;
    }

    private void executePayment(final AssetAction action) {
        Asset base = (Asset) action.getData("BASE");
        final HDWallet hdWallet = (HDWallet) action.getData("HD_WALLET");
        final CompoAssetBalance baseBalance = database.getAssetBalance(hdWallet.getSeedHex(), base.getId(), currentFiatUnit.name());
        // The base balance is stored into the action's data map before the PaymentTask is built
        // from that action, so the task receives it along with the other inputs.
        action.getData().put("BASE_BALANCE", baseBalance);

        new PaymentTask(action) {
            @Override
            protected void onPostExecute(final PaymentTask.Result result) {
                super.onPostExecute(result);

                if (result.isSuccess()) {
                    // major, majorAmount and baseAmount are not locals of executePayment; they are
                    // members reached through the PaymentTask being subclassed here.
                    final CompoAssetBalance majorBalance = database.getAssetBalance(hdWallet.getSeedHex(), major.getId(), currentFiatUnit.name());
                    // Deducts the paid amount on a freshly read copy to show the balance after
                    // payment; nothing in this method writes it back to the database. For example,
                    // qty 2.5 paying 0.5 at rate 100.0 gives qty 2.0 and fiat value 200.0.
                    majorBalance.setQty(majorBalance.getQty() - majorAmount);
                    majorBalance.setFiatValue(majorBalance.getQty() * majorBalance.getExchangeRate());
                    // Payment info is stamped with the current time in milliseconds. It pairs the
                    // merchant address from the action with both balances and amounts for the
                    // event receiver.
                    AssetExecutePaymentEvent.PaymentInfo paymentInfo = new AssetExecutePaymentEvent.PaymentInfo(System.currentTimeMillis(),
                            (String) action.getData("MERCHANT_ADDRESS"),
                            database.getAssetBalance(hdWallet.getSeedHex(), base.getId(), currentFiatUnit.name()),
                            majorAmount, majorBalance, baseAmount, base);


                    dispatchSuccessEvent(action.getType(),
                            buildHashMap(
                                    "ASSET_ID", result.getAssetId(),
                                    "QUANTITY", result.getQuantity(),
                                    "TXID", result.getTxid(),
                                    "TO_ADDRESS", action.getData("BASE_HUNTER_ADDRESS"),
                                    "PAYMENT_INFO", paymentInfo,
                                    "PAYMENT_EXECUTE_API_SEPARATETLY", result.isExecuteAPISeparately()
                            ));
                } else {
                    dispatchFailEvent(action.getType(),
                            buildHashMap(
                                    "WEBSERVICE_ERROR", result.getError()
                            ));
                }
            }
        }.executeOnExecutor(executor);
    }

    /**
     * A null BASE_CURRENCY falls back to USD, and that is both kept in memory and saved to
     * preferences. The event still carries the value as received, which may be null. If saving
     * throws, the in-memory unit has already changed while a fail event is sent.
     */
    private void changeBaseCurrency(IAction action) {
        try {
            FiatUnit baseCurrency = (FiatUnit) action.getData("BASE_CURRENCY");
            currentFiatUnit = baseCurrency != null ? baseCurrency : FiatUnit.USD;
            prefsUtil.setBaseCurrency(currentFiatUnit);
            dispatchSuccessEvent(action.getType(), buildHashMap("BASE_CURRENCY", baseCurrency));
        } catch (Exception e) {
            dispatchFailEvent(action.getType());
        }
    }

    /**
     * Wraps the database assets that match the wallet's coin asset ids as choices, each marked not
     * enabled. Any exception in this handler turns into a fail event with no payload.
     */
    private void requestEnabledAssets(IAction action) {
        try {
            HDWallet hdWallet = (HDWallet) action.getData("HD_WALLET");

            // parse and filter hunterWallet related assetId list
            List<String> coinAssetIdList = new ArrayList<>();
            for (Coin coin : hdWallet.getCoins()) {
                //  use assetId instead to get enable status
                try {
                    coinAssetIdList.add(coin.getAssetId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            List<Asset> assets = database.getAssetList(coinAssetIdList);
            List<ChoosableAsset> choosableAssets = new ArrayList<>();
            for (Asset asset : assets) {
                ChoosableAsset choosableAsset = new ChoosableAsset(asset, false);
                choosableAssets.add(choosableAsset);
            }

            dispatchSuccessEvent(action.getType(), buildHashMap("ENABLED_ASSETS", choosableAssets));
        } catch (Exception e) {
            dispatchFailEvent(action.getType());
        }
    }

    /**
     * Loads the exchange history for a wallet id and attaches the local Asset objects to every
     * record by base and major id. Records whose ids are not in the database get null assets.
     */
    private void requestExchangeHistory(final AssetAction action) {
        String walletId = (String) action.getData("WALLET_ID");
        GetExchangeHistoryReqEntity requestEntity = new GetExchangeHistoryReqEntity();
        requestEntity.setWalletId(walletId);
        assetApi.getExchangeHistoryList(requestEntity, new HunterWsSubscribe<GetExchangeHistoryResEntity>() {
            @Override
            public void onSuccess(GetExchangeHistoryResEntity response) {
                super.onSuccess(response);
                if (response.getResult() != null) {
                    List<Asset> assetList = database.getAllAssetList();
                    // Index of all stored assets by id, built once per response so each record
                    // costs a map lookup rather than a database query.
                    Map<String, Asset> assetMap = new HashMap<>(assetList.size());
                    for (Asset asset : assetList) {
                        assetMap.put(asset.getId(), asset);
                    }
                    for (ExchangeRecord exchangeRecord : response.getResult()) {
                        exchangeRecord.setBaseAsset(assetMap.get(exchangeRecord.getBaseAssetId()));
                        exchangeRecord.setMajorAsset(assetMap.get(exchangeRecord.getMajorAssetId()));
                    }
                }
                dispatchSuccessEvent(action.getType(), buildHashMap("RESPONSE", response));
            }

            @Override
            public void onFailure(String message, HunterError error) {
                super.onFailure(message, error);
                dispatchFailEvent(action.getType());
            }
        });
    }

    /**
     * Asks the service for the largest amount that can be exchanged for the given pair, fee type
     * and available amount. Both assets are looked up in the local database by id first.
     */
    private void requestExchangeMaxAmount(IAction action) {
        Asset base = getAsset((String) action.getData("BASE_ASSET_ID"));
        Asset major = getAsset((String) action.getData("MAJOR_ASSET_ID"));
        Double availableAmount = (Double) action.getData("AMOUNT");
        OrderType orderType = (OrderType) action.getData("ORDER_TYPE");

        ExchangeMaxReqEntity requestEntity = new ExchangeMaxReqEntity();
        requestEntity.setAvailableAmout(availableAmount);
        requestEntity.setFeeType(orderType);
        requestEntity.setPair(new Pair(base.getAssetId(), base.getAssetName(), major.getAssetId(), major.getAssetName()));

        assetApi.getExchangeAmountMax(requestEntity, new HunterWsSubscribe<ExchangeMaxResEntity>() {
            @Override
            public void onSuccess(ExchangeMaxResEntity response) {
                super.onSuccess(response);
                dispatchSuccessEvent(action.getType(), buildHashMap("RESPONSE", response));
            }

            @Override
            public void onFailure(String message, HunterError error) {
                super.onFailure(message, error);
                dispatchFailEvent(action.getType());
            }
        });
    }

    /**
     * Callback for initAsset, called once with the task's list after it has been saved, or with
     * null when the task produced no list.
     */
    public interface AssetInitListener {
        void onAssetInitialized(List<Asset> assetList);
    }

    @Override
    protected void onLogout() {
        //do nothing
    }

    /**
     * Balance of one asset in one wallet, priced in the current fiat unit.
     */
    public CompoAssetBalance getAssetBalance(String walletSeedHex, String assetId) {
        return database.getAssetBalance(walletSeedHex, assetId, currentFiatUnit.name());
    }

    /**
     * Collects the stored balance of each wallet coin in coin order, skipping coins with no stored
     * balance. A null wallet gives an empty list.
     */
    public List<CompoAssetBalance> getAssetBalances(HDWallet wallet) {
        List<CompoAssetBalance> balances = new ArrayList<>(5);
        if (wallet != null) {
            for (Coin coin : wallet.getCoins()) {
                    CompoAssetBalance assetBalance = getAssetBalance(wallet.getSeedHex(), coin.getAssetId());
                    if (assetBalance != null) {
                        balances.add(assetBalance);
                    }
            }
        }
        return balances;
    }
}
