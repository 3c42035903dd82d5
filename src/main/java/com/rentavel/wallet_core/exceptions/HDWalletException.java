package com.rentavel.wallet_core.exceptions;

/**
 * Thrown when the HD wallet cannot give a key or address, for example for a coin type it does not
 * hold or a mnemonic that was removed.
 */
public class HDWalletException extends Exception {

    public HDWalletException(String message) {
        super(message);
    }

    public HDWalletException(String message, Throwable cause) {
        super(message, cause);
    }
}
