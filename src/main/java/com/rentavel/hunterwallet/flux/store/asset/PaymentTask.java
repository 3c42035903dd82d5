/*
 * Runs one wallet payment on a background thread and reports the outcome as a Result. The
 * constructor copies the order from an action, and doInBackground then picks one of three paths.
 * If base and major are the same asset, it signs a payment to the merchant and submits it through
 * the asset payment API. If they differ and the base balance covers baseAmount, it sends a signed
 * exchange transaction and the payment together in one request. Otherwise it submits the exchange
 * alone, waits a fixed delay, and then broadcasts the payment itself.
 */
package com.rentavel.hunterwallet.flux.store.asset;

import android.os.AsyncTask;

import com.rentavel.hunterwallet.flux.action.IAction;
import com.rentavel.hunterwallet.flux.data.OrderType;
import com.rentavel.hunterwallet.flux.data.Pair;
import com.rentavel.hunterwallet.flux.data.PaymentResultItem;
import com.rentavel.hunterwallet.flux.store.wallet.WalletStore;
import com.rentavel.hunterwallet.gson.GsonInstance;
import com.rentavel.hunterwallet.resources.Parameters;
import com.rentavel.hunterwallet.room.composition.CompoAssetBalance;
import com.rentavel.hunterwallet.utils.LogUtil;
import com.rentavel.hunterwallet.wallet.MultichainLocalSigner;
import com.rentavel.hunterwallet.wallet.PersistentParams;
import com.rentavel.hunterwallet.wallet.TransactionSigner;
import com.rentavel.hunterwallet.wallet.payload.data.HDWallet;
import com.rentavel.hunterwallet.wallet.ws.Asset;
import com.rentavel.hunterwallet.webservice.HunterError;
import com.rentavel.hunterwallet.webservice.WebserviceError;
import com.rentavel.hunterwallet.webservice.api.AssetApi;
import com.rentavel.hunterwallet.webservice.api.KycApi;
import com.rentavel.hunterwallet.webservice.api.WalletApi;
import com.rentavel.hunterwallet.webservice.entity.PaymentReqEntity;
import com.rentavel.hunterwallet.webservice.entity.StatusResEntity;
import com.rentavel.hunterwallet.webservice.rpc.RpcResponse;
import com.rentavel.wallet_core.bip44.HDAddress;
import com.rentavel.wallet_core.bip44.HDCoin;
import com.subgraph.orchid.encoders.Hex;

import okhttp3.ResponseBody;

import org.bitcoinj.core.Sha256Hash;

import retrofit2.Response;

public class PaymentTask extends AsyncTask<Void, Void, PaymentTask.Result> {
    private static final String TAG = "PaymentTask";

    /**
     * Outcome returned by doInBackground. On failure txid stays null, and error is set only when a
     * server error body could be parsed.
     */
    public static class Result {
        private boolean isSuccess;
        private String assetId;
        private String txid;
        private double quantity;
        private HunterError error;
        /**
         * Only the five-argument constructor sets this, and only the exchange-then-broadcast
         * success path passes true.
         */
        private boolean executeAPISeparately = false;

        public Result(boolean isSuccess, String assetId, String txid, double quantity) {
            this.isSuccess = isSuccess;
            this.assetId = assetId;
            this.txid = txid;
            this.quantity = quantity;
        }

        public Result(boolean isSuccess, String assetId, String txid, double quantity, boolean executeAPISeparately) {
            this.isSuccess = isSuccess;
            this.assetId = assetId;
            this.txid = txid;
            this.quantity = quantity;
            this.executeAPISeparately = executeAPISeparately;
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

        /**
         * Failure constructor: isSuccess is forced false and txid is left null.
         */
        public Result(HunterError error, String assetId, double quantity) {
            this.isSuccess = false;
            this.error = error;
            this.assetId = assetId;
            this.quantity = quantity;
        }

        public HunterError getError() {
            return error;
        }

        public void setError(HunterError error) {
            this.error = error;
        }

        public boolean isExecuteAPISeparately() {
            return executeAPISeparately;
        }
    }


    /**
     * walletApi is also handed to the transaction signer in the constructor, so RPC calls and
     * signing share one client.
     */
    protected WalletApi walletApi = new WalletApi();
    protected KycApi kycApi = new KycApi();
    protected AssetApi assetApi = new AssetApi();

    /**
     * base is the asset paid to the merchant (baseAmount of it); major is the other side of the
     * trading pair.
     */
    protected Asset base;
    protected Asset major;

    protected OrderType type;
    protected double baseAmount;
    protected double majorAmount;
    protected HDWallet hdWallet;
    protected String baseHunterAddress;
    protected String majorHunterAddress;
    protected double totalFee;

    /**
     * Its quantity is compared with baseAmount in doInBackground to choose between the two
     * exchange paths.
     */
    private CompoAssetBalance baseBalance;
    /**
     * These strings are passed unchanged into the exchange-carrying payment requests.
     */
    private String oldexchangeRate, oldexchangeFee, majorHunterKingEarhAmount;

    /**
     * Fee and rate values from a prior trial; each request copies them as strings.
     */
    private PaymentResultItem paymentResultItem;

    private TransactionSigner transactionSigner;

    private String merchantAddress;

    /**
     * These three are derived from type in doInBackground and read by createExchangeTransaction,
     * so that method must not run before doInBackground sets them.
     */
    protected String sendToHunterAddress;
    protected double userSpendAmount;
    protected Asset userSpendAsset;

    /**
     * Values are read by key and cast without checks. A missing BASE_AMOUNT, MAJOR_AMOUNT or
     * TOTAL_FEE unboxes null into a double and throws NullPointerException here, and a value of
     * the wrong type throws ClassCastException.
     */
    public PaymentTask(IAction action) {
        base = (Asset) action.getData("BASE");
        major = (Asset) action.getData("MAJOR");
        type = (OrderType) action.getData("ORDER_TYPE");
        baseAmount = (Double) action.getData("BASE_AMOUNT");
        majorAmount = (Double) action.getData("MAJOR_AMOUNT");
        hdWallet = (HDWallet) action.getData("HD_WALLET");
        baseHunterAddress = (String) action.getData("BASE_HUNTER_ADDRESS");
        majorHunterAddress = (String) action.getData("MAJOR_HUNTER_ADDRESS");
        totalFee = (Double) action.getData("TOTAL_FEE");
        oldexchangeRate = (String) action.getData("OLD_EXCHANGE_RATE");
        oldexchangeFee = (String) action.getData("OLD_EXCHANGE_FEE");
        majorHunterKingEarhAmount = (String) action.getData("MAJOR_HUNTERKING_AMOUNT");
        merchantAddress = (String) action.getData("MERCHANT_ADDRESS");
        baseBalance = (CompoAssetBalance) action.getData("BASE_BALANCE");
        transactionSigner = new MultichainLocalSigner(
                PersistentParams.getInstance().getBitcoinParams(),
                walletApi);
        paymentResultItem = (PaymentResultItem) action.getData("PAYMENT_TRIAL_RESULT");
    }

    @Override
    protected PaymentTask.Result doInBackground(Void... params) {
        // A buy order spends majorAmount of major to majorHunterAddress. A sell order spends
        // baseAmount of base to baseHunterAddress.
        userSpendAsset = type == OrderType.buy ? major : base;
        userSpendAmount = type == OrderType.buy ? majorAmount : baseAmount;
        sendToHunterAddress = type == OrderType.buy ? majorHunterAddress : baseHunterAddress;

        // Example: assets differ, baseAmount 3. A base balance of 5 takes the combined payment API
        // path, and a balance of 2 takes the exchange-then-broadcast path. baseBalance must be
        // non-null when the assets differ, since this call is outside any try block.
        if (needExchange()) {
            if (baseBalance.getQty() >= baseAmount) {
                return executeByPaymentAPI();
            } else {
                return executeByViaExchangeAndP2P();
            }
        } else {
            return executePayment();
        }

    }

    /**
     * Same-asset path: only the payment transaction is built, and the server is asked to execute
     * it.
     */
    private Result executePayment() {
        LogUtil.d(TAG, "Execute P2P Only ( base asset == major asset )");

        // build the log msg.
        if (type == OrderType.buy) {
            LogUtil.d(TAG, "Buy order: buy " + baseAmount + " " + base.getId() + " from " + majorAmount + " " + major.getId());
        } else {
            LogUtil.d(TAG, "Buy order: sell " + baseAmount + " " + base.getId() + " to " + majorAmount + " " + major.getId());
        }

        Result result;

        try {
            //-----[ Get User address and calculate Txhash for payment api]-----
            String userAddress;
            // The address sent to the server comes from the wallet's receive address for base's
            // coin type on a buy, and for major's coin type on a sell.
            if (type == OrderType.buy) {
                userAddress = hdWallet.getReceiveAddress(getHDCoinType(base)).getAddressBase58();
            } else {
                userAddress = hdWallet.getReceiveAddress(getHDCoinType(major)).getAddressBase58();
            }

            String hexTx = createPaymentTransaction();
            byte[] rawTx = Hex.decode(hexTx);
            // The id is the double SHA-256 of the signed bytes, shown byte-reversed as in
            // Bitcoin-style transaction ids. It is computed locally, so the Result carries it
            // without reading the response body.
            byte[] txHash = Sha256Hash.hashTwice(rawTx);
            String txId = Sha256Hash.wrapReversed(txHash).toString();

            PaymentReqEntity paymentReqEntity = new PaymentReqEntity();
            paymentReqEntity.setWalletId(WalletStore.getWalletId(hdWallet));
            paymentReqEntity.setTransHashByPayment(hexTx);
            paymentReqEntity.setPair(new Pair(base.getId(), base.getName(), major.getId(), major.getName()));
            paymentReqEntity.setFeeType(type);
            paymentReqEntity.setBaseAmount(String.valueOf(baseAmount));
            paymentReqEntity.setUserWalletAddr(userAddress);
            paymentReqEntity.setTotalFee(String.valueOf(totalFee));


            // String concatenation turns a null reference from any getter into the text "null" in
            // the request.
            paymentReqEntity.setMarkupFee(""+paymentResultItem.getMarkupFee());
            paymentReqEntity.setOtherFee(""+paymentResultItem.getOtherFee());
            paymentReqEntity.setExchangeCurrencyRate(""+paymentResultItem.getExchangeCurrencyRate());
            paymentReqEntity.setExchangePicoexRate(""+paymentResultItem.getExchangePicoexRate());
            paymentReqEntity.setExchangeRate(""+paymentResultItem.getExchangeRate());
            paymentReqEntity.setExchangeFee(""+paymentResultItem.getExchangeFee());
            paymentReqEntity.setTransactionFee(""+paymentResultItem.getTransactionFee());

            // A synchronous Retrofit call, which blocks this background thread until the server
            // answers.
            Response<StatusResEntity> paymentRes = assetApi.executePayment(paymentReqEntity).execute();

            if (paymentRes.isSuccessful()) {
                StatusResEntity statusResEntity = paymentRes.body();

                result = new Result(true, base.getId(), txId, baseAmount);
            } else {
                ResponseBody errorBody = paymentRes.errorBody();
                // The error body must be WebserviceError JSON; if reading or parsing fails, the
                // catch below returns a failure without a HunterError.
                HunterError error = HunterError.parse(GsonInstance.get().fromJson(errorBody.string(), WebserviceError.class));
                result = new Result(error, base.getId(), baseAmount);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, whether the RPC, signing, hex decoding or network, ends here as a
            // failure Result with a null txid.
            result = new Result(false, base.getId(), null, baseAmount);
        }

        return result;
    }

    private boolean needExchange() {
        return !base.getId().equals(major.getId());
    }

    /**
     * Combined path: the exchange and payment hex strings go to the server in one request,
     * together with the old rate, fee and amount values.
     */
    private Result executeByPaymentAPI() {
        LogUtil.d(TAG, "Execute payment and P2P ( base asset != major asset ) by payment api");

        // build the log msg.
        if (type == OrderType.buy) {
            LogUtil.d(TAG, "Buy order: buy " + baseAmount + " " + base.getId() + " from " + majorAmount + " " + major.getId());
        } else {
            LogUtil.d(TAG, "Buy order: sell " + baseAmount + " " + base.getId() + " to " + majorAmount + " " + major.getId());
        }

        Result result;

        try {
            //-----[ Get User address and calculate Txhash for payment api]-----
            String userAddress;
            if (type == OrderType.buy) {
                userAddress = hdWallet.getReceiveAddress(getHDCoinType(base)).getAddressBase58();
            } else {
                userAddress = hdWallet.getReceiveAddress(getHDCoinType(major)).getAddressBase58();
            }


            // If building or signing the exchange transaction throws, the payment transaction is
            // never built and the catch returns a failure.
            String exchangeHexTx = createExchangeTransaction();
            byte[] exchangeRawTx = Hex.decode(exchangeHexTx);
            byte[] excTxHash = Sha256Hash.hashTwice(exchangeRawTx);
            String exchangeTxId = Sha256Hash.wrapReversed(excTxHash).toString();

            String paymentHexTx = createPaymentTransaction();
            byte[] paymentRawTx = Hex.decode(paymentHexTx);
            byte[] paymentTxHash = Sha256Hash.hashTwice(paymentRawTx);
            String paymentTxId = Sha256Hash.wrapReversed(paymentTxHash).toString();


            PaymentReqEntity paymentReqEntity = new PaymentReqEntity();
            paymentReqEntity.setWalletId(WalletStore.getWalletId(hdWallet));
            paymentReqEntity.setBaseAmount(String.valueOf(baseAmount));
            paymentReqEntity.setFeeType(type);
            paymentReqEntity.setPair(new Pair(base.getId(), base.getName(), major.getId(), major.getName()));
            paymentReqEntity.setTransHashByExchange(exchangeHexTx);
            paymentReqEntity.setTransHashByPayment(paymentHexTx);
            paymentReqEntity.setTotalFee(String.valueOf(totalFee));
            paymentReqEntity.setUserWalletAddr(userAddress);
            paymentReqEntity.setOldexchangeFee(oldexchangeFee);
            paymentReqEntity.setOldexchangeRate(oldexchangeRate);
            paymentReqEntity.setMajorHunterKingEarhAmount(majorHunterKingEarhAmount);

            paymentReqEntity.setMarkupFee(""+paymentResultItem.getMarkupFee());
            paymentReqEntity.setOtherFee(""+paymentResultItem.getOtherFee());
            paymentReqEntity.setExchangeCurrencyRate(""+paymentResultItem.getExchangeCurrencyRate());
            paymentReqEntity.setExchangePicoexRate(""+paymentResultItem.getExchangePicoexRate());
            paymentReqEntity.setExchangeRate(""+paymentResultItem.getExchangeRate());
            paymentReqEntity.setExchangeFee(""+paymentResultItem.getExchangeFee());
            paymentReqEntity.setTransactionFee(""+paymentResultItem.getTransactionFee());



            Response<StatusResEntity> paymentRes = assetApi.executePayment(paymentReqEntity).execute();

            if (paymentRes.isSuccessful()) {
                StatusResEntity statusResEntity = paymentRes.body();

                // The returned txid is the payment transaction's id, not the exchange's.
                result = new Result(true, base.getId(), paymentTxId, baseAmount);
            } else {
                ResponseBody errorBody = paymentRes.errorBody();
                HunterError error = HunterError.parse(GsonInstance.get().fromJson(errorBody.string(), WebserviceError.class));
                result = new Result(error, base.getId(), baseAmount);
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = new Result(false, base.getId(), null, baseAmount);
        }

        return result;
    }


    /**
     * Asks the node through createrawsendfrom for an unsigned transfer of userSpendAmount of
     * userSpendAsset. It goes from the wallet's receive address for that asset's coin type to
     * sendToHunterAddress, and is then signed locally with that address's keys. The result is the
     * signed transaction as hex.
     */
    private String createExchangeTransaction() throws Exception {
        HDAddress exchangeUserHdAddresses = hdWallet.getReceiveAddress(getHDCoinType(userSpendAsset));
        String exchangeUserAddress = exchangeUserHdAddresses.getAddressBase58();
        String exchangePubKey = new String(Hex.encode(exchangeUserHdAddresses.getPubKey()));
        String exchangePrivKey = exchangeUserHdAddresses.getPrivateKeyString();

        Response<RpcResponse<String>> createRawSendFromRes = walletApi.createRawSendFrom(exchangeUserAddress,
                sendToHunterAddress, userSpendAsset.getId(), userSpendAmount).execute();

        // The amount is narrowed to float only for this log line; the request above uses the
        // double.
        LogUtil.d(TAG, "Exchange transaction: from-address[" + exchangeUserAddress
                + "], receive-address[" + sendToHunterAddress
                + "], asset[" + userSpendAsset.getId() + "], amount[" + (Double.valueOf((userSpendAmount)).floatValue()) + "]");

        String exchangeRawTx = null;
        if (createRawSendFromRes.isSuccessful()) {
            exchangeRawTx = createRawSendFromRes.body().getResult();
        } else {
            if (createRawSendFromRes.errorBody() != null) {
                // The exception message is the raw error body, which executeByViaExchangeAndP2P
                // later tries to parse as WebserviceError JSON.
                throw new Exception(createRawSendFromRes.errorBody().string());
            } else {
                throw new Exception("Unexpected result when creating 'createrawsendfrom' RPC api: " + createRawSendFromRes.toString());
            }
        }

        return transactionSigner.sign(exchangeRawTx, exchangePubKey, exchangePrivKey);
    }

    /**
     * Same as createExchangeTransaction, but sends baseAmount of base from the wallet's receive
     * address for base's coin type to merchantAddress.
     */
    private String createPaymentTransaction() throws Exception {
        int paymentCoinType = getHDCoinType(base);
        HDAddress paymentHdAddresses = hdWallet.getReceiveAddress(paymentCoinType);
        String paymentAddress = paymentHdAddresses.getAddressBase58();
        String paymentPubKey = new String(Hex.encode(paymentHdAddresses.getPubKey()));
        String paymentPrivKey = paymentHdAddresses.getPrivateKeyString();
        Response<RpcResponse<String>> paymentCreateRawRes = walletApi.createRawSendFrom(paymentAddress,
                merchantAddress, base.getId(), baseAmount).execute();

        LogUtil.d(TAG, "Payment transaction: from-address[" + paymentAddress
                + "], receive-address[" + merchantAddress
                + "], asset[" + base.getId() + "], amount[" + (Double.valueOf((baseAmount)).floatValue()) + "]");

        String paymentRawTx = null;
        if (paymentCreateRawRes.isSuccessful()) {
            paymentRawTx = paymentCreateRawRes.body().getResult();
        } else {
            if (paymentCreateRawRes.errorBody() != null) {
                throw new Exception(paymentCreateRawRes.errorBody().string());
            } else {
                throw new Exception("Unexpected result when creating 'createrawsendfrom' RPC api: " + paymentCreateRawRes.toString());
            }
        }

        return transactionSigner.sign(paymentRawTx, paymentPubKey, paymentPrivKey);
    }

    /**
     * Two-step path: the exchange is submitted first, and the payment is broadcast only if that
     * submission did not throw. If the exchange fails, the method returns early with a failure.
     * Its error is parsed from the exception message when that message is WebserviceError JSON,
     * and left null otherwise.
     */
    private Result executeByViaExchangeAndP2P() {
        Result result;
        try {
            executeExchange();
        } catch (Exception e) {
            e.printStackTrace();

            result = new Result(false, base.getId(), null, baseAmount);
            try {
                HunterError error = HunterError.parse(GsonInstance.get().fromJson(e.getMessage(), WebserviceError.class));
                result.setError(error);
            } catch (Exception ex) {
            }
            return result;
        }

        // Might meet some exchange swapping delay here. Please sleep for a while...
        long delay = 0;
        final long delayTime = Parameters.TX_SWAPPING_DELAY; // ms

        // Sleeps in one-second steps until delay reaches TX_SWAPPING_DELAY, so the wait rounds up
        // to whole seconds. Example: with 2500 ms, it sleeps at delay 0, 1000 and 2000, for 3000
        // ms in total. If a sleep is interrupted, the loop stops early and the payment is still
        // attempted.
        while (delay < delayTime) {
            try {
                LogUtil.w(TAG, "delay for exchange swapping..." + delay / 1000 + " second");
                Thread.sleep(1000);
                delay += 1000;
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.w(TAG, "error occurred when delaying for exchange swapping: " + e);
                break;
            }
        }
        try {
            String txid = executeP2P();
            // Success here is the only place that sets executeAPISeparately to true.
            result = new Result(true, base.getId(), txid, baseAmount, true);
        } catch (Exception e) {
            e.printStackTrace();

            result = new Result(false, base.getId(), null, baseAmount);
            try {
                HunterError error = HunterError.parse(GsonInstance.get().fromJson(e.getMessage(), WebserviceError.class));
                result.setError(error);
            } catch (Exception ex) {
            }
        }
        return result;
    }

    /**
     * Submits only the exchange transaction through the payment API; no payment hash is set in
     * this request. A non-success response is turned into an exception whose message is the raw
     * error body.
     */
    private void executeExchange() throws Exception {
        try {

            String userAddress;
            // Address choice by order type matches executePayment: base's coin type on a buy,
            // major's on a sell.
            if (type == OrderType.buy) {
                userAddress = hdWallet.getReceiveAddress(getHDCoinType(base)).getAddressBase58();
            } else {
                userAddress = hdWallet.getReceiveAddress(getHDCoinType(major)).getAddressBase58();
            }

            String exchangeHexTx = createExchangeTransaction();

            PaymentReqEntity paymentReqEntity = new PaymentReqEntity();
            paymentReqEntity.setWalletId(WalletStore.getWalletId(hdWallet));
            paymentReqEntity.setBaseAmount(String.valueOf(baseAmount));
            paymentReqEntity.setFeeType(type);
            paymentReqEntity.setPair(new Pair(base.getId(), base.getName(), major.getId(), major.getName()));
            paymentReqEntity.setTransHashByExchange(exchangeHexTx);
            paymentReqEntity.setTotalFee(String.valueOf(totalFee));
            paymentReqEntity.setUserWalletAddr(userAddress);
            paymentReqEntity.setOldexchangeFee(oldexchangeFee);
            paymentReqEntity.setOldexchangeRate(oldexchangeRate);
            paymentReqEntity.setMajorHunterKingEarhAmount(majorHunterKingEarhAmount);

            paymentReqEntity.setMarkupFee(""+paymentResultItem.getMarkupFee());
            paymentReqEntity.setOtherFee(""+paymentResultItem.getOtherFee());
            paymentReqEntity.setExchangeCurrencyRate(""+paymentResultItem.getExchangeCurrencyRate());
            paymentReqEntity.setExchangePicoexRate(""+paymentResultItem.getExchangePicoexRate());
            paymentReqEntity.setExchangeRate(""+paymentResultItem.getExchangeRate());
            paymentReqEntity.setExchangeFee(""+paymentResultItem.getExchangeFee());
            paymentReqEntity.setTransactionFee(""+paymentResultItem.getTransactionFee());


            Response<StatusResEntity> paymentRes = assetApi.executePayment(paymentReqEntity).execute();

            if (paymentRes.isSuccessful()) {
                StatusResEntity statusResEntity = paymentRes.body();

                LogUtil.d(TAG, "execute Exchange by paymentAPI success: " + GsonInstance.get().toJson(statusResEntity));
            } else {
                ResponseBody errorBody = paymentRes.errorBody();

                throw new Exception(errorBody.string());
            }
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Builds and signs the payment transaction, broadcasts it with sendRawTransaction, and returns
     * the RPC result string as the txid. On failure it throws with the error JSON as the message,
     * so the caller can parse it.
     */
    private String executeP2P() throws Exception {
        Response<RpcResponse<String>> sendRawTransactionRes = walletApi.sendRawTransaction(createPaymentTransaction()).execute();
        if (sendRawTransactionRes.isSuccessful()) {
            LogUtil.d(TAG, "executeByExchangeAPI P2P success: " + GsonInstance.get().toJson(sendRawTransactionRes.body()));
        } else {
            ResponseBody errorBody = sendRawTransactionRes.errorBody();
            String errorJson = errorBody.string();
            HunterError error = HunterError.parse(GsonInstance.get().fromJson(errorJson, WebserviceError.class));
            throw new Exception(errorJson);
        }
        return sendRawTransactionRes.body().getResult();
    }


    /**
     * Maps the asset's type and coin type to an HD coin index. That index selects which receive
     * address, and which keys, of hdWallet are used.
     */
    private int getHDCoinType(Asset asset) {
        return HDCoin.getAssetCoinType(asset.getType().getAssetType(), asset.getCoinType());
    }
}
