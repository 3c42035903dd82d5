package com.rentavel.wallet_core.eth;

public class Address {

    /**
     * An Ethereum address is 20 bytes written as 40 hex digits, with or without the "0x" prefix.
     * Letter case is not checked, so mixed-case checksums are neither required nor verified.
     */
    public static boolean isValidAddress(String address) {
        return address.matches("(0x)?[0-9a-fA-F]{40}");
    }
}
