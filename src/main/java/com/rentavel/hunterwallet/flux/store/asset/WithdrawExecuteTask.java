/*
 * Runs one withdrawal on a background thread. It asks the wallet API for an unsigned send of the
 * asset from this wallet's receive address, signs it locally, and submits the signed hex to the
 * fund API under the withdraw and wallet ids. The constructor reads every input from the action
 * before the task runs. The outcome comes back as a Result that tells three cases apart: success
 * with a txid, a server rejection carrying a HunterError, or any other failure.
 */
package com.rentavel.hunterwallet.flux.store.asset;

import android.os.AsyncTask;

import com.rentavel.hunterwallet.flux.action.IAction;
import com.rentavel.hunterwallet.gson.GsonInstance;
import com.rentavel.hunterwallet.utils.LogUtil;
import com.rentavel.hunterwallet.wallet.MultichainLocalSigner;
import com.rentavel.hunterwallet.wallet.PersistentParams;
import com.rentavel.hunterwallet.wallet.TransactionSigner;
import com.rentavel.hunterwallet.wallet.payload.data.HDWallet;
import com.rentavel.hunterwallet.wallet.ws.Asset;
import com.rentavel.hunterwallet.webservice.HunterError;
import com.rentavel.hunterwallet.webservice.WebserviceError;
import com.rentavel.hunterwallet.webservice.api.FundApi;
import com.rentavel.hunterwallet.webservice.api.WalletApi;
import com.rentavel.hunterwallet.webservice.entity.WithdrawExecuteReqEntity;
import com.rentavel.hunterwallet.webservice.entity.WithdrawExecuteResEntity;
import com.rentavel.hunterwallet.webservice.entity.WithdrawOtpSendReqEntity;
import com.rentavel.hunterwallet.webservice.rpc.RpcResponse;
import com.rentavel.wallet_core.bip44.HDAddress;
import com.rentavel.wallet_core.bip44.HDCoin;
import com.rentavel.wallet_core.exceptions.HDWalletException;

import okhttp3.ResponseBody;

import org.bitcoinj.core.Sha256Hash;
import org.spongycastle.util.encoders.Hex;

import retrofit2.Response;

public class WithdrawExecuteTask extends AsyncTask<Void, Void, WithdrawExecuteTask.Result> {

    private static final String TAG = "P2PSendTask";

    private WalletApi walletApi = new WalletApi();
    private FundApi fundApi = new FundApi();

    /**
     * Built in the constructor from the persisted Bitcoin parameters and the same walletApi
     * instance that creates the raw transaction.
     */
    private TransactionSigner transactionSigner;
    private String assetId;
    private String toAddress;
    private double assetQty;
    private HDWallet hdWallet;
    private Asset asset;
    private String withdrawId;
    private String walletId;

    /**
     * The action must hold a WithdrawOtpSendReqEntity under "REQUEST" and a non-null Asset under
     * "ASSET". Otherwise the cast or asset.getId() throws here, before any try block can turn it
     * into a failed Result.
     */
    public WithdrawExecuteTask(IAction action) {
        WithdrawOtpSendReqEntity withdraw = (WithdrawOtpSendReqEntity) action.getData().get("REQUEST");
        this.toAddress = withdraw.getPrivateHkAddr();
        this.assetQty = withdraw.getAmt();
        this.hdWallet = (HDWallet) action.getData("HD_WALLET");
        this.asset = (Asset) action.getData("ASSET");
        this.assetId = asset.getId();
        this.withdrawId = (String) action.getData("WITHDRAW_ID");
        this.walletId = (String) action.getData("WALLET_ID");

        this.transactionSigner = new MultichainLocalSigner(PersistentParams.getInstance().getBitcoinParams(), walletApi);
    }

    @Override
    protected WithdrawExecuteTask.Result doInBackground(Void... params) {
        return executeP2PSend(params);
    }

    private WithdrawExecuteTask.Result executeP2PSend(Void[] params) {
        WithdrawExecuteTask.Result result = null;
        try {
            // The receive address for the asset's coin type is also the sender, so its key pair
            // signs the transaction.
            HDAddress senderHDAddress = getReceiveHDAddress(asset);

            String senderBase58Address = senderHDAddress.getAddressBase58();
            String senderPubHexKey = new String(Hex.encode(senderHDAddress.getPubKey()));
            String senderPriHexKey = senderHDAddress.getPrivateKeyString();

            LogUtil.d(TAG, "P2PSendTask: asset id=[" + assetId + "], qty=[" + assetQty + "], to address[" + toAddress + "], pubKey=[" + senderPubHexKey + "]");

            // If the RPC call fails, body() is null and the cast chain throws. The catch below
            // then produces a plain failure Result with no error attached.
            Response<?> response = walletApi.createRawSendFrom(senderBase58Address, toAddress, assetId, assetQty).execute();
            String hexTransaction = (String) ((RpcResponse) response.body()).getResult();
            // Despite its name, txHash holds the signed transaction as hex. It is what the fund
            // API receives and what the txid is computed from below.
            String txHash = transactionSigner.sign(hexTransaction, senderPubHexKey, senderPriHexKey);

            WithdrawExecuteReqEntity tradeReq = new WithdrawExecuteReqEntity();
            tradeReq.setWalletId(walletId);
            tradeReq.setWithdrawId(withdrawId);
            tradeReq.setTransHash(txHash);

            Response<WithdrawExecuteResEntity> withdrawRes = fundApi.executeWithdraw(tradeReq).execute();
            if (withdrawRes.isSuccessful()) {
                // txid is the byte-reversed double SHA-256 of the signed transaction
                byte[] sha256Hash = Sha256Hash.hashTwice(Hex.decode(txHash));
                Sha256Hash txid = Sha256Hash.wrapReversed(sha256Hash);
                result = new WithdrawExecuteTask.Result(true, assetId, txid.toString(), assetQty);
            } else {
                // A non-2xx response's error body is parsed as a WebserviceError. If it is not
                // valid JSON, the throw also lands in the catch.
                ResponseBody errorBody = withdrawRes.errorBody();
                WebserviceError error = GsonInstance.get().fromJson(errorBody.string(), WebserviceError.class);
                HunterError ee = HunterError.parse(error);
                result = new WithdrawExecuteTask.Result(ee, assetId, assetQty);
            }

        } catch (Exception e) {
            e.printStackTrace();
            result = new WithdrawExecuteTask.Result(false, assetId, null, assetQty);
        }
        return result;
    }

    /**
     * HDWalletException is not handled here. It propagates into executeP2PSend's catch.
     */
    protected HDAddress getReceiveHDAddress(Asset asset) throws HDWalletException {
        return hdWallet.getReceiveAddress(getHDCoinType(asset));
    }

    /**
     * The coin type used for derivation combines the asset's type with its coin type, so different
     * assets may sign from different addresses.
     */
    private int getHDCoinType(Asset asset) {
        return HDCoin.getAssetCoinType(asset.getType().getAssetType(), asset.getCoinType());
    }

    /**
     * Exactly one of txid and error is set on a given Result, and then only on success or a server
     * rejection. A null error on a failed Result means the failure happened locally or in
     * transport.
     */
    public static class Result {

        private boolean isSuccess;
        private String assetId;
        private String txid;
        private double quantity;
        private HunterError error;

        public Result(boolean isSuccess, String assetId, String txid, double quantity) {
            this.isSuccess = isSuccess;
            this.assetId = assetId;
            this.txid = txid;
            this.quantity = quantity;
        }

        /**
         * Always a failure. txid stays null, so callers must check isSuccess before reading it.
         */
        public Result(HunterError error, String assetId, double quantity) {
            this.quantity = quantity;
            this.isSuccess = false;
            this.assetId = assetId;
            this.error = error;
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

        public HunterError getError() {
            return error;
        }
    }
}
