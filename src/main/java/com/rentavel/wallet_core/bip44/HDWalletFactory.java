package com.rentavel.wallet_core.bip44;

import java.security.SecureRandom;
import java.util.HashSet;
import java.util.List;

import org.bitcoinj.crypto.MnemonicCode;
import org.bitcoinj.crypto.MnemonicException;

public class HDWalletFactory {

    /**
     * BIP39 word lists. bitcoinj bundles only the English list, which US names, so every method
     * uses MnemonicCode.INSTANCE.
     */
    public enum Language {
        US
    }

    private static final SecureRandom random = new SecureRandom();

    /**
     * Random entropy for a mnemonic of wordCount words in which no word appears twice. Each word
     * carries 32/3 bits of entropy, so 12 words take 16 bytes. A count BIP39 does not allow throws
     * MnemonicLengthException.
     */
    public static byte[] createNotRepeatedMnemonicEntropy(Language language, int wordCount) throws MnemonicException.MnemonicLengthException {
        byte[] entropy = new byte[wordCount * 4 / 3];
        List<String> words;
        do {
            random.nextBytes(entropy);
            words = getSeedWordList(language, entropy);
        } while (new HashSet<>(words).size() != words.size());
        return entropy;
    }

    public static List<String> getSeedWordList(Language language, byte[] entropy) throws MnemonicException.MnemonicLengthException {
        return MnemonicCode.INSTANCE.toMnemonic(entropy);
    }

    /**
     * BIP39 seed (64 bytes, PBKDF2-SHA512) of the words and passphrase.
     */
    public static byte[] toSeed(List<String> words, String passphrase) {
        return MnemonicCode.toSeed(words, passphrase);
    }

    /**
     * Throws a MnemonicException for an unknown word, a wrong word count or a bad checksum, so it
     * also checks that the words form a valid mnemonic.
     */
    public static byte[] getEntropy(List<String> words, Language language) throws MnemonicException {
        return MnemonicCode.INSTANCE.toEntropy(words);
    }
}
