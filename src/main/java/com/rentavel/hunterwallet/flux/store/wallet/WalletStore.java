/*
 * Keeps every HD wallet the app knows about in memory, keyed by seed hex, and persists the whole
 * map as version-2 JSON in a file cache, while the selected wallet's seed is stored in prefs. Flux
 * WalletActions arrive through onAction on a background thread and are routed to handlers that
 * mutate the map, rewrite the cache and answer with a success or fail event for the same action
 * type. Creating wallets and enabling assets also call the wallet web API: a blocking lookup of
 * assets the server already knows, then an asynchronous address import. The constructor registers
 * with the dispatcher and loads the cache before any action can be handled.
 */
package com.rentavel.hunterwallet.flux.store.wallet;

import android.content.Context;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.rentavel.hunterwallet.cahe.CacheDataType;
import com.rentavel.hunterwallet.cahe.FileCache;
import com.rentavel.hunterwallet.flux.IDispatcher;
import com.rentavel.hunterwallet.flux.action.ActionType;
import com.rentavel.hunterwallet.flux.action.IAction;
import com.rentavel.hunterwallet.flux.action.factory.AllStoreAction;
import com.rentavel.hunterwallet.flux.action.factory.WalletAction;
import com.rentavel.hunterwallet.flux.data.VersionWrapper;
import com.rentavel.hunterwallet.flux.data.WalletCreationData;
import com.rentavel.hunterwallet.flux.event.IEventFactory;
import com.rentavel.hunterwallet.flux.event.wallet.WalletEventFactory;
import com.rentavel.hunterwallet.flux.store.Store;
import com.rentavel.hunterwallet.gson.GsonInstance;
import com.rentavel.hunterwallet.room.HunterWalletDatabase;
import com.rentavel.hunterwallet.utils.ListUtil;
import com.rentavel.hunterwallet.utils.LogUtil;
import com.rentavel.hunterwallet.utils.PrefsUtil;
import com.rentavel.hunterwallet.utils.StringUtil;
import com.rentavel.hunterwallet.wallet.PersistentParams;
import com.rentavel.hunterwallet.wallet.payload.data.Coin;
import com.rentavel.hunterwallet.wallet.payload.data.HDWallet;
import com.rentavel.hunterwallet.wallet.ws.Asset;
import com.rentavel.hunterwallet.webservice.HunterError;
import com.rentavel.hunterwallet.webservice.api.FundApi;
import com.rentavel.hunterwallet.webservice.api.WalletApi;
import com.rentavel.hunterwallet.webservice.entity.ImportAddressResEntity;
import com.rentavel.hunterwallet.webservice.entity.WalletAsset;
import com.rentavel.hunterwallet.webservice.entity.WalletInfoResEntity;
import com.rentavel.hunterwallet.webservice.subscriber.HunterWsSubscribe;
import com.rentavel.wallet_core.bip44.HDCoin;
import com.rentavel.wallet_core.bip44.HDWalletFactory;
import com.rentavel.wallet_core.exceptions.HDWalletException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;
import org.bitcoinj.core.Address;
import org.bitcoinj.core.WrongNetworkException;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Singleton store; the wallet map, the current seed and the executor are static, so every method
 * reads and writes the same shared state.
 */
public class WalletStore extends Store<WalletAction> {

    private static final String TAG = "WalletStore";
    public static final String CACHE_KEY_WALLET = "CACHE_KEY_WALLET";
    /**
     * Key into walletMap for the selected wallet; initWallet and removeWallet set it to "" when no
     * wallet exists, so getWallet then returns null.
     */
    private static String currentWalletSeed;
    private static WalletStore instance;
    /**
     * With an unbounded LinkedBlockingQueue a ThreadPoolExecutor never grows past its core size,
     * so entropy creation and send tasks run one at a time on a single thread.
     */
    private static Executor executor = new ThreadPoolExecutor(1, 2, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    /**
     * Upper-case ids matched against asset.getId().toUpperCase() in addIntoBio44HDWalletMap to
     * pick which coin types go into DEFAULT_COINS.
     */
    public static List<String> DEFAULT_ASSETID = Arrays.asList("BTC", "ETH", "USDT");

    private WalletApi walletApi = new WalletApi();
    private FundApi fundApi = new FundApi();

    private PrefsUtil prefsUtil;
    private FileCache fileCache;
    private HunterWalletDatabase database;

    /**
     * Insertion order matters: initWallet and removeWallet fall back to the first entry when
     * choosing the current wallet.
     */
    private static LinkedHashMap<String, HDWallet> walletMap = new LinkedHashMap<>();

    /**
     * Only the first call's context and dispatcher are used; later calls return the existing
     * instance and ignore their arguments.
     */
    public static WalletStore get(Context context, IDispatcher dispatcher) {
        if (instance == null) {
            instance = new WalletStore(context, dispatcher);
        }

        return instance;
    }

    /**
     * Registration happens before initWallet, so the store is subscribed before the cached wallets
     * are loaded.
     */
    protected WalletStore(Context context, IDispatcher dispatcher) {
        super(context, dispatcher);
        prefsUtil = new PrefsUtil(context);
        fileCache = new FileCache(CacheDataType.Wallet);
        database = HunterWalletDatabase.get(context);

        dispatcher.register(this);
        initWallet();
    }

    /**
     * Loads the cache only while the map is empty, so repeated calls after wallets exist change
     * nothing.
     */
    public void initWallet() {
        synchronized (walletMap) {

            if (walletMap.isEmpty()) {
                LinkedHashMap<String, HDWallet> walletCache = getHDWalletsCache();
                // getHDWalletsCache returns an empty map rather than null on every failure path,
                // so the map field stays non-null here.
                walletMap = walletCache;

                /*
                 * If wallet map is not empty, take the current seed from prefs,
                 * falling back to the first wallet in the map.
                 *
                 * If wallet map is empty, set empty to currentWalletSeed.
                 *
                 * */
                if (walletCache != null && !walletCache.isEmpty()) {

                    // The stored key may name a wallet that is not in the loaded map; getWallet
                    // then returns null even though wallets exist.
                    currentWalletSeed = prefsUtil.getCurrentWalletKey();

                    if (currentWalletSeed == null) {
                        // No key saved yet: the first wallet in insertion order becomes current
                        // and is persisted so the next launch selects the same one.
                        currentWalletSeed = walletCache.values().iterator().next().getSeedHex();
                        prefsUtil.setCurrentWalletKey(currentWalletSeed);
                    }
                } else {
                    currentWalletSeed = "";
                }

                Log.d(TAG, "current wallet id: " + getCurrentWalletId());

                String walletInfo = getWallet() != null ? getWallet().getWalletName() : null;
                Log.d("Demo", "Wallet init: " + walletInfo);
            }
        }
    }

    /**
     * For each asset, records its coin-type mapping; the assets whose id is BTC, ETH or USDT in
     * any letter case also have their coin type added to DEFAULT_COINS, which
     * getWalletNotImportedDefaultAssets later iterates. Null input does nothing.
     */
    private void addIntoBio44HDWalletMap(List<Asset> assetList) {
        if (assetList != null) {
            for (Asset asset : assetList) {
                putAssetIdMapping(asset);
                if (DEFAULT_ASSETID.contains(asset.getId().toUpperCase())) {
                    LogUtil.i(TAG, "addIntoBio44HDWalletMap: default asset assetId[" + asset.getId() + "], " + "coinType[" + getHDCoinType(asset) + "]");
                    com.rentavel.wallet_core.bip44.HDWallet.DEFAULT_COINS.add(getHDCoinType(asset));
                }
            }
        }
    }

    /**
     * Registers this asset's derived coin type together with its id in HDWallet.
     */
    public static void putAssetIdMapping(Asset asset) {
        HDWallet.putAssetIdMapping(getHDCoinType(asset), asset.getId());
    }

    /**
     * The coin type is derived from two inputs, the asset's type category and its own coin type,
     * through HDCoin.
     */
    public static int getHDCoinType(Asset asset) {
        return HDCoin.getAssetCoinType(asset.getType().getAssetType(), asset.getCoinType());
    }

    /**
     * The Room entity is wrapped in the web-service Asset so both overloads share one derivation.
     */
    public static int getHDCoinType(com.rentavel.hunterwallet.room.entity.Asset asset) {
        return getHDCoinType(new Asset(asset));
    }

    /**
     * Builds a multi-line text holding the wallet's name, seed hex, passphrase and mnemonic, plus
     * one block per enabled asset with its receive address and derivation path.
     */
    public String prettyWalletInfo(HDWallet wallet) {
        StringBuilder msgBuilder = new StringBuilder();
        msgBuilder
                .append("HD Wallet Exist!!")
                .append("\n\nWallet name: ")
                .append(wallet.getWalletName())
                .append("\n\nSeed hex: \n")
                .append(wallet.getSeedHex())
                .append("\n\nPassword: \n")
                .append(wallet.getPassphrase());

        // Any exception from the mnemonic, an address or a missing database asset stops further
        // appending, but the text built so far is still returned.
        try {
            msgBuilder
                    .append("\n\n12-Passphrase: \n")
                    .append(wallet.getMnemonic());

            List<String> assetIds = wallet.getAssetIds();
            if(!ListUtil.isEmpty(assetIds)) {
                for (String assetId : assetIds) {
                    String address = getReceiveAddress(assetId);
                    String path = wallet.getReceiveAddressPath(getHDCoinType(database.getAsset(assetId)));
                    msgBuilder.append("\n\nAddress for ")
                            .append(assetId)
                            .append("(").append(path).append(")")
                            .append(": \n")
                            .append(address);
                }
            }else{
                msgBuilder.append("\n Currently no enabled coins");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return msgBuilder.toString();
    }

    @Override
    protected IEventFactory initEventFactory() {
        return new WalletEventFactory();
    }

    /**
     * Returns the live map, not a copy; changes made by callers affect the store directly.
     */
    public LinkedHashMap<String, HDWallet> getWallets() {
        return walletMap;
    }

    /**
     * Null when no wallet is stored under the current seed, including the "" no-wallet state.
     */
    public HDWallet getWallet() {
        return walletMap != null ? walletMap.get(currentWalletSeed) : null;
    }

    public boolean isWalletExist() {
        return getWallet() != null;
    }

    /**
     * ThreadMode.ASYNC makes EventBus run this on a background thread, which the blocking network
     * call in getExistAssets depends on. Any exception a handler throws is logged and turned into
     * a fail event for the same action type; action types without a case are ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onAction(final WalletAction action) {
        LogUtil.d("Flux", getClass().getSimpleName() + " onAction() called with: action = [" + action.getType() + "]");

        try {
            switch (action.getType()) {
                case WalletCreateNonRepeatedEntropy:
                    createNonRepeatedEntropy(action);
                    break;
                case WalletCreateWallet:
                    createWallet(action);
                    break;
                case WalletSwitchWallet:
                    switchWallet(action);
                    break;
                case WalletNameChange:
                    changeWalletName(action);
                    break;
                case WalletPasswordChange:
                    changeWalletPassword(action);
                    break;
                case WalletRemoveWallet:
                    removeWallet(action);
                    break;
                case WalletCoinActivation:
                    assetsActivation(action);
                    break;
                case WalletP2PSend:
                    startP2PSend(action);
                    break;
                case WalletP2PSendForATM:
                    startP2PSendForATM(action);
                    break;
                case WalletRemoveBackupPassphrase:
                    removeBackupPassphrase(action);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.w(TAG, "onAction [" + action.getType() + "] error: " + e);
            try {
                dispatchFailEvent(action.getType());
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Only Logout is handled; with no thread mode given, EventBus calls this on the posting
     * thread.
     */
    @Subscribe
    @Override
    public void onAction(AllStoreAction action) {
        switch (action.getType()) {
            case Logout: {
                onLogout();
                break;
            }
        }
    }

    /**
     * Runs on the executor: makes 12-word US-English entropy, turns it into the word list and
     * derives the seed with an empty passphrase, returning all three under "RESPONSE". Failures
     * are reported as a fail event from the executor thread.
     */
    private void createNonRepeatedEntropy(final WalletAction action) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {

                    byte[] entropy = HDWalletFactory.createNotRepeatedMnemonicEntropy(HDWalletFactory.Language.US, 12);
                    List<String> words = HDWalletFactory.getSeedWordList(HDWalletFactory.Language.US, entropy);
                    byte[] seed = HDWalletFactory.toSeed(words, "");

                    dispatchSuccessEvent(
                            action.getType(),
                            buildHashMap("RESPONSE", new WalletCreationData(entropy, words, seed))
                    );
                } catch (Exception e) {
                    e.printStackTrace();
                    dispatchFailEvent(action.getType());
                }
            }
        });
    }

    /**
     * Reads WALLET_NAME, ENTROPY and PASSPHRASE from the action and builds the wallet from name,
     * entropy and passphrase. The new wallet becomes current only when none is selected; otherwise
     * it is added without switching.
     */
    private void createWallet(IAction action) {
        String name = (String) action.getData("WALLET_NAME");
        byte[] seed = (byte[]) action.getData("SEED");
        byte[] entropy = (byte[]) action.getData("ENTROPY");
        String passphrase = (String) action.getData("PASSPHRASE");

        try {
            HDWallet wallet = new HDWallet(name, entropy, passphrase);
            if (currentWalletSeed == null || currentWalletSeed.isEmpty()) {
                currentWalletSeed = wallet.getSeedHex();
            }

            // Blocking server lookup by the MD5 wallet id; on failure it yields an empty list, so
            // the wallet is still created with only its own coins.
            List<WalletAsset> importedList = getExistAssets(getWalletId(wallet));
            List<String> importedIds = convertIds(importedList);
            List<String> curEnabledIds = wallet.getAssetIds();
            if (!ListUtil.isEmpty(importedIds)) {
                // Ids the server knows but the database lacks are skipped because getAsset returns
                // null for them.
                for (String id : importedIds) {
                    // add coins already imported on the server but missing in the wallet
                    if(!curEnabledIds.contains(id)) {
                        Asset asset = database.getAsset(id);
                        if (asset != null) {
                            wallet.addCoin(getHDCoinType(asset));
                        }
                    }
                }
            }

            // Re-creating a wallet with the same seed replaces the entry; LinkedHashMap keeps the
            // original insertion position for an existing key.
            walletMap.put(wallet.getSeedHex(), wallet);
            setHDWalletsCache(walletMap);
            prefsUtil.setCurrentWalletKey(currentWalletSeed);
            // Default coins whose asset id is not in the server's list, each paired with this
            // wallet's receive address.
            List<WalletAsset> toBeAddAssets = getWalletNotImportedDefaultAssets(wallet, importedIds);

            if (toBeAddAssets != null && !toBeAddAssets.isEmpty()) {
                DigestUtils.md5Hex(wallet.getSeedHex());
                dispatchSuccessEvent(
                        action.getType(),
                        buildHashMap("HD_WALLET", wallet, "WALLET_ASSETS", importedList)
                );
            } else {
                dispatchSuccessEvent(
                        action.getType(),
                        buildHashMap("HD_WALLET", wallet, "WALLET_ASSETS", importedList)
                );
            }
        } catch (Exception e) {
            e.printStackTrace();
            dispatchFailEvent(action.getType());
        }
    }

    /**
     * Removes duplicate ids while keeping first-seen order, for example [BTC, ETH, BTC] becomes
     * [BTC, ETH]; null or empty input gives a new empty list.
     */
    private List<String> convertIds(List<WalletAsset> list) {
        if (list == null || list.isEmpty()) {
            return new ArrayList<>();
        }
        List<String> ids = new ArrayList<>();
        for (WalletAsset ass : list) {
            if (!ids.contains(ass.getAssetId()))
                ids.add(ass.getAssetId());
        }
        return ids;
    }

    /**
     * Synchronous call via execute(), so it must run off the main thread. A failed request, a null
     * body and a wallet with no assets all return an empty list, and callers cannot tell them
     * apart.
     */
    private List<WalletAsset> getExistAssets(String walletId) {
        try {
            WalletInfoResEntity details = walletApi.searchWalletInfo(walletId).execute().body();
            if (details != null && details.getWalletAssets() != null) {
                return details.getWalletAssets();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }


    /**
     * For each coin type in DEFAULT_COINS, maps it back to an asset id and keeps the ones the
     * server has not imported, with their receive address. Example: defaults BTC, ETH and USDT
     * with the server holding BTC return entries for ETH and USDT. A coin whose address derivation
     * throws is skipped.
     */
    private List<WalletAsset> getWalletNotImportedDefaultAssets(HDWallet wallet, List<String> importedIds) {
        List<WalletAsset> list = new ArrayList<>();
        // default assets
        for (int coins : com.rentavel.wallet_core.bip44.HDWallet.DEFAULT_COINS) {
            try {
                String assetId = HDWallet.getAssetIdFromCoinType(coins);
                if (!importedIds.contains(assetId))
                    list.add(new WalletAsset(
                            coins, assetId,
                            wallet.getReceiveAddress(coins).getAddressBase58()
                    ));

            } catch (HDWalletException e) {
                e.printStackTrace();
                LogUtil.w(TAG, "generate ");
            }

        }
        return list;
    }

    /**
     * The seed is not checked against the map, so the HD_WALLET value in the success payload is
     * null when no wallet is stored under it.
     */
    private void switchWallet(WalletAction action) {
        String seed = (String) action.getData("SEED_HEX");

        if (seed == null || seed.equals("")) {
            dispatchFailEvent(action.getType());
            return;
        }

        currentWalletSeed = seed;
        prefsUtil.setCurrentWalletKey(seed);
        dispatchSuccessEvent(
                ActionType.WalletSwitchWallet,
                buildHashMap("HD_WALLET", getWallet())
        );
    }

    /**
     * With no current wallet the get returns null and the call throws; onAction catches that and
     * dispatches a fail event. Name uniqueness is not checked here; isWalletNameExist exists for
     * that.
     */
    private void changeWalletName(IAction action) {
        String name = (String) action.getData("NAME");
        walletMap.get(currentWalletSeed).setWalletName(name);
        setHDWalletsCache(walletMap);
        dispatchSuccessEvent(
                ActionType.WalletNameChange,
                buildHashMap("NAME", name)
        );
    }


    /**
     * Same null path as changeWalletName: no current wallet leads to a fail event through
     * onAction.
     */
    private void changeWalletPassword(IAction action) {
        String passphrase = (String) action.getData("PWD");
        walletMap.get(currentWalletSeed).setPassphrase(passphrase);
        setHDWalletsCache(walletMap);
        dispatchSuccessEvent(
                ActionType.WalletPasswordChange,
                new HashMap<String, Object>()
        );
    }

    /**
     * After a removal the first remaining wallet becomes current even if a different wallet was
     * removed; the payload reports the removed seed, whether others remain and the new current
     * seed. A seed that is not in the map gives a fail event.
     */
    private void removeWallet(IAction action) {
        String seed = (String) action.getData("SEED_HEX");

        if (seed == null || seed.equals("")) {
            dispatchFailEvent(action.getType());
            return;
        }

        if (walletMap.containsKey(seed)) {
            walletMap.remove(seed);
            setHDWalletsCache(walletMap);
            if (walletMap.isEmpty()) {
                currentWalletSeed = "";
            } else {
                currentWalletSeed = walletMap.values().iterator().next().getSeedHex();
                prefsUtil.setCurrentWalletKey(currentWalletSeed);
            }
            dispatchSuccessEvent(
                    ActionType.WalletRemoveWallet,
                    buildHashMap("SEED_HEX", seed, "HAS_OTHER_WALLET", !walletMap.isEmpty(), "CURRENT_SEED_HEX", currentWalletSeed)
            );
        } else {
            dispatchFailEvent(action.getType());
        }
    }

    /**
     * The destination address is captured so it can be echoed in the success payload next to the
     * asset id, quantity and txid from the task's result.
     */
    private void startP2PSend(IAction action) {
        final String toAddress = (String) action.getData().get("TO_ADDRESS");
        final Asset asset = (Asset) action.getData("ASSET");
        new P2PSendTask(action) {
            @Override
            protected void onPostExecute(P2PSendTask.Result result) {
                super.onPostExecute(result);
                if (result.isSuccess()) {
                    dispatchSuccessEvent(
                            action.getType(),
                            buildHashMap("ASSET_ID", result.getAssetId(),
                                    "QUANTITY", result.getQuantity(),
                                    "TXID", result.getTxid(),
                                    "TO_ADDRESS", toAddress
                            )
                    );
                } else {
                    dispatchFailEvent(action.getType());
                }
            }
        }.executeOnExecutor(executor);
    }

    /**
     * Same flow as startP2PSend, but the success payload carries no quantity.
     */
    private void startP2PSendForATM(IAction action) {
        final String toAddress = (String) action.getData().get("TO_ADDRESS");
        final Asset asset = (Asset) action.getData("ASSET");
        new P2PSendATMTask(action) {
            @Override
            protected void onPostExecute(P2PSendATMTask.Result result) {
                super.onPostExecute(result);
                if (result.isSuccess()) {
                    dispatchSuccessEvent(
                            action.getType(),
                            buildHashMap("ASSET_ID", result.getAssetId(),
                                    "TXID", result.getTxid(),
                                    "TO_ADDRESS", toAddress
                            )
                    );
                } else {
                    dispatchFailEvent(action.getType());
                }
            }
        }.executeOnExecutor(executor);
    }

    /**
     * Splits ENABLED_ASSETS into three groups: ids already held locally, which are only logged;
     * ids already on the server, which are just added locally; and new ids, which need an address
     * import. Example: local [BTC, ETH], server [BTC, ETH, HKT], enable [ETH, HKT], disable
     * [USDT]: ETH is skipped, HKT is added locally, nothing needs importing, USDT is removed and
     * the cache is written at once.
     */
    private void assetsActivation(IAction action) {
        final List<String> newAssets = (List<String>) action.getData("ENABLED_ASSETS");
        final List<String> removedAssets = (List<String>) action.getData("DISABLED_ASSETS");

        // With no current wallet, the getCoins call below throws and onAction turns that into a
        // fail event.
        final HDWallet hdWallet = getWallet();

        // localCoins are currently in the hd-wallet
        List<String> localCoins = new ArrayList<>(10);
        for (Coin coin : hdWallet.getCoins()) {
            localCoins.add(coin.getAssetId());
        }

        // importedIds are already imported in the backend
        List<String> importedIds = convertIds(getExistAssets(getWalletId(hdWallet)));

        List<String> enable_assets = new ArrayList<>(newAssets.size());
        for (String enableAsset : newAssets) {
            try {
                // new assets
                if (!localCoins.contains(enableAsset)) {
                    if (!importedIds.contains(enableAsset)) {
                        enable_assets.add(enableAsset);
                    } else {
                        // in case of local hdwallet coins doesn't have some historically imported assets
                        hdWallet.addCoin(getHDCoinType(database.getAsset(enableAsset)));
                    }
                } else {
                    LogUtil.w(TAG, "asset '" + enableAsset + "' is already in my wallet!");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Removals are applied to the wallet before the import result is known, and a failure is
        // logged per id without stopping the loop.
        if (!ListUtil.isEmpty(removedAssets)) {
            for (String removeId : removedAssets) {

                try {
                    hdWallet.removeCoin(getHDCoinType(database.getAsset(removeId)));
                } catch (Exception e) {
                    LogUtil.w(TAG, "HDWallet remove coin(asset id = " + removeId + ") error : " + e);
                }
            }
        }

        if (!ListUtil.isEmpty(enable_assets)) {
            // Holds only coins whose add and address derivation both succeeded; the failure branch
            // uses the same list to take those coins back out.
            final List<WalletAsset> addresses = new ArrayList<>(enable_assets.size());
            for (String assetId : enable_assets) {
                try {
                    int hdCoinType = getHDCoinType(database.getAsset(assetId));
                    hdWallet.addCoin(hdCoinType);
                    addresses.add(new WalletAsset(
                            hdCoinType,
                            assetId,
                            hdWallet.getReceiveAddress(hdCoinType).getAddressBase58())
                    );
                } catch (Exception e) {
                    LogUtil.w(TAG,
                            "HDWallet add coin(asset id = " + assetId + ") error : " + e);
                }
            }
            // The import is asynchronous; the cache write and the event happen in the callback,
            // not before this method returns.
            walletApi.importAddresses(getCurrentWalletId(), addresses,
                    new HunterWsSubscribe<ImportAddressResEntity>() {
                        @Override
                        public void onSuccess(ImportAddressResEntity entity) {
                            super.onSuccess(entity);
                            // only accept coin changed when import address success
                            walletMap.put(hdWallet.getSeedHex(), hdWallet);
                            setHDWalletsCache(walletMap);
                            dispatchSuccessEvent(
                                    action.getType(),
                                    buildHashMap(
                                            "ENABLED_ASSETS", newAssets,
                                            "DISABLED_ASSETS", removedAssets
                                    )
                            );
                        }

                        @Override
                        public void onFailure(String message, HunterError error) {
                            super.onFailure(message, error);
                            // The server reporting the addresses as already imported counts as
                            // success, but no cache write happens on this branch, so the in-memory
                            // coin changes persist only through a later cache write.
                            if (HunterError.ADDRESS_ALREADY_IMPORTED.equals(error)) {
                                dispatchSuccessEvent(
                                        action.getType(),
                                        buildHashMap(
                                                "ENABLED_ASSETS", newAssets,
                                                "DISABLED_ASSETS", removedAssets
                                        )
                                );
                            } else {
                                // the coins added for this import are taken back out of the wallet
                                for (WalletAsset address : addresses) {
                                    hdWallet.removeCoin(address.getCoinType());
                                }
                                dispatchFailEvent(action.getType());
                            }
                        }
                    }
            );
        } else {
            walletMap.put(hdWallet.getSeedHex(), hdWallet);
            setHDWalletsCache(walletMap);
            dispatchSuccessEvent(
                    action.getType(),
                    buildHashMap(
                            "ENABLED_ASSETS", newAssets,
                            "DISABLED_ASSETS", removedAssets
                    )
            );
        }
    }

    /**
     * Clears the stored entropy of the current wallet and persists that; success is dispatched
     * even when there is no wallet. A wallet cleared this way never matches in
     * isWalletPassphraseExist.
     */
    private void removeBackupPassphrase(WalletAction action) {
        HDWallet hdWallet = getWallet();
        if (hdWallet != null) {
            hdWallet.setEntropyHex(null);
            setHDWalletsCache(walletMap);
        }
        dispatchSuccessEvent(
                action.getType(),
                new HashMap<String, Object>()
        );
    }

    /**
     * Counts how many of the current wallet's asset ids the database types as CRYPTO; 0 without a
     * wallet.
     */
    public int getAllCryptoCount() {

        if(getWallet() == null){
            return 0;
        }

        return database.getAssetTypeCount(getWallet().getAssetIds(), Asset.Type.CRYPTO);
    }

    /**
     * Throws when there is no current wallet or the asset cannot be resolved; prettyWalletInfo
     * catches this.
     */
    public String getReceiveAddress(String assetId) throws Exception {
        return getWallet().getReceiveAddress(getHDCoinType(database.getAsset(assetId))).getAddressBase58();
    }

    /**
     * Same as getAllCryptoCount but for TOKEN assets.
     */
    public int getAllTokenCount() {
        if(getWallet() == null){
            return 0;
        }

        return database.getAssetTypeCount(getWallet().getAssetIds(), Asset.Type.TOKEN);
    }

    /**
     * Clears prefs and deletes the wallet cache file.
     */
    @Override
    protected void onLogout() {
        prefsUtil.onLogout();
        fileCache.deleteCacheData(CACHE_KEY_WALLET);
    }

    /**
     * Needs a current wallet; a coin whose address derivation fails is skipped, so the list can be
     * shorter than the coin list.
     */
    public List<String> getAllReceiveAddresses() {
        List<String> addrs = new ArrayList<>(10);
        for (Coin coin : getWallet().getCoins()) {
            try {
                addrs.add(getWallet().getReceiveAddress(coin.getCoinType()).getAddressBase58());
            } catch (HDWalletException e) {
                e.printStackTrace();
            }
        }
        return addrs;
    }

    /**
     * Exact, case-sensitive match; false when there is no wallet or it has no passphrase.
     */
    public boolean isPasswordCorrect(String password) {
        HDWallet wallet = getWallet();
        return wallet != null && wallet.getPassphrase() != null && wallet.getPassphrase().equals(password);
    }

    /**
     * An IOException gives ""; getHDWalletsCache treats that the same as a missing cache and then
     * tries the old location.
     */
    private String getWalletJson() {
        try {
            String cacheData = fileCache.readCacheData(CACHE_KEY_WALLET);
            return cacheData;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Reads the current cache key, then the old cache location, and returns an empty map for
     * missing data. If the data is not version 2, the file cache is cleared and an empty map is
     * returned. Otherwise it deserializes with Gson and rebuilds each wallet's BIP44 state. Never
     * returns null.
     */
    public LinkedHashMap<String, HDWallet> getHDWalletsCache() {
        try {
            String cacheData = getWalletJson();
            if(StringUtil.isNullOrEmpty(cacheData)){
                cacheData = fileCache.getOldCacheWallet(CACHE_KEY_WALLET);
            }
            LogUtil.w(TAG, "getHDWallets json empty = [" + StringUtil.isNullOrEmpty(cacheData) + "]");
            if (StringUtil.isNullOrEmpty(cacheData)) {
                return new LinkedHashMap<>();
            }

            if (!VersionWrapper.validateVersion(2, cacheData)) {
                LogUtil.w(TAG, "wallet cache data version invalid! for cache key = [" + CACHE_KEY_WALLET + "]");
                clearHDWalletCache();
                return new LinkedHashMap<>();
            }
            // The anonymous TypeToken subclass keeps the nested generic type at runtime, which
            // Gson needs to build HDWallet values instead of plain maps.
            VersionWrapper<LinkedHashMap<String, HDWallet>> wrapper = GsonInstance.get().fromJson(cacheData, new TypeToken<VersionWrapper<LinkedHashMap<String, HDWallet>>>() {
            }.getType());

            if (wrapper.getContent() != null) {
                // A wallet whose BIP44 rebuild fails is logged but stays in the returned map.
                for (HDWallet wallet : wrapper.getContent().values()) {
                    try {
                        wallet.instantiateBip44Wallet();
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtil.w(TAG, "init walletMap error : " + e);
                    }
                }
            }
            return wrapper.getContent() != null ? wrapper.getContent() : new LinkedHashMap<String, HDWallet>();

        } catch (Exception e) {
            e.printStackTrace();
            return new LinkedHashMap<>();
        }
    }

    /**
     * Rewriting a non-empty result stores data found only through the old-cache fallback under
     * CACHE_KEY_WALLET in the version-2 wrapper.
     */
    public boolean isWalletCacheExist() {
        LinkedHashMap<String, HDWallet> walletMap = getHDWalletsCache();
        if (walletMap != null && !walletMap.isEmpty()) {
            setHDWalletsCache(walletMap);
        }
        return walletMap != null && !walletMap.isEmpty();
    }

    /**
     * Version 2 here must match the check in getHDWalletsCache; if only one changes, every load
     * clears the cache. Write errors are only printed, so callers never learn of a failed save.
     */
    public void setHDWalletsCache(LinkedHashMap<String, HDWallet> map) {
        try {
            VersionWrapper<LinkedHashMap<String, HDWallet>> wrapper = new VersionWrapper<>(2, map);
            LogUtil.w(TAG, "setHDWallets count = [" + (map != null ? map.size() : 0) + "]");
            fileCache.writeCache(CACHE_KEY_WALLET, wrapper);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the FileCache as a whole through its static method, not only the wallet key.
     */
    public void clearHDWalletCache() {
        FileCache.clearCache();
    }

    /**
     * The wallet id is the MD5 of the seed hex as 32 lower-case hex characters; this is the id
     * sent to the wallet API.
     */
    public String getCurrentWalletId() {
        if (isWalletExist()) {
            return DigestUtils.md5Hex(getWallet().getSeedHex());
        } else {
            return null;
        }
    }

    /**
     * Same id derivation for any wallet, so it can be used before the wallet is current, as
     * createWallet does; null for a null wallet.
     */
    public static String getWalletId(HDWallet wallet) {
        if (wallet != null) {
            return DigestUtils.md5Hex(wallet.getSeedHex());
        } else {
            return null;
        }
    }

    /**
     * Accepts the short symbol or the full name in any letter case; blank input or an unknown
     * symbol returns false. The Bitcoin check can throw a wrong-network exception instead of
     * returning false.
     */
    public boolean isValidPubChainAddress(String coinSymbol, String address) {
        if (coinSymbol == null || coinSymbol.isEmpty()
                || address == null || address.isEmpty()) {
            return false;
        }

        boolean result = false;
        String symbol = coinSymbol.toLowerCase();

        if ("btc".equals(symbol) || "bitcoin".equals(symbol)) {
            result = validBitcoinAddress(address);
        } else if ("eth".equals(symbol) || "ethereum".equals(symbol)) {
            result = validEthereumAddress(address);
        } else if ("hkt".equals(symbol) || "hunter king token".equals(symbol)) {
            result = validHktAddress(address);
        } else if ("djb".equals(symbol) || "digital jin bi".equals(symbol)) {
            result = validHktAddress(address);
        } else if ("usdt".equals(symbol) || "tether usd".equals(symbol)) {
            result = validHktAddress(address);
        }
        return result;
    }

    /**
     * Address.fromBase58 checks the checksum and the network; a wrong network is rethrown as the
     * store's own exception, which must be unchecked since this method declares none, and any
     * other parse error means invalid.
     */
    private boolean validBitcoinAddress(String address) {
        Exception error = null;
        try {
            Address.fromBase58(PersistentParams.getInstance().getPublicBitcoinParams(), address);
        } catch (WrongNetworkException e){
            throw new com.rentavel.hunterwallet.flux.store.wallet.exception.WrongNetworkException(e);
        } catch (Exception e) {
            error = e;
            e.printStackTrace();
        }

        return error == null;
    }

    /**
     * Delegates to the Ethereum address check; any exception counts as invalid.
     */
    private boolean validEthereumAddress(String address) {
        try {
            return com.rentavel.wallet_core.eth.Address.isValidAddress(address);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Uses the same Ethereum-format check as validEthereumAddress.
     */
    private boolean validHktAddress(String address) {
        try {
            return com.rentavel.wallet_core.eth.Address.isValidAddress(address);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Turns the word list into US-English entropy, hex-encodes it and compares it with each
     * wallet's stored entropy hex; the entropy is recomputed for each wallet. Invalid words or a
     * cleared entropy throw, are logged for that wallet and count as no match.
     */
    public boolean isWalletPassphraseExist(List<String> us) {
        if (walletMap == null || walletMap.isEmpty())
            return false;
        synchronized (walletMap) {
            for (HDWallet wallet : walletMap.values()) {
                try {
                    if (wallet.getEntropyHex().equals(
                            new String(Hex.encodeHex(HDWalletFactory.getEntropy(us, HDWalletFactory.Language.US)))
                    )
                            ) {
                        return true;
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, "getEntropy error: e= " + e);
                }
            }
        }
        return false;
    }

    /**
     * Exact, case-sensitive comparison against every stored wallet name; false when no wallets are
     * loaded.
     */
    public boolean isWalletNameExist(String name) {
        if (walletMap == null || walletMap.isEmpty())
            return false;
        synchronized (walletMap) {
            for (HDWallet wallet : walletMap.values()) {
                if (wallet.getWalletName().equals(name)) {
                    return true;
                }
            }
        }
        return false;
    }
}
