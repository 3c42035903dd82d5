/*
 * Writes, for each asset, the wallet's transactions inside a time window to its own CSV file and
 * returns a map from asset id to a shareable content URI. The constructor reads the wallet, asset
 * list, time bounds and fiat unit from the action data, and fixes one file-name timestamp for the
 * whole run. For each asset, doInBackground checks the network, reads a stored exchange rate,
 * fetches every transaction of the asset's receive address, drops items without balance assets and
 * sorts the rest newest first. It then writes a header and one row per transaction inside the
 * window. A failure on one asset only leaves that asset out; losing the network makes the whole
 * result null.
 */
package com.rentavel.hunterwallet.flux.store.transaction;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import androidx.core.content.FileProvider;

import com.rentavel.hunterwallet.flux.action.IAction;
import com.rentavel.hunterwallet.flux.store.wallet.WalletStore;
import com.rentavel.hunterwallet.room.HunterWalletDatabase;
import com.rentavel.hunterwallet.utils.ListUtil;
import com.rentavel.hunterwallet.utils.LogUtil;
import com.rentavel.hunterwallet.utils.StringUtil;
import com.rentavel.hunterwallet.utils.SystemUtil;
import com.rentavel.hunterwallet.wallet.multichain.data.TransactionDetail;
import com.rentavel.hunterwallet.wallet.payload.data.HDWallet;
import com.rentavel.hunterwallet.wallet.ws.Asset;
import com.rentavel.hunterwallet.webservice.api.WalletApi;

import de.siegmar.fastcsv.writer.CsvAppender;
import de.siegmar.fastcsv.writer.CsvWriter;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ExportActivityTask extends AsyncTask<Void, Void, Map<String, Uri>> {

    private static final String TAG = "ExportActivityTask";
    private Context context;
    /**
     * Set once in the constructor, so every CSV written by one run ends with the same 14-digit
     * timestamp.
     */
    private final String fileNameDate;
    /**
     * SimpleDateFormat is not thread-safe, so each task keeps its own formatters.
     */
    private SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    private SimpleDateFormat fileNameDateFormatter = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
    private List<Asset> assets;
    private HDWallet hdWallet;
    private WalletApi walletApi;
    private HunterWalletDatabase database;
    /**
     * Millisecond bounds, both inclusive; they are compared with transaction seconds multiplied by
     * 1000.
     */
    private long fromTime;
    private long toTime;
    private String currency;

    /**
     * A missing FROM_TIME or TO_TIME entry throws while unboxing to long, so the task is never
     * created.
     */
    public ExportActivityTask(Context context, IAction action){
        this.context = context;
        hdWallet = (HDWallet) action.getData().get("HD_WALLET");
        assets = (List<Asset>) action.getData().get("ASSET_LIST");
        fromTime = (Long) action.getData().get("FROM_TIME");
        toTime = (Long) action.getData().get("TO_TIME");
        currency = (String) action.getData().get("CURRENT_FIAT_UNIT");
        walletApi = new WalletApi();
        database = HunterWalletDatabase.get(context);
        fileNameDate = fileNameDateFormatter.format(System.currentTimeMillis());
    }

    @Override
    protected Map<String, Uri> doInBackground(Void... voids) {
        // Insertion order follows the asset list, so the result lists files in the same order as
        // the assets.
        Map<String, Uri> fileMap = new LinkedHashMap<>(assets.size());

        final CsvWriter csvWriter = new CsvWriter();
        csvWriter.setFieldSeparator(',');
        CsvAppender csvAppender = null;
        List<String[]> lines = new ArrayList<>();
        TxComparator txComparator = new TxComparator();

        for(Asset asset : assets){
            LogUtil.i(TAG, "export activity of asset: " + asset.getId());
            // Checked before each asset; a drop midway returns null even though earlier files were
            // already written.
            if(!SystemUtil.isNetworkConnected(context)){
                LogUtil.w(TAG, "network disconnected");
                return null;
            }
            try {
                // A missing rate becomes 0, which getFiatValue turns into the "-" placeholder in
                // the fiat column.
                Double exchangeRate = database.getExchangeRate(asset.getId(), currency.toLowerCase());
                double currentFiatRate = exchangeRate != null? exchangeRate : 0;
                String address = hdWallet.getReceiveAddress(WalletStore.getHDCoinType(asset)).getAddressBase58();
                // A null body or result throws, is caught below, and only this asset is skipped.
                List<TransactionDetail> txList = walletApi.listAddressTransactionsAllRows(address).execute().body().getResult();
                // An asset with no transactions gets no file and no map entry.
                if (txList.size() == 0) {
                    continue;
                }

                // Must run before sorting, because the comparator reads the first balance asset of
                // every item.
                removeEmptyBalanceItems(txList);
                Collections.sort(txList, txComparator);

                // The file is created before filtering, so an asset whose transactions all fall
                // outside the window still gets a header-only file.
                File file = newFile(asset, address);
                csvAppender = csvWriter.append(new FileWriter(file));
                lines.clear();
                lines.add(new String[]{"Timestamp", "Date", "Send/Recv", "Amount", "Fiat amount (" + currency + ")", "From-address", "To-address", "TxID"});

                for(TransactionDetail tx : txList){
                    if(tx.getBalance() != null && !ListUtil.isEmpty(tx.getBalance().getAssets()) && txIsInSpecificDuration(tx)){
                        // The sign of the first balance asset's quantity gives the direction:
                        // below zero is a send. A send uses getTime and a receive uses
                        // getTimereceived, in seconds times 1000; for example qty -0.5 with time
                        // 100 gives "Send", amount 0.5, timestamp 100000.
                        double bigdecimalIsSend = tx.getBalance().getAssets().get(0).getQty();
                        final boolean isSend = bigdecimalIsSend < 0;
                        final long timestamp = isSend? tx.getTime() * 1000 : tx.getTimereceived() * 1000;
                        double fiatValue = getFiatValue(tx, currentFiatRate);
                        // The address columns swap with the direction: a send goes from the
                        // wallet's own address to the counterparty, and a receive goes the other
                        // way.
                        lines.add(new String[]{String.valueOf(timestamp),
                                dateFormatter.format(timestamp),
                                isSend? "Send" : "Receive",
                                StringUtil.roundEightNumber(Math.abs(bigdecimalIsSend)),
                                fiatValue == -1? "-" : StringUtil.roundEightNumber(fiatValue) + " " + currency,
                                isSend? tx.getMyaddresses().get(0) : tx.getAddresses().get(0),
                                isSend? tx.getAddresses().get(0) : tx.getMyaddresses().get(0),
                                tx.getTxid()
                        });
                    }
                }

                // Rows are written only after all of them are collected, header first.
                for (String[] list : lines) {
                    csvAppender.appendLine(list);
                }
                // getUriForFile throws when the authority or the file's directory is not set up
                // for the provider; the catch below then leaves this asset out.
                Uri fileUri = FileProvider.getUriForFile(context, "com.hunter.wallet.fileprovider", file);
                fileMap.put(asset.getId(), fileUri);
                LogUtil.i(TAG, "file map put [" + asset.getId() + "," + fileUri + "]");
            } catch (Exception e){
                e.printStackTrace();
                LogUtil.w(TAG, "exception occurred when exporting activity for " + asset.getId());
            } finally {
                // Closing the appender flushes the rows to the file.
                if(csvAppender != null) {
                    try {
                        csvAppender.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return fileMap;
    }

    /**
     * Matches are gathered first and removed in one removeAll, because removing inside the
     * for-each would throw ConcurrentModificationException.
     */
    private void removeEmptyBalanceItems(List<TransactionDetail> txList){
        List<TransactionDetail> thisList = new ArrayList<>(txList.size());
        for(TransactionDetail tx : txList){
            if(tx.getBalance() == null || ListUtil.isEmpty(tx.getBalance().getAssets())){
                thisList.add(tx);
            }
        }
        txList.removeAll(thisList);
    }

    /**
     * Uses the same send/receive time rule as the rows; for example fromTime 5000, toTime 9000 and
     * a receive at 9 s (9000 ms) is included.
     */
    private boolean txIsInSpecificDuration(TransactionDetail tx){
        boolean isSend = tx.getBalance().getAssets().get(0).getQty() < 0;
        final long timestamp = isSend? tx.getTime() * 1000 : tx.getTimereceived() * 1000;
        return timestamp >= fromTime && timestamp <= toTime;
    }

    private File newFile(Asset asset, String address) throws IOException {
        String dirName = "exported_activity";
        // getExternalFilesDir returns null when shared storage is unavailable; the resulting
        // exception is caught in doInBackground.
        File dir = context.getExternalFilesDir(dirName);
        if(!dir.exists()){
            dir.mkdirs();
        }

        // Name pattern is activity_<lower-cased asset id>_<address>_<run timestamp>.csv.
        File file = new File(dir, "activity_" + asset.getId().toLowerCase() + "_" + address + "_" + fileNameDate + ".csv");
        file.createNewFile();
        LogUtil.i(TAG, "new exported activity File: " + file.getAbsolutePath());
        return file;
    }


    /**
     * Returns -1 as a marker for "no rate" or a read failure, otherwise the absolute fiat value;
     * for example qty -2 at rate 3.5 gives 7.0.
     */
    private double getFiatValue(TransactionDetail tx, double fiatRate){
        if(fiatRate == 0){
            return -1;
        }

        try{
            double cryptoValue = tx.getBalance().getAssets().get(0).getQty();
            return Math.abs(cryptoValue * fiatRate);
        } catch (Exception e){
            return -1;
        }
    }

    /**
     * Sorts newest first by comparing o2 against o1, using the same send/receive time choice as
     * the rows.
     */
    class TxComparator implements Comparator<TransactionDetail> {
        @Override
        public int compare(TransactionDetail o1, TransactionDetail o2) {
            return getTime(o2).compareTo(getTime(o1));
        }

        private Double getTime(TransactionDetail transactionDetail){
            final boolean isSend = transactionDetail.getBalance().getAssets().get(0).getQty() < 0;
            final long timestamp = isSend? transactionDetail.getTime() * 1000 : transactionDetail.getTimereceived() * 1000;
            return (double) timestamp;
        }
    }
}
