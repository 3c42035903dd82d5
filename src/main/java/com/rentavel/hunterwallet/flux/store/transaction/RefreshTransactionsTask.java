/*
 * Fetches transactions for each given address, sorts them newest first by getTime, and returns one
 * map per address keyed by transaction id, skipping items without balance assets. A null address
 * list yields an empty map, and an IO or null-pointer failure on one address only leaves that
 * address out. Any other exception makes the whole result null.
 */
package com.rentavel.hunterwallet.flux.store.transaction;

import android.os.AsyncTask;

import com.rentavel.hunterwallet.utils.ListUtil;
import com.rentavel.hunterwallet.utils.LogUtil;
import com.rentavel.hunterwallet.wallet.multichain.data.TransactionDetail;
import com.rentavel.hunterwallet.webservice.api.WalletApi;

import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RefreshTransactionsTask extends AsyncTask<Void, Void, Map<String, LinkedHashMap<String, TransactionDetail>>> {
    private List<String> address;
    private WalletApi walletApi;

    public RefreshTransactionsTask(List<String> address){
        this.address = address;
        walletApi = new WalletApi();
    }

    @Override
    protected Map<String, LinkedHashMap<String, TransactionDetail>> doInBackground(Void... voids) {
        try {
            // An empty map, not null, so the store treats a null list as a successful refresh.
            if (address == null) {
                return new HashMap<>();
            }

            // Keeps the input address order; each inner LinkedHashMap keeps the sorted order, so
            // iterating it runs newest first. A repeated txid replaces the value but keeps its
            // first position.
            Map<String, LinkedHashMap<String, TransactionDetail>> map = new LinkedHashMap<>();
            for(String adr : address){
                try{
                    LinkedHashMap<String, TransactionDetail> thisTxMap = new LinkedHashMap<>();
                    List<TransactionDetail> thisTxList = walletApi.listAddressTransactions(adr).execute().body().getResult();
                    Collections.sort(thisTxList, new TransactionDateComparator());
                    for(TransactionDetail txDetail : thisTxList){
                        if(txDetail.getBalance() == null || ListUtil.isEmpty(txDetail.getBalance().getAssets())){
                            continue;
                        }
                        thisTxMap.put(txDetail.getTxid(), txDetail);
                    }
                    map.put(adr, thisTxMap);
                } catch (IOException | NullPointerException e){
                    LogUtil.e("listAddressTransactions fail on address: " + adr);
                }
            }
            return map;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Descending by getTime alone, unlike the export, which uses the received time for incoming
     * transactions.
     */
    class TransactionDateComparator implements Comparator<TransactionDetail> {

        @Override
        public int compare(TransactionDetail t1, TransactionDetail t2) {
            if(t1.getTime() > t2.getTime()){
                return -1;
            } else if(t1.getTime() < t2.getTime()){
                return 1;
            }
            return 0;
        }
    }
}
