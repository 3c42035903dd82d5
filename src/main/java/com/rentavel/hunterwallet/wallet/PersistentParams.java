package com.rentavel.hunterwallet.wallet;

import org.bitcoinj.core.NetworkParameters;
import org.bitcoinj.params.MainNetParams;

/**
 * Network parameters of the two chains the app deals with. The private chain node keeps
 * Bitcoin's transaction and address format, so both use Bitcoin main-net parameters: address
 * version 0, Base58Check, "xpub" keys.
 */
public class PersistentParams {

    private static PersistentParams instance;

    private NetworkParameters bitcoinParams = MainNetParams.get();
    private NetworkParameters publicBitcoinParams = MainNetParams.get();

    public static synchronized PersistentParams getInstance() {
        if (instance == null) {
            instance = new PersistentParams();
        }
        return instance;
    }

    /**
     * The private chain: wallet addresses and signing.
     */
    public NetworkParameters getBitcoinParams() {
        return bitcoinParams;
    }

    /**
     * Public Bitcoin, for checking withdrawal addresses.
     */
    public NetworkParameters getPublicBitcoinParams() {
        return publicBitcoinParams;
    }
}
