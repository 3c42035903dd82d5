/*
 * Carries the output of wallet creation: seed bytes, entropy bytes and the word list, all fixed by
 * the constructor and exposed only through getters.
 */
package com.rentavel.hunterwallet.flux.data;

import java.util.List;

public class WalletCreationData {
    private byte[] seed;
    private byte[] entropy;
    private List<String> wordList;

    /**
     * The parameters come in entropy, wordList, seed order. The arrays and the list are stored and
     * returned as the same references.
     */
    public WalletCreationData(byte[] entropy, List<String> wordList, byte[] seed) {
        this.seed = seed;
        this.entropy = entropy;
        this.wordList = wordList;
    }

    public byte[] getSeed() {
        return seed;
    }

    public byte[] getEntropy() {
        return entropy;
    }

    public List<String> getWordList() {
        return wordList;
    }
}
