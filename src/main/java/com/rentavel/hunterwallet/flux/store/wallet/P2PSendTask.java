/*
 * Sends an amount of one asset from the wallet's own receive address to a recipient on a
 * background thread and reports the id the server returns. The constructor pulls the recipient,
 * quantity, wallet and asset out of an action's data and prepares a MultichainLocalSigner over the
 * shared WalletApi. doInBackground runs three steps in order, each feeding the next: get an
 * unsigned raw send from the server, sign it locally with the address's keys, then submit the
 * signed transaction and take its id. Any exception in that chain becomes a failed Result rather
 * than escaping the task.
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

public class P2PSendTask extends AsyncTask<Void, Void, P2PSendTask.Result> {

    private static final String TAG = "P2PSendTask";

    private String toAddress;
    /**
     * Primitive, so unboxing a missing QUANTITY in the constructor throws NullPointerException
     * before the task can run.
     */
    private double assetQty;
    private HDWallet hdWallet;
    private Asset asset;
    private String assetId;
    private TransactionSigner transactionSigner;

    private WalletApi walletApi = new WalletApi();

    /**
     * The casts throw ClassCastException for a value of another type, and a null ASSET fails at
     * asset.getId().
     */
    public P2PSendTask(IAction action) {
        this.toAddress = (String) action.getData().get("TO_ADDRESS");
        this.assetQty = (Double) action.getData().get("QUANTITY");
        this.hdWallet = (HDWallet)action.getData("HD_WALLET");
        this.asset = (Asset)action.getData("ASSET");
        this.assetId = asset.getId();
        transactionSigner = new MultichainLocalSigner(PersistentParams.getInstance().getBitcoinParams(), walletApi);
    }

    @Override
    protected Result doInBackground(Void... voids) {
        return executeP2PSend(voids);
    }

    private Result testexecuteP2PSend(Void... voids) {
        try {
            HDAddress receiveHDAddress = getReceiveHDAddress(asset);
            String fromAddress = receiveHDAddress.getAddressBase58();
            String fromPublicKey = new String(Hex.encode(receiveHDAddress.getPubKey()));
            String fromPrivateKey = receiveHDAddress.getPrivateKeyString();

            LogUtil.d(TAG, "P2PSendTask: asset id=[" + assetId + "], qty=[" + assetQty + "], to address[" + toAddress +
                    "], pubKey=[" + fromPublicKey + "]");
            return new Result(false, assetId, null, assetQty);
        } catch (HDWalletException e) {
            e.printStackTrace();
            return new Result(false, assetId, null, assetQty);
        }
    }

    private Result executeP2PSend(Void... voids) {
        Result result;
        try {
            // The same receive address supplies both the from-address sent to the server and the
            // keys given to the signer.
            HDAddress receiveHDAddress = getReceiveHDAddress(asset);
            String fromAddress = receiveHDAddress.getAddressBase58();
            String fromPublicKey = new String(Hex.encode(receiveHDAddress.getPubKey()));
            String fromPrivateKey = receiveHDAddress.getPrivateKeyString();

            LogUtil.d(TAG, "P2PSendTask: asset id=[" + assetId + "], qty=[" + assetQty + "], to address[" + toAddress +
                    "], pubKey=[" + fromPublicKey + "]");

            // Step 1. Call createrawsendfrom API to get raw unsigned transaction.
            RpcResponse<String> createRawSendFromResponse =
                    walletApi.createRawSendFrom(fromAddress, toAddress, assetId, assetQty).execute().body();

            // A missing response body makes this dereference throw, which the catch below turns
            // into a failed Result.
            String rawUnsignedTx = createRawSendFromResponse.getResult();

            // Step 2. Sign raw transaction.
            String signedRawTx = transactionSigner.sign(rawUnsignedTx, fromPublicKey, fromPrivateKey);

            // Step 3. Call sendrawtransaction API to with signed raw transaction to broadcast transaction.
            RpcResponse<String> sendRawTransactionResponse = walletApi.sendRawTransaction(signedRawTx).execute().body();

            // create transaction successfully.
            String txid = sendRawTransactionResponse.getResult();

            // Success is set once both calls return a body; the txid is taken exactly as the
            // second call returned it.
            result = new Result(true, assetId, txid, assetQty);
        } catch (Exception e) {
            e.printStackTrace();
            // A failure keeps the asset id and quantity so the receiver can tell which send
            // failed.
            result = new Result(false, assetId, null, assetQty);
        }

        return result;
    }

    /**
     * Looks up the receive address for the coin type derived from the asset; all key material for
     * the send comes from it.
     */
    protected HDAddress getReceiveHDAddress(Asset asset) throws HDWalletException {
        int coinType = getHDCoinType(asset);
        return hdWallet.getReceiveAddress(coinType);
    }

    private int getHDCoinType(Asset asset) {
        // Passes the asset's type and coin type to HDCoin.getAssetCoinType to get the value used
        // for the receive-address lookup.
        return HDCoin.getAssetCoinType(asset.getType().getAssetType(), asset.getCoinType());
    }

    /**
     * Read-only outcome delivered to the AsyncTask result callback on the main thread.
     */
    public static class Result {
        private boolean isSuccess;
        private String assetId;
        private String txid;
        private double quantity;

        public Result(boolean isSuccess, String assetId, String txid, double quantity) {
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

        public double getQuantity() {
            return quantity;
        }
    }
}
