/*
 * Carries out a quoted buy or sell order off the main thread. The constructor copies the wallet
 * and the quote from the action. doInBackground then builds a raw transaction that sends the asset
 * the user pays with to a counterparty address, and signs it locally with the key of the user's
 * own receive address. It submits the signed hex together with the quote figures to the backend
 * exchange endpoint. Whatever happens is returned as a Result: success with txid and hex, failure
 * with a parsed HunterError, or a bare failure if anything throws.
 */
package com.rentavel.hunterwallet.flux.store.asset;

import android.os.AsyncTask;

import com.rentavel.hunterwallet.flux.action.IAction;
import com.rentavel.hunterwallet.flux.data.ExchangeResult;
import com.rentavel.hunterwallet.flux.data.OrderType;
import com.rentavel.hunterwallet.flux.data.Pair;
import com.rentavel.hunterwallet.flux.store.wallet.WalletStore;
import com.rentavel.hunterwallet.gson.GsonInstance;
import com.rentavel.hunterwallet.utils.LogUtil;
import com.rentavel.hunterwallet.wallet.MultichainLocalSigner;
import com.rentavel.hunterwallet.wallet.PersistentParams;
import com.rentavel.hunterwallet.wallet.TransactionSigner;
import com.rentavel.hunterwallet.wallet.payload.data.HDWallet;
import com.rentavel.hunterwallet.wallet.ws.Asset;
import com.rentavel.hunterwallet.webservice.HunterError;
import com.rentavel.hunterwallet.webservice.WebserviceError;
import com.rentavel.hunterwallet.webservice.api.AssetApi;
import com.rentavel.hunterwallet.webservice.api.WalletApi;
import com.rentavel.hunterwallet.webservice.entity.ExchangeCalculationResEntity;
import com.rentavel.hunterwallet.webservice.entity.ExchangeReqEntity;
import com.rentavel.hunterwallet.webservice.rpc.RpcResponse;
import com.rentavel.wallet_core.bip44.HDAddress;
import com.rentavel.wallet_core.bip44.HDCoin;
import com.rentavel.wallet_core.exceptions.HDWalletException;
import com.subgraph.orchid.encoders.Hex;

import okhttp3.ResponseBody;

import org.bitcoinj.core.Sha256Hash;

import retrofit2.Response;

public class ExchangeTask extends AsyncTask<Void, Void, ExchangeTask.Result> {
    private static final String TAG = "ExchangeTask";

    /**
     * walletApi both builds the raw transaction and is handed to the signer; assetApi only submits
     * the exchange.
     */
    protected WalletApi walletApi = new WalletApi();
    protected AssetApi assetApi = new AssetApi();

    /**
     * These quote values are copied from the ExchangeResult and passed unchanged into the request
     * entity.
     */
    private String oldexchangeRate;
    private String oldexchangeFee;
    private String majorHunterKingEarhAmount;
    private double markupFee;
    private double otherFee;
    private double transactionFee;
    private double exchangeFee;
    private double exchangeRate;
    private double exchangePicoexRate;
    private double exchangeCurrencyRate;
    protected HDWallet hdWallet;
    protected Asset base; // asset you buy or sell
    protected Asset major; // asset payment
    protected String baseHunterAddress;
    protected String majorHunterAddress;
    protected OrderType type;
    protected double totalFee;
    protected double baseAmount;
    protected double majorAmount;
    protected TransactionSigner transactionSigner;


    /**
     * Filled in by executeExchange from the order type, so they are unset until the task runs.
     */
    protected Asset userSpendAsset;
    protected double userSpendAmount;
    protected String sendToHunterAddress;

    /**
     * The action must carry an HDWallet under "HD_WALLET" and an ExchangeResult under
     * "EXCHANGE_RESULT"; a missing result fails here with a NullPointerException on the first
     * getter.
     */
    public ExchangeTask(IAction action) {
        hdWallet = (HDWallet) action.getData("HD_WALLET");
        ExchangeResult result = (ExchangeResult) action.getData("EXCHANGE_RESULT");
        base = result.getBase();
        major = result.getMajor();
        type = result.getOrderType();
        baseAmount = result.getExchangeAmount();
        majorAmount = result.getTotal();
        baseHunterAddress = result.getBaseHunterAddress();
        majorHunterAddress = result.getMajorHunterAddress();
        totalFee = result.getTotal();
        oldexchangeRate=result.getOldexchangeRate();
        oldexchangeFee=result.getOldexchangeFee();
        majorHunterKingEarhAmount=result.getMajorHunterKingEarhAmount();
        markupFee=result.getMarkupFee();
        otherFee=result.getOtherFee();
        transactionFee=result.getTransactionFee();
        exchangeFee=result.getExchangeFee();
        exchangeRate=result.getExchangeRate();
        exchangePicoexRate=result.getExchangePicoexRate();
        exchangeCurrencyRate=result.getExchangeCurrencyRate();
        transactionSigner = new MultichainLocalSigner(PersistentParams.getInstance().getBitcoinParams(), walletApi);

    }

    @Override
    protected Result doInBackground(Void... objects) {

        return executeExchange();
    }

    /**
     * Steps run in order: pick the spend side, sign the transfer, then call the backend. Any
     * exception along the way jumps to the single catch and skips the backend call.
     */
    private Result executeExchange() {
        String signedTxHex = null;
        String signedTxid = null;
        if (type == OrderType.buy) {
            LogUtil.d(TAG, "Buy order: buy " + baseAmount + " " + base.getId() + " from " + majorAmount + " " + major.getId());
        } else {
            LogUtil.d(TAG, "Buy order: sell " + baseAmount + " " + base.getId() + " to " + majorAmount + " " + major.getId());
        }

        // For a buy of 10 base paid with 50 major, the user spends 50 major and sends it to
        // majorHunterAddress. For a sell, the user spends baseAmount of base and sends it to
        // baseHunterAddress.
        userSpendAsset = type == OrderType.buy ? major : base;
        userSpendAmount = type == OrderType.buy ? majorAmount : baseAmount;
        sendToHunterAddress = type == OrderType.buy ? majorHunterAddress : baseHunterAddress;

        Result result;
        try {
            // The user's receiving address belongs to the asset they get back, which is the
            // opposite side from the one they spend.
            String userWalletAddress = type == OrderType.buy ? getReceiveAddress(base) : getReceiveAddress(major);
            // This address both funds the raw transaction and supplies the key pair used to sign
            // it, so it must belong to the spend asset.
            HDAddress addr = getReceiveHDAddress(userSpendAsset);
            String mineAddress = addr.getAddressBase58();
            String pubKey = new String(Hex.encode(addr.getPubKey()));
            String privKey = addr.getPrivateKeyString();
            // A null response body throws here and is turned into a bare failure by the catch
            // below.
            String hexTx = walletApi.createRawSendFrom(mineAddress, sendToHunterAddress, userSpendAsset.getId(), userSpendAmount).execute().body().getResult();
            signedTxHex = transactionSigner.sign(hexTx, pubKey, privKey);
            // The txid is computed locally as the double SHA-256 of the signed bytes, shown
            // byte-reversed, so no extra network call is needed.
            signedTxid = Sha256Hash.wrapReversed(Sha256Hash.hashTwice(Hex.decode(signedTxHex))).toString();

            ExchangeReqEntity entity = new ExchangeReqEntity();
            entity.setWalletId(WalletStore.getWalletId(hdWallet));
            entity.setBaseAmount(String.valueOf(baseAmount));
            entity.setFeeType(type);
            entity.setPair(new Pair(base.getId(), base.getName(), major.getId(), major.getName()));
            // The backend receives the full signed hex in this field, not the txid.
            entity.setTransHash(signedTxHex);
            entity.setTotalFee(String.valueOf(totalFee));
            entity.setUserWalletAddr(userWalletAddress);
            entity.setOldexchangeFee(oldexchangeFee);
            entity.setOldexchangeRate(oldexchangeRate);
            entity.setMajorHunterKingEarhAmount(majorHunterKingEarhAmount);
            entity.setOtherFee(otherFee);
            entity.setMarkupFee(markupFee);
            entity.setTransactionFee(transactionFee);
            entity.setExchangeFee(exchangeFee);
            entity.setExchangeRate(exchangeRate);
            entity.setExchangePicoexRate(exchangePicoexRate);
            entity.setExchangeCurrencyRate(exchangeCurrencyRate);
            // call backend execute exchange api
            Response<ExchangeCalculationResEntity> httpRes = assetApi.executeExchange(entity).execute();

            // On success the returned hunter address may be null when the response has no body.
            if (httpRes.isSuccessful()) {
                ExchangeCalculationResEntity responseEntity = httpRes.body();
                result = new Result(true, userSpendAsset.getId(), signedTxid, signedTxHex, userSpendAmount, responseEntity != null ? responseEntity.getMajorHunterAddress() : null);
            } else {
                ResponseBody errorBody = httpRes.errorBody();
                // A non-2xx response body is read as WebserviceError JSON; if reading or parsing
                // throws, the catch below replaces this with a bare failure.
                HunterError errorObject = HunterError.parse(GsonInstance.get().fromJson(errorBody.string(), WebserviceError.class));
                result = new Result(errorObject, userSpendAsset.getId(), userSpendAmount);
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = new Result(false, userSpendAsset.getId(), null, null, userSpendAmount, null);
        }

        return result;
    }

    protected String getReceiveAddress(Asset asset) throws HDWalletException {
        return hdWallet.getReceiveAddress(getHDCoinType(asset)).getAddressBase58();
    }

    protected HDAddress getReceiveHDAddress(Asset asset) throws HDWalletException {
        return hdWallet.getReceiveAddress(getHDCoinType(asset));
    }

    /**
     * Maps the asset's category and coin type to the HD coin index that selects the wallet's
     * receive address.
     */
    private int getHDCoinType(Asset asset) {
        return HDCoin.getAssetCoinType(asset.getType().getAssetType(), asset.getCoinType());
    }

    private Result testCreateSignedTransaction() {
        String signedTxHex;
        String signedTxid;
        if (type == OrderType.buy) {
            LogUtil.d(TAG, "test Buy order: buy " + baseAmount + " " + base.getId() + " from " + majorAmount + " " + major.getId());
        } else {
            LogUtil.d(TAG, "test Buy order: sell " + baseAmount + " " + base.getId() + " to " + majorAmount + " " + major.getId());
        }

        Asset spendAsset = type == OrderType.buy ? major : base;
        double spendAmount = type == OrderType.buy ? majorAmount : baseAmount;
        String hunterAddress = type == OrderType.buy ? "test major hunter address" : "test base hunter address";
        signedTxHex = "Signed tx Hex of tx with " + hunterAddress;
        signedTxid = "Signed Txid of tx with " + hunterAddress;

        try {
            LogUtil.w(TAG, "Simulating execute exchange....");
            Thread.sleep(3000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return new Result(true, spendAsset.getId(), signedTxid, signedTxHex, spendAmount, hunterAddress);
    }

    /**
     * Has two shapes. The six-argument constructor carries signing output, and the error
     * constructor carries only a HunterError with the asset and quantity.
     */
    public static class Result {
        private boolean isSuccess;
        private String assetId;
        private String txid;
        private double quantity;
        private String txHex;
        private String hunterAddress;
        private HunterError error;

        public Result(boolean isSuccess, String assetId, String txid, String txHex, double quantity, String hunterAddress) {
            this.isSuccess = isSuccess;
            this.assetId = assetId;
            this.txid = txid;
            this.txHex = txHex;
            this.quantity = quantity;
            this.hunterAddress = hunterAddress;
        }

        /**
         * Leaves txid, txHex and hunterAddress null.
         */
        public Result(HunterError error, String assetId, double quantity) {
            this.isSuccess = false;
            this.error = error;
            this.assetId = assetId;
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

        public String getTxHex() {
            return txHex;
        }

        public String getHunterAddress() {
            return hunterAddress;
        }

        public HunterError getError() {
            return error;
        }
    }
}
