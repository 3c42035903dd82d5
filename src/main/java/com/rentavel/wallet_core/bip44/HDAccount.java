package com.rentavel.wallet_core.bip44;

import org.bitcoinj.core.NetworkParameters;
import org.bitcoinj.crypto.DeterministicKey;
import org.bitcoinj.crypto.HDKeyDerivation;

public class HDAccount {

    private HDChain receive;

    /**
     * Watch-only account from an extended public key (xpub). Its addresses have no private key.
     * child is the account's position in the coin and is already part of the key.
     */
    public HDAccount(NetworkParameters params, String xpub, int child) {
        this(params, DeterministicKey.deserializeB58(xpub, params));
    }

    /**
     * The hardened child of the coin key: account 0 of coin type 60 is m/44'/60'/0'.
     */
    public HDAccount(NetworkParameters params, DeterministicKey coinKey, int child) {
        this(params, HDKeyDerivation.deriveChildKey(coinKey, child | 0x80000000));
    }

    private HDAccount(NetworkParameters params, DeterministicKey accountKey) {
        // BIP44 chain 0 (external, receive), not hardened.
        receive = new HDChain(params, HDKeyDerivation.deriveChildKey(accountKey, 0));
    }

    public HDChain getReceive() {
        return receive;
    }
}
