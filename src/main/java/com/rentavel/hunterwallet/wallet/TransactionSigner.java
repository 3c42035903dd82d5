package com.rentavel.hunterwallet.wallet;

import java.io.IOException;

public interface TransactionSigner {

    /**
     * Signs every input of an unsigned raw transaction (hex) with the given key pair (hex) and
     * returns the signed raw transaction (hex).
     */
    String sign(String rawTxHex, String pubKeyHex, String privKeyHex) throws IOException;
}
