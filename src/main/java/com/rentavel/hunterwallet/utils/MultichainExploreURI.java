/*
 * Builds an explorer link for one transaction. Builder collects a chain name, which defaults to
 * CHAIN_NAME, and a transaction id. build copies both into an instance, and toURI validates them
 * and joins them under URL_PREFIX.
 */
package com.rentavel.hunterwallet.utils;

import com.rentavel.hunterwallet.resources.SecretKeys;

public class MultichainExploreURI {
    private static final String TAG = "MultichainExploreURI";
    /**
     * Both constants are read from SecretKeys once, when this class is first loaded.
     */
    public static final String URL_PREFIX = SecretKeys.getPrivateChainExploreUrl();
    public static final String CHAIN_NAME = SecretKeys.getPrivateChainName();
    private String chain;
    private String txID;

    public static class Builder {
        private String txID;
        private String chain = CHAIN_NAME;

        public Builder chain(String chain) {
            this.chain = chain;
            return this;
        }

        public Builder txID(String txID) {
            this.txID = txID;
            return this;
        }

        public MultichainExploreURI build() {
            return new MultichainExploreURI(this);
        }
    }

    public MultichainExploreURI(Builder builder) {
        this.chain = builder.chain;
        this.txID = builder.txID;
    }

    public String toURI() {
        if (this.chain == null || this.chain.isEmpty()) {
            throw new IllegalStateException("chain must not be empty!");
        } else if (this.txID == null || this.txID.isEmpty()) {
            throw new IllegalStateException("txID must not be empty!");
        }
        // For chain "c" and txID "abc" the result is URL_PREFIX followed by "/c/tx/abc".
        String uri = URL_PREFIX
                + "/" + this.chain
                + "/tx/" + this.txID;
        LogUtil.d(TAG, "toURI() : " + uri);
        return uri;
    }
}
