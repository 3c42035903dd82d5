/*
 * Turns screen-level requests into flux actions and answers simple read queries about the current
 * wallet and assets. Most command methods call initBefore, which first runs
 * walletStore.initWallet() and then a block that packs the arguments into a string-keyed map with
 * buildHashMap. The block then has ActionFactory build an IAction for an ActionType and passes it
 * to the dispatcher. The six stores are created in the constructor with that same dispatcher, so
 * each action reaches them. The mediator also registers itself so it can refresh asset data when
 * the network comes back. Query methods read WalletStore and AssetStore directly and return at
 * once, without initBefore or any dispatch.
 */
package com.rentavel.hunterwallet.flux;

import android.content.Context;
import android.os.Handler;

import com.rentavel.hunterwallet.R;
import com.rentavel.hunterwallet.event.EventBusInstance;
import com.rentavel.hunterwallet.event.system.NetworkStatusChangeEvent;
import com.rentavel.hunterwallet.flux.action.ActionType;
import com.rentavel.hunterwallet.flux.action.IAction;
import com.rentavel.hunterwallet.flux.action.factory.ActionFactory;
import com.rentavel.hunterwallet.flux.data.ExchangeResult;
import com.rentavel.hunterwallet.flux.data.FiatUnit;
import com.rentavel.hunterwallet.flux.data.OrderType;
import com.rentavel.hunterwallet.flux.data.PaymentResultItem;
import com.rentavel.hunterwallet.flux.data.ProofOfIdentityInfo;
import com.rentavel.hunterwallet.flux.store.asset.AssetStore;
import com.rentavel.hunterwallet.flux.store.fund.FundStore;
import com.rentavel.hunterwallet.flux.store.kyc.KycStore;
import com.rentavel.hunterwallet.flux.store.merchant.MerchantStore;
import com.rentavel.hunterwallet.flux.store.transaction.TransactionStore;
import com.rentavel.hunterwallet.flux.store.wallet.WalletStore;
import com.rentavel.hunterwallet.room.composition.CompoAssetBalance;
import com.rentavel.hunterwallet.utils.LogUtil;
import com.rentavel.hunterwallet.utils.StringUtil;
import com.rentavel.hunterwallet.wallet.payload.data.HDWallet;
import com.rentavel.hunterwallet.wallet.ws.Asset;
import com.rentavel.hunterwallet.webservice.entity.DepositExecuteReqEntity;
import com.rentavel.hunterwallet.webservice.entity.MerchantSearchReqEntity;
import com.rentavel.hunterwallet.webservice.entity.WithdrawOtpSendReqEntity;
import com.rentavel.wallet_core.exceptions.HDWalletException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActionMediator implements IActionMediator, ISimpleDataProvider {
    private static final String TAG = "ActionMediator";
    /**
     * Set by the first get(Context) call and reused afterwards; the context passed on later calls
     * is ignored.
     */
    private static ActionMediator INSTANCE;
    private static Boolean IS_ASSET_INITIALIZED = false;
    /**
     * Builds an IAction from an ActionType and its data map; dispatchActionToStore is the only
     * caller.
     */
    private ActionFactory actionFactory = new ActionFactory();
    /**
     * Shared with every store and with outside listeners, so actions and events from this class
     * all go through this one dispatcher.
     */
    private final IDispatcher dispatcher;
    private WalletStore walletStore;
    private AssetStore assetStore;
    private TransactionStore transactionStore;
    private MerchantStore merchantStore;
    private KycStore kycStore;
    private FundStore fundStore;

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the mediator, so the
     * first get call must run on a thread that has a Looper. Delayed refreshes then run on that
     * thread.
     */
    private Handler handler = new Handler();

    /** singleton */
    public static ActionMediator get(Context context) {
        if (INSTANCE == null)
            INSTANCE = new ActionMediator(context, new Dispatcher(EventBusInstance.getFluxBus()));
        return INSTANCE;
    }

    /**
     * Takes any IDispatcher and fetches each store through its own get method with it, so actions
     * dispatched here reach all six stores.
     */
    ActionMediator(Context context, IDispatcher dispatcher) {
        this.dispatcher = dispatcher;
        assetStore = AssetStore.get(context, dispatcher);
        walletStore = WalletStore.get(context, dispatcher);
        transactionStore = TransactionStore.get(context, dispatcher);
        merchantStore = MerchantStore.get(context, dispatcher);
        kycStore = KycStore.get(context, dispatcher);
        fundStore = FundStore.get(context, dispatcher);
        // Registration comes after every store field is set, so onNetworkChangeEvent never sees a
        // missing store.
        dispatcher.register(this);
    }

    /**
     * The listener receives events through the same dispatcher the stores use; pair each call with
     * unRegisterEventListener.
     */
    public void registerEventListener(Object eventListener) {
        dispatcher.register(eventListener);
    }

    public void unRegisterEventListener(Object eventListener) {
        dispatcher.unregister(eventListener);
    }

    /**
     * Empty; the constructor already obtains every store, so nothing else is set up here.
     */
    @Override
    public void initResources() {

    }

    @Override
    public void createNonRepeatedEntropy() {
        initBefore(new Runnable() {
            @Override
            public void run() {
                dispatchActionToStore(ActionType.WalletCreateNonRepeatedEntropy, new HashMap<String, Object>());
            }
        });
    }

    @Override
    public void createWallet(String walletName, byte[] seedBytes, byte[] entropyBytes, String password) {
        initBefore(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> data = buildHashMap("WALLET_NAME", walletName, "SEED", seedBytes, "ENTROPY", entropyBytes, "PASSPHRASE", password);
                dispatchActionToStore(ActionType.WalletCreateWallet, data);
            }
        });
    }

    @Override
    public void switchWallet(String selectedSeedHex) {
        initBefore(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> data = buildHashMap("SEED_HEX", selectedSeedHex);
                dispatchActionToStore(ActionType.WalletSwitchWallet, data);
            }
        });
    }

    @Override
    public void changeWalletName(String newName) {
        initBefore(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> data = buildHashMap("NAME", newName);
                dispatchActionToStore(ActionType.WalletNameChange, data);
            }
        });
    }

    @Override
    public void changeWalletPassword(String newPassword) {
        initBefore(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> data = buildHashMap("PWD", newPassword);
                dispatchActionToStore(ActionType.WalletPasswordChange, data);
            }
        });
    }

    @Override
    public void removeWallet(String seedHex) {
        initBefore(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> data = buildHashMap("SEED_HEX", seedHex);
                dispatchActionToStore(ActionType.WalletRemoveWallet, data);
            }
        });
    }

    @Override
    public void coinsActivation(final List<String> newAssets, final List<String> removedAssets) {
        initBefore(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> data = buildHashMap("ENABLED_ASSETS", newAssets, "DISABLED_ASSETS", removedAssets);
                dispatchActionToStore(ActionType.WalletCoinActivation, data);
            }
        });
    }

    @Override
    public void startP2pSend(final String toAddress, final String assetId, final double inputQty) {
        initBefore(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> data = buildHashMap("TO_ADDRESS", toAddress, "ASSET", assetStore.getAsset(assetId), "QUANTITY", inputQty, "HD_WALLET", walletStore.getWallet());
                dispatchActionToStore(ActionType.WalletP2PSend, data);
            }
        });
    }

    @Override
    public void startP2pSendATM(final String toAddress, final String assetId, final double inputQty) {
        initBefore(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> data = buildHashMap("TO_ADDRESS", toAddress, "ASSET", assetStore.getAsset(assetId), "QUANTITY", inputQty, "HD_WALLET", walletStore.getWallet());
                dispatchActionToStore(ActionType.WalletP2PSendForATM, data);
            }
        });
    }

    @Override
    public void requestAvailableCoinsData() {
        initBefore(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> data = buildHashMap("HD_WALLET", walletStore.getWallet());
                dispatchActionToStore(ActionType.AssetRequestAvailableAsset, data);
            }
        });
    }

    @Override
    public void refreshAssetData() {
        initBefore(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> data = buildHashMap("HD_WALLET", walletStore.getWallet());
                dispatchActionToStore(ActionType.AssetRefreshData, data);
            }
        });
    }

    @Override
    public void removeBackupPassphrase() {
        initBefore(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> data = new HashMap<>();
                dispatchActionToStore(ActionType.WalletRemoveBackupPassphrase, data);
            }
        });
    }

    @Override
    public void refreshTickers() {
        initBefore(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> data = null;
                dispatchActionToStore(ActionType.AssetRefreshTicker, data);
            }
        });
    }

    @Override
    public void scheduleRefreshingAssetData(final long delay) {
        initBefore(new Runnable() {
            @Override
            public void run() {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshAssetData();
                    }
                }, delay);
            }
        });
    }

    @Override
    public void requestPortfolioData() {
        initBefore(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> data = buildHashMap("HD_WALLET", walletStore.getWallet());
                dispatchActionToStore(ActionType.AssetRequestPortfolio, data);
            }
        });
    }

    @Override
    public void requestAssetBalance(final String assetId) {
        initBefore(new Runnable() {
            @Override
            public void run() {
                String address = null;
                try {
                    address = getReceiveAddress(assetId);
                } catch (Exception e) {
                    LogUtil.w("address not found for asset id : " + assetId);
                }
                HashMap<String, Object> data = buildHashMap("SEED_HEX", walletStore.getWallet().getSeedHex(), "ASSET_ID", assetId, "ADDRESS", address);
                dispatchActionToStore(ActionType.AssetRequestBalance, data);
            }
        });
    }

    @Override
    public void requestAssetPairByBase(final String baseAssetId) {
        initBefore(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> data = buildHashMap("SEED_HEX", getWallet().getSeedHex(), "BASE_ASSET_ID", baseAssetId);
                dispatchActionToStore(ActionType.AssetRequestPairByBase, data);
            }
        });
    }

    @Override
    public void requestOnlyCryptoPair() {
        initBefore(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> data = buildHashMap("SEED_HEX", getWallet().getSeedHex());
                dispatchActionToStore(ActionType.AssetRequestOnlyCryptoPair, data);
            }
        });
    }

    @Override
    public void requestExchangeTrial(final Asset none_ddt_base, final Asset none_ddt_major, final OrderType orderType, final double exchangeAmount) {
        initBefore(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> data = buildHashMap("BASE", none_ddt_base, "MAJOR", none_ddt_major, "ORDER_TYPE", orderType, "EXCHANGE_AMOUNT", exchangeAmount, "HD_WALLET", walletStore.getWallet());
                dispatchActionToStore(ActionType.AssetRequestExchangeTrail, data);
            }
        });
    }

    @Override
    public void executeExchange(final ExchangeResult exchangeResult) {
        initBefore(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> data = buildHashMap("HD_WALLET", walletStore.getWallet(), "EXCHANGE_RESULT", exchangeResult);
                dispatchActionToStore(ActionType.AssetExecuteExchange, data);
            }
        });
    }

    @Override
    public void requestPaymentTrial(final Asset base, final OrderType orderType, final double exchangeAmount) {
        initBefore(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> data = buildHashMap("BASE", base, "ORDER_TYPE", orderType, "EXCHANGE_AMOUNT", exchangeAmount, "HD_WALLET", walletStore.getWallet());
                dispatchActionToStore(ActionType.AssetRequestPaymentTrail, data);
            }
        });
    }

    @Override
    public void executePayment(final Asset none_ddt_base, final Asset none_ddt_major, final OrderType orderType,
                               final double baseAmount, final double majorAmount,
                               final String baseHunterAddress, final String majorHunterAddress, final String merchantAddress, final double totalFee,
                               final String oldExchangeRate, final String oldExchangeFee,
                               final String majorHunterKingEarhAmount, final PaymentResultItem paymentResultItem) {
        initBefore(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> data = buildHashMap("HD_WALLET", walletStore.getWallet(),
                        "BASE", none_ddt_base, "MAJOR", none_ddt_major, "ORDER_TYPE", orderType,
                        "BASE_AMOUNT", baseAmount, "MAJOR_AMOUNT", majorAmount, "TOTAL_FEE", totalFee,
                        "BASE_HUNTER_ADDRESS", baseHunterAddress, "MAJOR_HUNTER_ADDRESS", majorHunterAddress, "MERCHANT_ADDRESS", merchantAddress,
                        "OLD_EXCHANGE_RATE", oldExchangeRate, "OLD_EXCHANGE_FEE", oldExchangeFee, "MAJOR_HUNTERKING_AMOUNT", majorHunterKingEarhAmount, "PAYMENT_TRIAL_RESULT", paymentResultItem);
                dispatchActionToStore(ActionType.AssetExecutePayment, data);
            }
        });
    }

    @Override
    public void requestEnabledAssets() {
        initBefore(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> data = buildHashMap("HD_WALLET", getWallet());
                dispatchActionToStore(ActionType.AssetRequestEnabledAssets, data);
            }
        });
    }

    @Override
    public void changeBaseCurrency(final FiatUnit fiatUnit) {
        initBefore(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> data = buildHashMap("BASE_CURRENCY", fiatUnit);
                dispatchActionToStore(ActionType.AssetChangeBaseCurrency, data);
            }
        });
    }

    @Override
    public void requestExchangeHistory() {
        initBefore(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> data = buildHashMap("WALLET_ID", getWalletId());
                dispatchActionToStore(ActionType.AssetRequestExchangeHistory, data);
            }
        });
    }

    @Override
    public void requestExchangeMaxAmount(final String input_crypto_asset_id, final String output_crypto_asset_id,
                                         final OrderType order_type, final double input_amount) {
        initBefore(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> data = buildHashMap("BASE_ASSET_ID", input_crypto_asset_id,
                        "MAJOR_ASSET_ID", output_crypto_asset_id, "ORDER_TYPE", order_type, "AMOUNT", input_amount);
                dispatchActionToStore(ActionType.AssetRequestExchangeMaxAmount, data);
            }
        });
    }

    @Override
    public void requestWithdrawalSelectableCrypto() {
        initBefore(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> data = new HashMap<>();
                dispatchActionToStore(ActionType.FundRequestWithdrawalSelectableCrypto, data);
            }
        });
    }

    @Override
    public void requestDepositSelectableCrypto() {
        initBefore(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> data =
                        buildHashMap("SEED_HEX", getWallet().getSeedHex(), "CURRENT_FIAT_UNIT", getCurrentFiatUnit());
                dispatchActionToStore(ActionType.FundRequestDepositSelectableCrypto, data);
            }
        });
    }

    @Override
    public void requestWithdrawTrial(final Asset none_ddt_crypto_asset, final double input_amount) {
        initBefore(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> data =
                        buildHashMap("HD_WALLET", getWallet(), "ASSET", none_ddt_crypto_asset, "AMOUNT", input_amount,
                                "CURRENT_FIAT_UNIT", getCurrentFiatUnit());
                dispatchActionToStore(ActionType.FundRequestWithdrawTrial, data);
            }
        });
    }

    @Override
    public void executeWithdraw(final String withdrawId, final WithdrawOtpSendReqEntity withdrawOtpSendReqEntity) {
        initBefore(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> data =
                        buildHashMap("WITHDRAW_ID", withdrawId, "WALLET_ID", getWalletId(), "REQUEST", withdrawOtpSendReqEntity, "HD_WALLET", walletStore.getWallet());
                dispatchActionToStore(ActionType.FundExecuteWithdraw, data);
            }
        });
    }

    @Override
    public void requestWithdrawInProgressList() {
        initBefore(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> data =
                        buildHashMap("WALLET_ID", getWalletId());
                dispatchActionToStore(ActionType.FundRequestAllWithdrawInProgressList, data);
            }
        });
    }

    @Override
    public void requestWithdrawHistoryList() {
        initBefore(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> data =
                        buildHashMap("WALLET_ID", getWalletId());
                dispatchActionToStore(ActionType.FundRequestAllWithdrawHistoryList, data);
            }
        });
    }

    @Override
    public void requestDepositInProgressList() {
        initBefore(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> data =
                        buildHashMap("WALLET_ID", getWalletId());
                dispatchActionToStore(ActionType.FundRequestAllDepositInProgressList, data);
            }
        });
    }

    @Override
    public void requestDepositHistoryList() {
        initBefore(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> data =
                        buildHashMap("WALLET_ID", getWalletId());
                dispatchActionToStore(ActionType.FundRequestAllDepositHistoryList, data);
            }
        });
    }

    @Override
    public void requestDepositHKAddress(final String withdraw_crypto_asset_id) {
        initBefore(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> data =
                        buildHashMap("ASSET_ID", withdraw_crypto_asset_id, "WALLET_ID", getWalletId());
                dispatchActionToStore(ActionType.FundRequestDepositHKAddress, data);
            }
        });
    }

    @Override
    public void requestDepositTrial(final Asset base, final double input_deposit_amount) {
        initBefore(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> data =
                        buildHashMap("HD_WALLET", getWallet(), "ASSET", base, "AMOUNT", input_deposit_amount,
                                "CURRENT_FIAT_UNIT", getCurrentFiatUnit());
                dispatchActionToStore(ActionType.FundRequestDepositTrial, data);
            }
        });
    }

    @Override
    public void executeDeposit(final DepositExecuteReqEntity req) {
        initBefore(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> data =
                        buildHashMap("REQUEST", req);
                dispatchActionToStore(ActionType.FundExecuteDeposit, data);
            }
        });
    }

    @Override
    public void checkPrivateAddress(final String assetId, final String address) {
        initBefore(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> data =
                        buildHashMap("WALLET_ID", getWalletId(),
                                "ASSET_ID", assetId,
                                "ADDRESS", address);
                dispatchActionToStore(ActionType.FundCheckPrivAddr, data);
            }
        });
    }

    @Override
    public void checkReceivingPrivateAddress(final String assetId, final String address) {
        initBefore(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> data =
                        buildHashMap("ASSET_ID", assetId,
                                "ADDRESS", address);
                dispatchActionToStore(ActionType.FundCheckReceivingPrivAddr, data);
            }
        });
    }

    @Override
    public void refreshAddressTransactions(final String address) {
        initBefore(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> data =
                        buildHashMap("ADDRESSES", Collections.singletonList(address));
                dispatchActionToStore(ActionType.TransactionRefreshData, data);
            }
        });
    }

    @Override
    public void refreshAllAddressTransactions() {
        initBefore(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> data =
                        buildHashMap("ADDRESSES", walletStore.getAllReceiveAddresses());
                dispatchActionToStore(ActionType.TransactionRefreshData, data);
            }
        });
    }

    /**
     * Runs on the caller's thread, with no queueing. initWallet is called before the block, so any
     * wallet read inside the block sees the initialized store. A null block only initializes the
     * wallet.
     */
    private void initBefore(Runnable block) {
        walletStore.initWallet();
        if (block != null)
            block.run();
    }

    /**
     * The log line names only the action type.
     */
    private void dispatchActionToStore(ActionType actionType, HashMap<String, Object> data) {
        IAction iAction = actionFactory.createAction(actionType, data);
        // the data map may hold passwords, seeds or entropy, so it is not logged
        LogUtil.d("Flux", "initBefore: action[" + actionType + "]");
        dispatch(iAction);
    }

    /**
     * A null action from the factory is logged and dropped. No store sees it, and the caller gets
     * no error.
     */
    private void dispatch(IAction iAction) {
        if (iAction == null) {
            LogUtil.w(TAG, "iAction mus not be null");
        } else {
            dispatcher.dispatch(iAction);
        }
    }

    /**
     * Pairs arguments into a map, such as buildHashMap("A", 1, "B", 2) giving {A=1, B=2}. Even
     * positions are cast to String, so a non-String key throws ClassCastException. An odd count
     * throws IllegalArgumentException before any cast. A repeated key keeps its last value. No
     * arguments give an empty map.
     */
    public HashMap<String, Object> buildHashMap(Object... data) {
        if (data == null)
            throw new IllegalArgumentException("data must not be null");
        if (data.length % 2 != 0)
            throw new IllegalArgumentException("data size must not be multiple of 2 to form a key-pair map");
        HashMap<String, Object> hashMap = new HashMap<>(data.length / 2);
        for (int i = 0; i < data.length; i += 2) {
            hashMap.put((String) data[i], data[i + 1]);
        }
        return hashMap;
    }

    /**
     * With ThreadMode.BACKGROUND, EventBus delivers on a background thread when the event is
     * posted from the main thread, otherwise on the posting thread. So the refresh and initWallet
     * can run off the main thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onNetworkChangeEvent(NetworkStatusChangeEvent event) {
        LogUtil.d(TAG, "onNetworkChangeEvent() called with: event.isConnect() = [" + event.isConnect() + "]");
        // Only a change to connected triggers a refresh; a disconnect is just logged.
        if (event.isConnect()) {
            updateAllData();
        }
    }

    @Override
    public void updateAllData() {
        refreshAssetData();
    }

    @Override
    public void exportActivity(final List<? extends Asset> selectedAssets, final long fromTime, final long toTime) {
        initBefore(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> data = buildHashMap("HD_WALLET", getWallet(),
                        "ASSET_LIST", selectedAssets,
                        "FROM_TIME", fromTime, "TO_TIME", toTime,
                        "CURRENT_FIAT_UNIT", assetStore.getCurrentFiatUnit().name());
                dispatchActionToStore(ActionType.TransactionExportActivity, data);
            }
        });
    }

    @Override
    public void requestMerchantCategory() {
        initBefore(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> data = new HashMap<>();
                dispatchActionToStore(ActionType.MerchantCategoryData, data);
            }
        });
    }

    @Override
    public void requestMerchantList(final String requestId, final MerchantSearchReqEntity request) {
        initBefore(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> data = buildHashMap("REQUEST_ID", requestId, "MERCHANT_SEARCH_REQ", request);
                dispatchActionToStore(ActionType.MerchantSearchData, data);
            }
        });
    }

    @Override
    public void requestWalletInfo() {
        initBefore(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> data = buildHashMap("WALLET_ID", walletStore.getCurrentWalletId());
                dispatchActionToStore(ActionType.KycGetWalletInfo, data);
            }
        });
    }

    @Override
    public void requestSaveWalletInfo(final ProofOfIdentityInfo proofOfIdentityInfo) {
        initBefore(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> data = buildHashMap("REQUEST", proofOfIdentityInfo);
                dispatchActionToStore(ActionType.KycSaveWalletInfo, data);
            }
        });
    }

    @Override
    public void onLogout() {
        initBefore(new Runnable() {
            @Override
            public void run() {
                dispatchActionToStore(ActionType.Logout, null);
            }
        });
    }

    /**
     * The getters from here on read store state directly and never call initBefore, so they
     * reflect whatever the stores hold right now.
     */
    @Override
    public LinkedHashMap<String, HDWallet> getWallets() {
        return walletStore.getWallets();
    }

    @Override
    public HDWallet getWallet() {
        return walletStore.getWallet();
    }

    @Override
    public String getWalletName() {
        return getWallet() == null ? null : getWallet().getWalletName();
    }

    @Override
    public boolean isWalletExist() {
        return walletStore.isWalletExist();
    }

    @Override
    public boolean isAssetEnabled(String assetId) {
        if (getWallet() == null)
            return false;

        return walletStore.getWallet().getDefaultAccountByAssetId(assetId) == null ? false : true;
    }

    @Override
    public List<String> getBackupPassphrase() {
        if (getWallet() == null)
            return null;
        try {
            return getWallet().getMnemonic();
        } catch (HDWalletException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public String getWalletSeedHex() {
        return getWallet() == null ? null : getWallet().getSeedHex();
    }

    @Override
    public List<String> getWalletEnabledAssetIds() {
        return getWallet() == null ? new ArrayList<String>() : getWallet().getAssetIds();
    }

    @Override
    public boolean isPasswordCorrect(String password) {
        return walletStore.isPasswordCorrect(password);
    }

    @Override
    public double getTotalFiatValue() {
        return assetStore.getTotalFiatValue(walletStore.getWallet().getSeedHex());
    }

    @Override
    public String getCurrentFiatUnit() {
        return assetStore.getCurrentFiatUnit().name();
    }

    @Override
    public Asset getAsset(String assetId) {
        return assetStore.getAsset(assetId);
    }

    @Override
    public double getExchangeRate(String assetId) {
        return assetStore.getAssetExchangeRate(assetId);
    }

    @Override
    public double getExchangeRateForExecutingExchange(boolean ddt, String assetId) {
        return assetStore.getAssetExchangeRateForExecutingExchange(ddt, assetId);
    }

    @Override
    public int getAllCryptoCount() {
        return walletStore.getAllCryptoCount();
    }

    @Override
    public int getAllTokenCount() {
        return walletStore.getAllTokenCount();
    }

    @Override
    public String getReceiveAddress(String assetId) throws Exception {
        return walletStore.getReceiveAddress(assetId);
    }

    @Override
    public String getWalletId() {
        return walletStore.getCurrentWalletId();
    }

    @Override
    public boolean isCryptoBalanceZero() {
        try {
            List<CompoAssetBalance> assetBalanceList = assetStore.getAssetBalances(walletStore.getWallet());
            if (assetBalanceList == null)
                return false;
            for (CompoAssetBalance assetBalance : assetBalanceList) {
                // The asset type is a String, so it is compared with the enum name, not the enum
                // itself.
                if (assetBalance.getAsset().getAssetType().equals(Asset.Type.CRYPTO.name()))
                    if (assetBalance.getQty() > 0) {
                        return false;
                    }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean isValidPubChainAddress(String network, String pubChainAddress) {
        return walletStore.isValidPubChainAddress(network, pubChainAddress);
    }

    @Override
    public boolean isCurrentWalletEntropyExist() {
        if (walletStore.getWallet() != null) {
            return !StringUtil.isNullOrEmpty(walletStore.getWallet().getEntropyHex());
        }
        return false;
    }

    @Override
    public boolean isWalletPassphraseExist(List<String> passphrase) {
        return walletStore.isWalletPassphraseExist(passphrase);
    }

    @Override
    public boolean isWalletNameExist(String name) {
        return walletStore.isWalletNameExist(name);
    }

    public boolean isWalletCacheExist() {
        return walletStore.isWalletCacheExist();
    }

    /**
     * Carries a localized message for the screen to show.
     */
    public static class PasswordVerificationError extends Exception {
        public PasswordVerificationError(String s) {
            super(s);
        }
    }

    /**
     * Never returns false: it returns true or throws. Null or empty input is rejected before the
     * store is asked, and each failure uses its own string resource.
     */
    public boolean pwdVerification(Context context, String password) throws PasswordVerificationError {
        if (password == null || password.isEmpty())
            throw new PasswordVerificationError(context.getString(R.string.password_is_empty));
        if (!isPasswordCorrect(password)) {
            throw new PasswordVerificationError(context.getString(R.string.password_is_incorrect_try_again));
        }
        return true;
    }

    /**
     * Returns the same balance list isCryptoBalanceZero checks, for the current wallet, with no
     * exception handling here.
     */
    public List<CompoAssetBalance> getAssetBalancesList() {
        return assetStore.getAssetBalances(walletStore.getWallet());
    }
}
