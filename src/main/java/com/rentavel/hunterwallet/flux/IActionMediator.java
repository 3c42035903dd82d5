/*
 * Declares the operations the rest of the app can request of the flux layer: wallet lifecycle
 * (create, switch, rename, change password, remove), asset, ticker and transaction refreshes,
 * deposit, withdrawal, exchange and payment flows, merchant lookups and logout. Every method
 * returns void, so results cannot come back as return values and must reach callers by some other
 * route. Most money flows come as a request-trial method taking an asset and amount, paired with
 * an execute method taking a request entity or result object.
 */
package com.rentavel.hunterwallet.flux;

import com.rentavel.hunterwallet.flux.data.ExchangeResult;
import com.rentavel.hunterwallet.flux.data.FiatUnit;
import com.rentavel.hunterwallet.flux.data.OrderType;
import com.rentavel.hunterwallet.flux.data.PaymentResultItem;
import com.rentavel.hunterwallet.flux.data.ProofOfIdentityInfo;
import com.rentavel.hunterwallet.wallet.ws.Asset;
import com.rentavel.hunterwallet.webservice.entity.DepositExecuteReqEntity;
import com.rentavel.hunterwallet.webservice.entity.MerchantSearchReqEntity;
import com.rentavel.hunterwallet.webservice.entity.WithdrawOtpSendReqEntity;

import java.util.List;

public interface IActionMediator {
        void createNonRepeatedEntropy();

        /**
         * The seed and entropy arrive as raw byte arrays alongside the wallet name and password,
         * so the caller must produce them before this call.
         */
        void createWallet(String walName, byte[] seed, byte[] entropy, String password);

        void switchWallet(String walletId);

        void updateAllData();

        void requestWalletInfo();

        void requestAssetBalance(String assetId);

        void requestDepositTrial(Asset asset, double amount);

        void executeDeposit(DepositExecuteReqEntity req);

        void requestWithdrawTrial(Asset asset, double amount);

        /**
         * The one-time password is passed separately from the request entity rather than inside
         * it.
         */
        void executeWithdraw(String otp, WithdrawOtpSendReqEntity req);

        void requestDepositSelectableCrypto();

        void requestDepositInProgressList();

        void requestDepositHistoryList();

        void requestWithdrawalSelectableCrypto();

        void requestPortfolioData();

        void requestAssetPairByBase(String baseAssetId);

        /**
         * Trial requests take both assets of the pair plus an OrderType, and the amount is a plain
         * double.
         */
        void requestExchangeTrial(Asset payAsset,Asset receiveAsset, OrderType orderType, double amount);

        void executeExchange(ExchangeResult result);

        void requestExchangeHistory();

        void requestExchangeMaxAmount(String payAssetId,String receiveAssetId,OrderType orderType, double amount);

        void requestPaymentTrial(Asset asset, OrderType orderType, double amount);

        /**
         * Parameters are positional and many share a type: payAmount, receiveAmount and totalFee
         * are all doubles, and payAddress, txId, seedHex, walletId, walletName and feeAsset are
         * all Strings, so swapping two arguments of the same type still compiles and gives a wrong
         * call.
         */
        void executePayment(Asset payAsset,Asset receiveAsset,OrderType orderType,double payAmount,double receiveAmount,String payAddress,String txId,String seedHex,double totalFee,String walletId,String walletName,String feeAsset,PaymentResultItem paymentResultItem);

        /**
         * The asset list accepts any subtype of Asset, and the range is given as two long values,
         * from and to.
         */
        void exportActivity(List<? extends Asset> assetList, long fromTime, long toTime);

        void changeBaseCurrency(FiatUnit baseCurrency);

        void requestMerchantList(String type, MerchantSearchReqEntity merchantSearchReqEntity);

        void requestMerchantCategory();

        void requestWithdrawInProgressList();

        void requestWithdrawHistoryList();

        /**
         * Unlike refreshAssetData, this takes a delay argument, given as a long.
         */
        void scheduleRefreshingAssetData(long delayedMillis);

        void refreshAddressTransactions(String assetId);

        void refreshAllAddressTransactions();

        void refreshTickers();

        void refreshAssetData();

        void changeWalletName(String walletName);

        void changeWalletPassword(String walletPassword);

        void initResources();

        /**
         * Enabled and disabled asset ids are passed as two separate lists in one call.
         */
        void coinsActivation(List<String> enabledAssets, List<String> disabledAssets);



        void removeWallet(String walletId);

        void requestAvailableCoinsData();

        void requestEnabledAssets();

        void removeBackupPassphrase();

        //for ATM
        void startP2pSendATM(String privateKey, String toAddress, double amount);

        //for ATM
        void checkReceivingPrivateAddress(String assetId, String address);


    /**
     * Has the same parameters as the ATM variant above, but the two remain separate entry points.
     */
    void checkPrivateAddress(String assetId, String address);

    /**
     * Takes the same parameters as startP2pSendATM, but it is a separate entry point.
     */
    void startP2pSend(String privateKey,String toAddress,double amount);



        void requestSaveWalletInfo(ProofOfIdentityInfo proofOfIdentityInfo);

        void onLogout();

        void requestOnlyCryptoPair();

        void requestDepositHKAddress(String assetId);

}
