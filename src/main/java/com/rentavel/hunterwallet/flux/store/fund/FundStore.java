/*
 * Turns deposit and withdrawal actions into calls on the fund web service, lookups in the local
 * database or a background task, and reports each outcome as a success or fail event tagged with
 * the action's type. onAction routes each FundAction by type to one private handler. Most handlers
 * read inputs from the action's data map under string keys and build a request entity. They pass
 * that entity to fundApi with an anonymous HunterWsSubscribe: its onSuccess packs the results into
 * a map with buildHashMap, and its onFailure dispatches a fail event. Asset details for service
 * asset ids come from the shared HunterWalletDatabase through getAsset, and withdrawal execution
 * alone runs as a WithdrawExecuteTask on the class-wide executor.
 */
package com.rentavel.hunterwallet.flux.store.fund;

import android.content.Context;

import com.rentavel.hunterwallet.flux.IDispatcher;
import com.rentavel.hunterwallet.flux.action.factory.AllStoreAction;
import com.rentavel.hunterwallet.flux.action.factory.FundAction;
import com.rentavel.hunterwallet.flux.data.FundTradeRecord;
import com.rentavel.hunterwallet.flux.event.IEventFactory;
import com.rentavel.hunterwallet.flux.event.fund.FundDepositSelectableCryptoEvent;
import com.rentavel.hunterwallet.flux.event.fund.FundEventFactory;
import com.rentavel.hunterwallet.flux.event.fund.FundWithdrawalSelectableCryptoEvent;
import com.rentavel.hunterwallet.flux.store.Store;
import com.rentavel.hunterwallet.flux.store.asset.WithdrawExecuteTask;
import com.rentavel.hunterwallet.room.HunterWalletDatabase;
import com.rentavel.hunterwallet.utils.LogUtil;
import com.rentavel.hunterwallet.wallet.payload.data.HDWallet;
import com.rentavel.hunterwallet.wallet.ws.Asset;
import com.rentavel.hunterwallet.webservice.HunterError;
import com.rentavel.hunterwallet.webservice.api.FundApi;
import com.rentavel.hunterwallet.webservice.entity.CheckPrivAddrReqEntity;
import com.rentavel.hunterwallet.webservice.entity.CheckPrivAddrResEntity;
import com.rentavel.hunterwallet.webservice.entity.CheckReceivingPrivAddrReqEntity;
import com.rentavel.hunterwallet.webservice.entity.CheckReceivingPrivAddrResEntity;
import com.rentavel.hunterwallet.webservice.entity.DepositExecuteReqEntity;
import com.rentavel.hunterwallet.webservice.entity.DepositExecuteResEntity;
import com.rentavel.hunterwallet.webservice.entity.DepositValidListReqEntity;
import com.rentavel.hunterwallet.webservice.entity.DepositValidListResEntity;
import com.rentavel.hunterwallet.webservice.entity.FundCalculationReqEntity;
import com.rentavel.hunterwallet.webservice.entity.FundCalculationResEntity;
import com.rentavel.hunterwallet.webservice.entity.FundTradeListReqEntity;
import com.rentavel.hunterwallet.webservice.entity.FundTradeListResEntity;
import com.rentavel.hunterwallet.webservice.entity.GetDepositHKAddressReqEntity;
import com.rentavel.hunterwallet.webservice.entity.GetDepositHKAddressResEntity;
import com.rentavel.hunterwallet.webservice.entity.WithdrawOtpSendReqEntity;
import com.rentavel.hunterwallet.webservice.entity.WithdrawValidListReqEntity;
import com.rentavel.hunterwallet.webservice.entity.WithdrawValidListResEntity;
import com.rentavel.hunterwallet.webservice.subscriber.HunterWsSubscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

public class FundStore extends Store<FundAction> {
    private static final String TAG = "FundStore";

    /**
     * Shared instance, created lazily by get; every later call returns it whatever context and
     * dispatcher are passed.
     */
    private static FundStore instance;
    private final Context context;
    private final FundApi fundApi;
    private final HunterWalletDatabase database;

    /**
     * Shared by all instances; withdrawal tasks from executeWithdraw run here. Because the work
     * queue is unbounded, ThreadPoolExecutor queues new tasks behind the single core thread
     * instead of starting a second one, so withdrawals run one at a time in submission order.
     */
    private static Executor executor = new ThreadPoolExecutor(1, 2, 60, TimeUnit.SECONDS, new LinkedBlockingQueue());

    /**
     * Builds the store on the first call and returns that same object afterwards, so only the
     * first call's context and dispatcher are kept.
     */
    public static FundStore get(Context context, IDispatcher dispatcher) {
        if (instance == null)
            instance = new FundStore(context, dispatcher);

        return instance;
    }

    /**
     * Registers itself with the dispatcher so its Subscribe-annotated onAction methods receive
     * actions; the database handle comes from HunterWalletDatabase.get for the given context.
     */
    protected FundStore(Context context, IDispatcher dispatcher) {
        super(context, dispatcher);
        dispatcher.register(this);
        this.context = context;
        this.fundApi = new FundApi();
        this.database = HunterWalletDatabase.get(context);
    }

    /**
     * Supplies a FundEventFactory as this store's event factory.
     */
    @Override
    protected IEventFactory initEventFactory() {
        return new FundEventFactory();
    }

    /**
     * Entry point for fund actions, received through the Subscribe annotation. Action types that
     * have no case here are ignored and produce no event.
     */
    @Subscribe
    @Override
    public void onAction(final FundAction action) {
        // Exceptions thrown while this method runs, such as while reading and casting action data,
        // building requests or starting calls, land in the catch. For example, if getData gives
        // null for "AMOUNT" on a FundRequestWithdrawTrial action, unboxing throws, the error is
        // logged and a fail event for that type is dispatched.
        try {
            switch (action.getType()) {

                case FundRequestWithdrawalSelectableCrypto:
                    requestWithdrawalSelectableCrypto(action);
                    break;

                case FundRequestWithdrawTrial:
                    requestWithdrawTrial(action);
                    break;

                case FundExecuteWithdraw:
                    executeWithdraw(action);
                    break;

                case FundRequestDepositTrial:
                    requestDepositTrial(action);
                    break;

                case FundRequestAllWithdrawInProgressList:
                    requestAllWithdrawInProgressList(action);
                    break;

                case FundRequestAllWithdrawHistoryList:
                    requestAllWithdrawHistoryList(action);
                    break;

                case FundRequestDepositSelectableCrypto:
                    requestDepositSelectableCrypto(action);
                    break;

                case FundRequestAllDepositInProgressList:
                    requestAllDepositInProgressList(action);
                    break;

                case FundRequestAllDepositHistoryList:
                    requestAllDepositHistoryList(action);
                    break;

                case FundRequestDepositHKAddress:
                    requestDepositHkAddress(action);
                    break;

                case FundExecuteDeposit:
                    executeDeposit(action);
                    break;

                case FundCheckPrivAddr:
                    checkPrivateAddress(action);
                    break;

                case FundCheckReceivingPrivAddr:
                    checkReceivingPrivateAddress(action);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.w(TAG, "onAction [" + action.getType() + "] error: " + e);

            // Dispatching the fail event may itself throw; the nested try keeps that from escaping
            // onAction and only prints its stack trace.
            try {
                dispatchFailEvent(action.getType());
            } catch (Exception ee) {
                ee.printStackTrace();
            }
        }
    }

    /**
     * Handles actions addressed to all stores; only Logout is acted on, by calling onLogout.
     */
    @Subscribe
    @Override
    public void onAction(AllStoreAction action) {
        switch (action.getType()) {
            case Logout:
                this.onLogout();
                break;
        }
    }

    /**
     * Fetches the crypto assets the service allows for withdrawal and dispatches them, each paired
     * with its local Asset, under "ASSET_LIST".
     */
    private void requestWithdrawalSelectableCrypto(final FundAction action) {
        fundApi.withrawValidList(new WithdrawValidListReqEntity(Asset.Type.CRYPTO), new HunterWsSubscribe<WithdrawValidListResEntity>() {
            @Override
            public void onSuccess(WithdrawValidListResEntity response) {
                super.onSuccess(response);

                // A null response or a null asset list still yields a success event, carrying an
                // empty list rather than a fail event.
                List<FundWithdrawalSelectableCryptoEvent.SelectableAsset> assetList = new ArrayList<>();
                if (response != null && response.getAssets() != null) {
                    for (WithdrawValidListResEntity.ValidAsset assetEntity : response.getAssets()) {
                        Asset asset = getAsset(assetEntity.getAssetId());
                        FundWithdrawalSelectableCryptoEvent.SelectableAsset selectableAsset = new FundWithdrawalSelectableCryptoEvent.SelectableAsset(asset, assetEntity);
                        assetList.add(selectableAsset);
                    }
                }

                // The list keeps the service's order, one entry per returned asset, duplicates
                // included.
                dispatchSuccessEvent(action.getType(), buildHashMap("ASSET_LIST", assetList));
            }

            @Override
            public void onFailure(String response, HunterError error) {
                super.onFailure(response, error);
                dispatchFailEvent(action.getType());
            }
        });
    }

    /**
     * Same flow as requestWithdrawalSelectableCrypto but for deposits. Each entry also carries the
     * locally stored balance of that asset for the wallet named by "SEED_HEX", valued in
     * "CURRENT_FIAT_UNIT".
     */
    private void requestDepositSelectableCrypto(final FundAction action) {
        // Read before the call starts and held in finals so the anonymous subscriber captures this
        // action's values.
        final String seedHex = (String) action.getData("SEED_HEX");
        final String currentFiatUnit = (String) action.getData("CURRENT_FIAT_UNIT");
        fundApi.depositValidList(new DepositValidListReqEntity(Asset.Type.CRYPTO), new HunterWsSubscribe<DepositValidListResEntity>() {
            @Override
            public void onSuccess(DepositValidListResEntity response) {
                super.onSuccess(response);

                List<FundDepositSelectableCryptoEvent.SelectableAsset> assetList = new ArrayList<>();
                if (response != null && response.getAssets() != null) {
                    for (DepositValidListResEntity.ValidAsset assetEntity : response.getAssets()) {
                        Asset asset = getAsset(assetEntity.getAssetId());
                        // One database balance lookup per returned asset, made inside the success
                        // callback when the response arrives.
                        FundDepositSelectableCryptoEvent.SelectableAsset selectableAsset = new FundDepositSelectableCryptoEvent.SelectableAsset(asset,
                                database.getAssetBalance(seedHex, assetEntity.getAssetId(), currentFiatUnit), assetEntity);
                        assetList.add(selectableAsset);
                    }
                }

                dispatchSuccessEvent(action.getType(), buildHashMap("ASSET_LIST", assetList));
            }

            @Override
            public void onFailure(String response, HunterError error) {
                super.onFailure(response, error);
                dispatchFailEvent(action.getType());
            }
        });
    }

    /**
     * Asks the service for the fee on withdrawing "AMOUNT" of "ASSET". It then dispatches the raw
     * response, the amount left after the fee and the local balance of that asset for the wallet's
     * seed.
     */
    private void requestWithdrawTrial(final FundAction action) {
        final HDWallet wallet = (HDWallet) action.getData("HD_WALLET");
        final Asset asset = (Asset) action.getData("ASSET");
        // The cast unboxes into a primitive, so the map must hold a non-null Double here.
        // Otherwise the exception reaches onAction's catch before any request is sent.
        final double amt = (Double) action.getData("AMOUNT");
        final String currentFiatUnit = (String) action.getData("CURRENT_FIAT_UNIT");
        FundCalculationReqEntity reqEntity = new FundCalculationReqEntity();
        reqEntity.setActionType(FundCalculationReqEntity.ActionType.WITHDRAW);
        reqEntity.setAssetId(asset.getId());
        reqEntity.setAmt(amt);
        fundApi.fundCalculationFee(reqEntity, new HunterWsSubscribe<FundCalculationResEntity>() {
            @Override
            public void onSuccess(FundCalculationResEntity response) {
                super.onSuccess(response);
                // RECEIVE_AMOUNT is the response's amount minus its fee amount, both as returned
                // by the service: an amount of 1.5 with a fee of 0.01 gives about 1.49, subject to
                // double rounding. The balance is read from the database when the response
                // arrives, not when the action was sent.
                dispatchSuccessEvent(action.getType(),
                        buildHashMap("RESPONSE", response,
                                "RECEIVE_AMOUNT", response.getAmt() - response.getFeeAmt(),
                                "ASSET_BALANCE", database.getAssetBalance(wallet.getSeedHex(), asset.getId(), currentFiatUnit)));
            }

            @Override
            public void onFailure(String response, HunterError error) {
                super.onFailure(response, error);
                dispatchFailEvent(action.getType());
            }
        });
    }

    /**
     * Deposit counterpart of requestWithdrawTrial: the same inputs, event keys and derived amount,
     * with the request's action type set to DEPOSIT.
     */
    private void requestDepositTrial(final FundAction action) {
        final HDWallet wallet = (HDWallet) action.getData("HD_WALLET");
        final Asset asset = (Asset) action.getData("ASSET");
        final double amt = (Double) action.getData("AMOUNT");
        final String currentFiatUnit = (String) action.getData("CURRENT_FIAT_UNIT");
        FundCalculationReqEntity reqEntity = new FundCalculationReqEntity();
        reqEntity.setActionType(FundCalculationReqEntity.ActionType.DEPOSIT);
        reqEntity.setAssetId(asset.getId());
        reqEntity.setAmt(amt);
        fundApi.fundCalculationFee(reqEntity, new HunterWsSubscribe<FundCalculationResEntity>() {
            @Override
            public void onSuccess(FundCalculationResEntity response) {
                super.onSuccess(response);
                dispatchSuccessEvent(action.getType(),
                        buildHashMap("RESPONSE", response,
                                "RECEIVE_AMOUNT", response.getAmt() - response.getFeeAmt(),
                                "ASSET_BALANCE", database.getAssetBalance(wallet.getSeedHex(), asset.getId(), currentFiatUnit)));
            }

            @Override
            public void onFailure(String response, HunterError error) {
                super.onFailure(response, error);
                dispatchFailEvent(action.getType());
            }
        });
    }

    /**
     * Runs the withdrawal as a WithdrawExecuteTask on the shared executor instead of through
     * fundApi. On success it reports the task result and the original request under "RESULT" and
     * "REQUEST".
     */
    private void executeWithdraw(final FundAction action) {
        try {
            String withdrawId = (String) action.getData("WITHDRAW_ID");
            String walletId = (String) action.getData("WALLET_ID");

            // The action data must already hold the request entity under "REQUEST"; its asset id
            // decides which Asset is added below.
            final WithdrawOtpSendReqEntity reqEntity = (WithdrawOtpSendReqEntity) action.getData("REQUEST");
            // Puts the resolved Asset into the action's own data map under "ASSET" before the task
            // is built, so the task is constructed with an action that already holds it.
            action.getData().put("ASSET", getAsset(reqEntity.getAssetId()));
            // onPostExecute chooses the event by result.isSuccess(); an unsuccessful result gets a
            // plain fail event without details.
            new WithdrawExecuteTask(action) {
                @Override
                protected void onPostExecute(WithdrawExecuteTask.Result result) {
                    super.onPostExecute(result);
                    if (result.isSuccess()) {
                        dispatchSuccessEvent(action.getType(), buildHashMap("RESULT", result, "REQUEST", reqEntity));
                    } else {
                        dispatchFailEvent(action.getType());
                    }
                }
            }.executeOnExecutor(executor);
        } catch (Exception ex) {
            // Catches failures while reading data or starting the task, for example getAssetId
            // being called on a missing "REQUEST" entry. These are reported here as a fail event
            // instead of reaching onAction's catch.
            ex.printStackTrace();
            dispatchFailEvent(action.getType());
        }
    }

    /**
     * Lists the withdrawals still in progress for "WALLET_ID".
     */
    private void requestAllWithdrawInProgressList(final FundAction action) {
        final String walletId = (String) action.getData("WALLET_ID");
        FundTradeListReqEntity reqEntity = new FundTradeListReqEntity();
        reqEntity.setActionType(FundCalculationReqEntity.ActionType.WITHDRAW);
        reqEntity.setAppWalletId(walletId);
        // A range from timestamp 0 to the current time covers every record up to the moment the
        // request is built; results are sorted newest first by requestUtcTS.
        reqEntity.setFromTimeTS(0L);
        reqEntity.setToTimeTS(System.currentTimeMillis());
        reqEntity.setQuerySource(FundTradeListReqEntity.Source.INPROGRESS);
        reqEntity.setSortBy(FundTradeListReqEntity.SortBy.requestUtcTS);
        reqEntity.setSortOrder(FundTradeListReqEntity.SortOrder.DESC);
        requestFundTradeList(action, reqEntity);
    }

    /**
     * Same query as requestAllWithdrawInProgressList, but from the HISTORY source.
     */
    private void requestAllWithdrawHistoryList(final FundAction action) {
        final String walletId = (String) action.getData("WALLET_ID");
        FundTradeListReqEntity reqEntity = new FundTradeListReqEntity();
        reqEntity.setActionType(FundCalculationReqEntity.ActionType.WITHDRAW);
        reqEntity.setAppWalletId(walletId);
        reqEntity.setFromTimeTS(0L);
        reqEntity.setToTimeTS(System.currentTimeMillis());
        reqEntity.setQuerySource(FundTradeListReqEntity.Source.HISTORY);
        reqEntity.setSortBy(FundTradeListReqEntity.SortBy.requestUtcTS);
        reqEntity.setSortOrder(FundTradeListReqEntity.SortOrder.DESC);
        requestFundTradeList(action, reqEntity);
    }

    /**
     * Deposit version of the in-progress query: the same range and sort, with the action type set
     * to DEPOSIT.
     */
    private void requestAllDepositInProgressList(final FundAction action) {
        final String walletId = (String) action.getData("WALLET_ID");
        FundTradeListReqEntity reqEntity = new FundTradeListReqEntity();
        reqEntity.setActionType(FundCalculationReqEntity.ActionType.DEPOSIT);
        reqEntity.setAppWalletId(walletId);
        reqEntity.setFromTimeTS(0L);
        reqEntity.setToTimeTS(System.currentTimeMillis());
        reqEntity.setQuerySource(FundTradeListReqEntity.Source.INPROGRESS);
        reqEntity.setSortBy(FundTradeListReqEntity.SortBy.requestUtcTS);
        reqEntity.setSortOrder(FundTradeListReqEntity.SortOrder.DESC);
        requestFundTradeList(action, reqEntity);
    }

    /**
     * Deposit version of the history query, differing from requestAllWithdrawHistoryList only in
     * its DEPOSIT action type.
     */
    private void requestAllDepositHistoryList(final FundAction action) {
        final String walletId = (String) action.getData("WALLET_ID");
        FundTradeListReqEntity reqEntity = new FundTradeListReqEntity();
        reqEntity.setActionType(FundCalculationReqEntity.ActionType.DEPOSIT);
        reqEntity.setAppWalletId(walletId);
        reqEntity.setFromTimeTS(0L);
        reqEntity.setToTimeTS(System.currentTimeMillis());
        reqEntity.setQuerySource(FundTradeListReqEntity.Source.HISTORY);
        reqEntity.setSortBy(FundTradeListReqEntity.SortBy.requestUtcTS);
        reqEntity.setSortOrder(FundTradeListReqEntity.SortOrder.DESC);
        requestFundTradeList(action, reqEntity);
    }

    /**
     * Shared by the four list requests. It sends the prepared query and maps each returned trade
     * record to a FundTradeRecord with its local Asset, then dispatches the list under
     * "TRADE_LIST".
     */
    private void requestFundTradeList(final FundAction action, FundTradeListReqEntity reqEntity) {
        fundApi.fundTradeList(reqEntity, new HunterWsSubscribe<FundTradeListResEntity>() {
            @Override
            public void onSuccess(FundTradeListResEntity response) {
                super.onSuccess(response);
                // The capacity of ten is only a sizing hint; the list grows as needed for more
                // records.
                List<FundTradeRecord> fundTradeList = new ArrayList<>(10);
                // A null response or a null record list still yields a success event with an empty
                // list.
                if (response != null && response.getAppTradeRecs() != null) {
                    for (FundTradeListResEntity.TradeRecord entity : response.getAppTradeRecs()) {
                        fundTradeList.add(new FundTradeRecord(getAsset(entity.getAssetId()), entity));
                    }
                }

                dispatchSuccessEvent(action.getType(), buildHashMap("TRADE_LIST", fundTradeList));
            }

            @Override
            public void onFailure(String response, HunterError error) {
                super.onFailure(response, error);
                dispatchFailEvent(action.getType());
            }
        });
    }

    /**
     * Requests the deposit address for "ASSET_ID" and "WALLET_ID" through getDepositHKAddress and
     * dispatches the response unchanged under "RESPONSE".
     */
    private void requestDepositHkAddress(final FundAction action) {
        String assetId = (String) action.getData("ASSET_ID");
        String walletId = (String) action.getData("WALLET_ID");
        fundApi.getDepositHKAddress(new GetDepositHKAddressReqEntity(assetId, walletId), new HunterWsSubscribe<GetDepositHKAddressResEntity>() {
            @Override
            public void onSuccess(GetDepositHKAddressResEntity response) {
                super.onSuccess(response);

                dispatchSuccessEvent(action.getType(), buildHashMap("RESPONSE", response));
            }

            @Override
            public void onFailure(String response, HunterError error) {
                super.onFailure(response, error);
                dispatchFailEvent(action.getType());
            }
        });
    }

    /**
     * Sends the prebuilt DepositExecuteReqEntity from "REQUEST" without changing it.
     */
    private void executeDeposit(final FundAction action) {
        DepositExecuteReqEntity reqEntity = (DepositExecuteReqEntity) action.getData("REQUEST");
        fundApi.executeDeposit(reqEntity, new HunterWsSubscribe<DepositExecuteResEntity>() {
            @Override
            public void onSuccess(DepositExecuteResEntity response) {
                super.onSuccess(response);
                dispatchSuccessEvent(action.getType(), buildHashMap("RESPONSE", response));
            }

            @Override
            public void onFailure(String response, HunterError error) {
                super.onFailure(response, error);
                // Unlike the list and trial handlers, this failure event carries the HunterError
                // under "WEBSERVICE_ERROR", so listeners get the service's error along with the
                // failure.
                dispatchFailEvent(action.getType(), buildHashMap("WEBSERVICE_ERROR", error));
            }
        });
    }

    /**
     * Checks an address for the given wallet and asset with the service. The response goes out
     * under "RESPONSE", and a failure carries the HunterError under "WEBSERVICE_ERROR".
     */
    private void checkPrivateAddress(final FundAction action) {
        String walletId = (String) action.getData("WALLET_ID");
        String assetId = (String) action.getData("ASSET_ID");
        String address = (String) action.getData("ADDRESS");
        fundApi.checkPrivateAddress(new CheckPrivAddrReqEntity(walletId, assetId, address), new HunterWsSubscribe<CheckPrivAddrResEntity>() {
            @Override
            public void onSuccess(CheckPrivAddrResEntity response) {
                super.onSuccess(response);
                dispatchSuccessEvent(action.getType(), buildHashMap("RESPONSE", response));
            }

            @Override
            public void onFailure(String response, HunterError error) {
                super.onFailure(response, error);
                dispatchFailEvent(action.getType(), buildHashMap("WEBSERVICE_ERROR", error));
            }
        });
    }

    /**
     * Same pattern as checkPrivateAddress but with no wallet id, using the receiving-address check
     * with only the asset id and address.
     */
    private void checkReceivingPrivateAddress(final FundAction action) {
        String assetId = (String) action.getData("ASSET_ID");
        String address = (String) action.getData("ADDRESS");
        fundApi.checkReceivingPrivateAddress(new CheckReceivingPrivAddrReqEntity(assetId, address), new HunterWsSubscribe<CheckReceivingPrivAddrResEntity>() {
            @Override
            public void onSuccess(CheckReceivingPrivAddrResEntity response) {
                super.onSuccess(response);
                dispatchSuccessEvent(action.getType(), buildHashMap("RESPONSE", response));
            }

            @Override
            public void onFailure(String response, HunterError error) {
                super.onFailure(response, error);
                dispatchFailEvent(action.getType(), buildHashMap("WEBSERVICE_ERROR", error));
            }
        });
    }

    /**
     * Looks up an asset by id in the local database; each handler here that turns a service asset
     * id into an Asset goes through this method.
     */
    public Asset getAsset(String assetId) {

        return database.getAsset(assetId);
    }

    @Override
    protected void onLogout() {

    }
}
