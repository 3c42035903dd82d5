/*
 * Holds a singleton store of transactions per address, restored from a file cache when built and
 * updated by refresh actions; it also runs CSV exports. onAction starts the background task that
 * matches the action type, and that task's onPostExecute dispatches a success or fail event.
 * Refresh results are merged into the static map, each address's map is written under the address
 * as key, and the list of all known addresses is written under CACHE_KEY_ADDRESSES, which restore
 * reads back first.
 */
package com.rentavel.hunterwallet.flux.store.transaction;

import android.content.Context;
import android.net.Uri;

import com.google.gson.reflect.TypeToken;
import com.rentavel.hunterwallet.cahe.CacheDataType;
import com.rentavel.hunterwallet.cahe.FileCache;
import com.rentavel.hunterwallet.flux.IDispatcher;
import com.rentavel.hunterwallet.flux.action.IAction;
import com.rentavel.hunterwallet.flux.action.factory.AllStoreAction;
import com.rentavel.hunterwallet.flux.action.factory.TransactionAction;
import com.rentavel.hunterwallet.flux.event.IEventFactory;
import com.rentavel.hunterwallet.flux.event.transaction.TransactionEventFactory;
import com.rentavel.hunterwallet.flux.store.Store;
import com.rentavel.hunterwallet.gson.GsonInstance;
import com.rentavel.hunterwallet.utils.LogUtil;
import com.rentavel.hunterwallet.wallet.multichain.data.TransactionDetail;

import java.io.IOException;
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

public class TransactionStore extends Store<TransactionAction> {
    /**
     * Created on the first get call; later calls return the same instance and ignore their
     * arguments.
     */
    private static TransactionStore instance;

    private static final String TAG = "TransactionStore";
    private static final String CACHE_KEY_ADDRESSES = "CACHE_KEY_ADDRESSES";

    private FileCache cache;
    private final Context context;
    /**
     * Address to transactions keyed by txid; entries are replaced per address on refresh and never
     * removed here.
     */
    private static Map<String, LinkedHashMap<String, TransactionDetail>> transactions;
    /**
     * With an unbounded queue, ThreadPoolExecutor never grows past its single core thread, so
     * exports run one at a time.
     */
    private static Executor executor = new ThreadPoolExecutor(1, 2, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());

    public static TransactionStore get(Context context, IDispatcher dispatcher){
        if(instance == null){
            instance = new TransactionStore(context, dispatcher);
        }
        return instance;
    }

    private TransactionStore(Context context, IDispatcher dispatcher) {
        super(context, dispatcher);
        this.context = context;
        cache = new FileCache(CacheDataType.Transaction);
        // The address list must be restored first, because it names the per-address cache entries
        // to read.
        transactions = restoreFullTransactionFromCache(restoreAddresses());
        dispatcher.register(this);
    }

    @Override
    protected IEventFactory initEventFactory() {
        return new TransactionEventFactory();
    }

    @Override
    @Subscribe
    public void onAction(TransactionAction action) {
        LogUtil.d("Flux", getClass().getSimpleName() + " onAction() called with: action = [" + action + "], data=[" + action.getData() + "]");

        // Only exceptions thrown while starting a task become fail events here; background
        // failures are handled in onPostExecute.
        try {
            switch (action.getType()) {
                case TransactionRefreshData:
                    refreshTransactions(action);
                    break;
                case TransactionExportActivity:
                    exportActivity(action);
                    break;
            }
        } catch (Exception e){
            e.printStackTrace();
            dispatchFailEvent(action.getType());
        }
    }

    @Override
    @Subscribe
    public void onAction(AllStoreAction action) {
        LogUtil.d("Flux", getClass().getSimpleName() + " onAction() called with: action = [" + action + "], data=[" + action.getData() + "]");

        switch (action.getType()) {
            case Logout:
                onLogout();
                break;
        }
    }

    @Override
    protected void onLogout() {

    }

    public void refreshTransactions(IAction action){
        final List<String> addresses = (List<String>) action.getData("ADDRESSES");
        new RefreshTransactionsTask(addresses){
            @Override
            protected void onPostExecute(Map<String, LinkedHashMap<String, TransactionDetail>> map) {
                super.onPostExecute(map);

                // Null means failure; an empty map still counts as success and rewrites the
                // address list. Addresses missing from the result keep their old transactions.
                if(map != null){
                    if(map != null && map.size() > 0){
                        for(String adr : map.keySet()){
                            transactions.put(adr, map.get(adr));
                            saveTxIntoCache(adr, transactions.get(adr));
                        }
                    }
                    saveAddressesIntoCache(new ArrayList<>(transactions.keySet()));
                    // The top-level map is copied, so listeners get a fixed set of addresses,
                    // while the inner transaction maps are shared.
                    dispatchSuccessEvent(action.getType(), buildHashMap("ADDRESSES", addresses, "TRANSACTION_MAP", new HashMap<>(transactions)));
                } else {
                    dispatchFailEvent(action.getType());
                }
            }
        }.execute();
    }

    private void exportActivity(TransactionAction action){
        new ExportActivityTask(context, action){
            @Override
            protected void onPostExecute(Map<String, Uri> map) {
                super.onPostExecute(map);
                // Null means the network dropped during export; an empty map still counts as
                // success.
                if(map != null){
                    dispatchSuccessEvent(action.getType(), buildHashMap("FILE_MAP", map));
                } else {
                    dispatchFailEvent(action.getType());
                }
            }
        }.executeOnExecutor(executor);
    }

    /**
     * Addresses whose cached map reads back as null are left out of the restored map.
     */
    private Map<String, LinkedHashMap<String, TransactionDetail>> restoreFullTransactionFromCache(List<String> addresses){
        Map<String, LinkedHashMap<String, TransactionDetail>> map = new HashMap<>(5);
        if(addresses != null){
            for(String adr : addresses){
                LinkedHashMap<String, TransactionDetail> txMap = restoreTxFromCache(adr);
                if(txMap != null){
                    map.put(adr, txMap);
                }
            }
        }
        LogUtil.printFullLog(TAG, "restore full transactions: " + GsonInstance.get().toJson(map));
        return map;
    }

    private void saveAddressesIntoCache(List<String> addresses){
        cache.writeCache(CACHE_KEY_ADDRESSES, addresses);
        LogUtil.i(TAG, "saveAddressesIntoCache: " + GsonInstance.get().toJson(addresses));
    }

    /**
     * A read failure yields an empty list, so the store starts with no transactions.
     */
    private List<String> restoreAddresses(){
        try{
            List<String> list = cache.readCache(CACHE_KEY_ADDRESSES, new TypeToken<List<String>>(){}.getType());
            LogUtil.i(TAG, "restoreAddresses: " + GsonInstance.get().toJson(list));
            return list;
        } catch (IOException e){
            return new ArrayList<>();
        }
    }

    /**
     * The raw address is the cache key, so it shares one key space with CACHE_KEY_ADDRESSES.
     */
    private void saveTxIntoCache(String address, LinkedHashMap<String, TransactionDetail> txMap){
        cache.writeCache(address, txMap);
    }

    /**
     * On a read failure this returns an empty map, so the address is still restored, with no
     * transactions.
     */
    private LinkedHashMap<String, TransactionDetail> restoreTxFromCache(String address){
        try{
            return cache.readCache(address, new TypeToken<LinkedHashMap<String, TransactionDetail>>(){}.getType());
        } catch (IOException e){
            e.printStackTrace();
        }
        return new LinkedHashMap<>();
    }
}
