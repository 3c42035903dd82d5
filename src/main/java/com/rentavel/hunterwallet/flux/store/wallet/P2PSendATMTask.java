/*
 * Builds and signs a transfer of one asset from the wallet's own receive address on a background
 * thread, without broadcasting it. Either constructor gathers the recipient, quantity, wallet and
 * asset, and prepares a MultichainLocalSigner that shares this task's WalletApi. doInBackground
 * derives the sending address and keys from the wallet, asks the server for an unsigned raw send,
 * signs it locally and packs the outcome into a Result. Any exception along that path becomes a
 * failed Result instead of escaping the task.
 */
package com.rentavel.hunterwallet.flux.store.wallet;

import android.os.AsyncTask;

import com.rentavel.hunterwallet.flux.action.IAction;
import com.rentavel.hunterwallet.utils.LogUtil;
import com.rentavel.hunterwallet.wallet.MultichainLocalSigner;
import com.rentavel.hunterwallet.wallet.PersistentParams;
import com.rentavel.hunterwallet.wallet.TransactionSigner;
import com.rentavel.hunterwallet.wallet.payload.data.HDWallet;
import com.rentavel.hunterwallet.wallet.ws.Asset;
import com.rentavel.hunterwallet.webservice.api.WalletApi;
import com.rentavel.hunterwallet.webservice.rpc.RpcResponse;
import com.rentavel.wallet_core.bip44.HDAddress;
import com.rentavel.wallet_core.bip44.HDCoin;
import com.rentavel.wallet_core.exceptions.HDWalletException;
import com.subgraph.orchid.encoders.Hex;

public class P2PSendATMTask extends AsyncTask<Void, Void, P2PSendATMTask.Result> {

    private static final String TAG = "P2PSendTask";

    private String toAddress;
    /**
     * Kept boxed, so a missing QUANTITY passes the constructor as null and reaches
     * createRawSendFrom unchanged.
     */
    private Double assetQty;
    private HDWallet hdWallet;
    private Asset asset;
    private String assetId;
    private TransactionSigner transactionSigner;

    private WalletApi walletApi = new WalletApi();

    /**
     * Reads the action's data by key; a value of another type throws ClassCastException here, and
     * a null ASSET throws at asset.getId() before any work starts.
     */
    public P2PSendATMTask(IAction action) {
        this.toAddress = (String) action.getData().get("TO_ADDRESS");
        this.assetQty = (Double) action.getData().get("QUANTITY");
        this.hdWallet = (HDWallet)action.getData("HD_WALLET");
        this.asset = (Asset)action.getData("ASSET");
        this.assetId = asset.getId();
        transactionSigner = new MultichainLocalSigner(PersistentParams.getInstance().getBitcoinParams(), walletApi);
    }

    public P2PSendATMTask(String toAddress, Double assetQty, HDWallet hdWallet, Asset asset) {
        this.toAddress = toAddress;
        this.assetQty = assetQty;
        this.hdWallet = hdWallet;
        this.asset = asset;
        this.assetId = asset.getId();
        transactionSigner = new MultichainLocalSigner(PersistentParams.getInstance().getBitcoinParams(), walletApi);
    }

    @Override
    protected P2PSendATMTask.Result doInBackground(Void... voids) {
        return executeP2PSend(voids);
    }

    private P2PSendATMTask.Result executeP2PSend(Void... voids) {
        P2PSendATMTask.Result result;
        try {
            HDAddress receiveHDAddress = getReceiveHDAddress(asset);
            String fromAddress = receiveHDAddress.getAddressBase58();
            // The signer receives the public key as text built from the hex-encoded key bytes.
            String fromPublicKey = new String(Hex.encode(receiveHDAddress.getPubKey()));
            String fromPrivateKey = receiveHDAddress.getPrivateKeyString();

            LogUtil.d(TAG, "P2PSendTask: asset id=[" + assetId + "], qty=[" + assetQty + "], to address[" + toAddress +
                    "], pubKey=[" + fromPublicKey + "]");

            // Step 1. Call createrawsendfrom API to get raw unsigned transaction.
            RpcResponse<String> createRawSendFromResponse =
                    walletApi.createRawSendFrom(fromAddress, toAddress, assetId, assetQty).execute().body();

            // If the call gave no body, this dereference throws and the catch below produces a
            // failed Result.
            String rawUnsignedTx = createRawSendFromResponse.getResult();

            // Step 2. Sign raw transaction; the signed transaction is returned without broadcasting.
            String signedRawTx = transactionSigner.sign(rawUnsignedTx, fromPublicKey, fromPrivateKey);

            // On success the txid slot carries the signed raw transaction, not a network
            // transaction id, since nothing is submitted in this task.
            result = new P2PSendATMTask.Result(true, assetId, signedRawTx, assetQty);
        } catch (Exception e) {
            e.printStackTrace();
            // A failure still carries the asset id and quantity, so the receiver can tell which
            // send failed; txid is null.
            result = new P2PSendATMTask.Result(false, assetId, null, assetQty);
        }

        return result;
    }

    protected HDAddress getReceiveHDAddress(Asset asset) throws HDWalletException {
        int coinType = getHDCoinType(asset);
        return hdWallet.getReceiveAddress(coinType);
    }

    private int getHDCoinType(Asset asset) {
        return HDCoin.getAssetCoinType(asset.getType().getAssetType(), asset.getCoinType());
    }

    /**
     * Read-only outcome passed from doInBackground to the AsyncTask result callback, which runs on
     * the main thread.
     */
    public static class Result {
        private boolean isSuccess;
        private String assetId;
        private String txid;
        private Double quantity;

        public Result(boolean isSuccess, String assetId, String txid, Double quantity) {
            this.isSuccess = isSuccess;
            this.assetId = assetId;
            this.txid = txid;
            this.quantity = quantity;
        }

        public boolean isSuccess() {
            return isSuccess;
        }

        public String getAssetId() {
            return assetId;
        }

        public String getTxid() {
            return txid;
        }

        public Double getQuantity() {
            return quantity;
        }
    }
}
