package com.rentavel.wallet_core.bip44;

import org.bitcoinj.core.NetworkParameters;
import org.bitcoinj.crypto.DeterministicKey;
import org.bitcoinj.crypto.HDKeyDerivation;

public class HDAddress {

    private NetworkParameters params;
    private DeterministicKey key;

    public HDAddress(NetworkParameters params, DeterministicKey chainKey, int child) {
        this.params = params;
        this.key = HDKeyDerivation.deriveChildKey(chainKey, child);
    }

    /**
     * Pay-to-pubkey-hash address of the compressed public key, in params' Base58Check form.
     */
    public String getAddressBase58() {
        return key.toAddress(params).toBase58();
    }

    /**
     * Compressed public key, 33 bytes.
     */
    public byte[] getPubKey() {
        return key.getPubKey();
    }

    /**
     * The 32-byte private key as 64 lowercase hex digits. Throws for a watch-only address.
     */
    public String getPrivateKeyString() {
        return key.getPrivateKeyAsHex();
    }
}
