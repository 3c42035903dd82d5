/*
 * Declares queries against the current wallet state that return their answers directly: existence
 * checks, the active wallet's name, id, seed and assets, exchange rates, asset counts, password
 * and address validation. This differs from the mediator's void request methods, whose results
 * cannot come back as return values.
 */
package com.rentavel.hunterwallet.flux;

import com.rentavel.hunterwallet.wallet.payload.data.HDWallet;
import com.rentavel.hunterwallet.wallet.ws.Asset;

import java.util.LinkedHashMap;
import java.util.List;

public interface ISimpleDataProvider {
    boolean isWalletExist();

    boolean isWalletPassphraseExist(List<String> strList);

    boolean isWalletNameExist(String walletName);

    List<String> getBackupPassphrase();

    HDWallet getWallet();

    String getWalletName();

    String getWalletId();

    double getTotalFiatValue();


    List<String> getWalletEnabledAssetIds();

    double getExchangeRate(String currency);

    double getExchangeRateForExecutingExchange(boolean isPayCoin, String currency);

    int getAllTokenCount();

    int getAllCryptoCount();

    /**
     * Declared to throw a checked Exception, so every caller must handle a failure to produce a
     * receive address.
     */
    String getReceiveAddress(String currency) throws Exception;

    boolean isCryptoBalanceZero();

    String getCurrentFiatUnit();

    /**
     * Wallets come in a LinkedHashMap keyed by String, so iteration follows insertion order.
     */
    LinkedHashMap<String, HDWallet> getWallets();

    boolean isCurrentWalletEntropyExist();

    String getWalletSeedHex();

    boolean isPasswordCorrect(String password);

    boolean isValidPubChainAddress(String address, String currency);

    Asset getAsset(String currency);


    boolean isAssetEnabled(String currency);
}
