/*
 * Unchecked IllegalStateException that only wraps a given cause.
 */
package com.rentavel.hunterwallet.flux.store.wallet.exception;

public class WrongNetworkException extends IllegalStateException {
    public WrongNetworkException(Throwable e) {
        super(e);
    }
}
