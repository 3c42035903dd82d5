package com.rentavel.wallet_core.bip44;

import org.bitcoinj.core.NetworkParameters;
import org.bitcoinj.crypto.DeterministicKey;

/**
 * One BIP44 chain of an account (0 receive, 1 change); its addresses are its non-hardened
 * children.
 */
public class HDChain {

    private NetworkParameters params;
    private DeterministicKey chainKey;

    public HDChain(NetworkParameters params, DeterministicKey chainKey) {
        this.params = params;
        this.chainKey = chainKey;
    }

    public HDAddress getAddressAt(int child) {
        return new HDAddress(params, chainKey, child);
    }

    /**
     * In bitcoinj's notation, for example "M/44H/60H/0H/0".
     */
    public String getPath() {
        return chainKey.getPathAsString();
    }
}
