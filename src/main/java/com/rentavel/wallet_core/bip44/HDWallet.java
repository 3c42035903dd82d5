/*
 * Builds a BIP44 key tree from a seed. The seed is either given directly or produced from entropy
 * by way of a mnemonic word list and a passphrase. The master private key is created from the
 * seed, and the hardened purpose child 44' is derived from it. One HDCoin per requested coin type
 * is then derived beneath that node; with no account list, each entry of DEFAULT_COINS gets a
 * single account. Coins are held twice, in a list in creation order and in a map keyed by coin
 * type, and addCoin and removeCoin update both. The address helpers read the receive chain of a
 * coin's account 0.
 */
package com.rentavel.wallet_core.bip44;

import com.google.common.base.Joiner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.codec.binary.Hex;
import org.bitcoinj.core.NetworkParameters;
import org.bitcoinj.crypto.DeterministicKey;
import org.bitcoinj.crypto.HDKeyDerivation;
import org.bitcoinj.crypto.MnemonicCode;
import org.bitcoinj.crypto.MnemonicException;

public class HDWallet {

    /**
     * Coin types used when a constructor gets a null or empty account list; each one gets one
     * account.
     */
    public static List<Integer> DEFAULT_COINS = new ArrayList<>(3);

    private byte[] seed = null;
    private String strPassphrase = null;
    private List<String> wordList = null;
    private DeterministicKey dkKey = null;
    private DeterministicKey dkRoot = null;
    private DeterministicKey dk44 = null;
    private ArrayList<HDCoin> coins = null;
    /**
     * Keyed by coin type. When two entries share a type, the later one replaces the map entry,
     * while the list keeps both.
     */
    private Map<Integer, HDCoin> coinMap = null;
    private String strPath = null;
    private NetworkParameters params = null;

    /**
     * No seed is taken here, so seed, dkKey, dk44 and strPath are not set by this constructor.
     */
    public HDWallet(NetworkParameters params, List<HDCoin.Account> accountList) {
        this.params = params;
        this.coins = new ArrayList<>();

        if (accountList != null && accountList.size() != 0) {
            for (HDCoin.Account account : accountList) {
                HDCoin coin = new HDCoin(this.params, this.dk44, account.getCoinType(), account.getAccountSize());
                this.coins.add(coin);
                this.coinMap.put(account.getCoinType(), coin);
            }
        } else {
            for (int c : DEFAULT_COINS) {
                HDCoin coin = new HDCoin(this.params, this.dk44, c, 1);
                this.coins.add(coin);
                this.coinMap.put(c, coin);
            }
        }
    }

    public HDWallet(NetworkParameters params, byte[] fromSeed, String passphrase,List<HDCoin.Account> accountList) {
        this.params = params;
        strPassphrase = passphrase;
        seed = fromSeed;

        int idx = 44;

        // Masking to the low 32 bits leaves 44 unchanged, and OR-ing in the top bit gives
        // 0x8000002C, the hardened index 44'.
        idx = (int) (0x00000000FFFFFFFFL & idx);
        idx = idx | (int) (0x80000000);

        dkKey = HDKeyDerivation.createMasterPrivateKey(seed);

        // dkRoot and dk44 hold the same key, the purpose node from which every coin is derived.
        dkRoot = dk44 = HDKeyDerivation.deriveChildKey(dkKey, idx);

        coins = coins == null ? new ArrayList<HDCoin>() : new ArrayList<>(coins);
        coinMap = new HashMap<>();
        if (accountList != null && accountList.size() != 0) {
            for (HDCoin.Account account : accountList) {
                HDCoin coin = new HDCoin(params, dk44, account.getCoinType(), account.getAccountSize());
                this.coins.add(coin);
                this.coinMap.put(account.getCoinType(), coin);
            }
        } else {
            for (int c : DEFAULT_COINS) {
                HDCoin coin = new HDCoin(params, dk44, c, 1);
                this.coins.add(coin);
                this.coinMap.put(c, coin);
            }
        }

        // The wallet's path is the path of the purpose node, not of the master key.
        strPath = dk44.getPathAsString();
    }

    /**
     * mc.toMnemonic turns the entropy into words and throws MnemonicLengthException for a length
     * it rejects. HDWalletFactory.toSeed then makes the seed from those words and the passphrase,
     * and derivation goes on as in the seed constructor.
     */
    public HDWallet(MnemonicCode mc,
                    NetworkParameters p,
                    byte[] entropy,
                    String passphrase,
                    List<HDCoin.Account> accountList) throws MnemonicException.MnemonicLengthException {
        params = p;
        strPassphrase = passphrase;
        wordList = mc.toMnemonic(entropy);
        seed = HDWalletFactory.toSeed(wordList, strPassphrase);

        int idx = 44;

        idx = (int) (0x00000000FFFFFFFFL & idx);
        idx = idx | (int) (0x80000000);

        dkKey = HDKeyDerivation.createMasterPrivateKey(seed);

        dkRoot = dk44 = HDKeyDerivation.deriveChildKey(dkKey, idx);

        coins = coins == null ? new ArrayList<HDCoin>() : new ArrayList<>(coins);
        coinMap = new HashMap<>();
        if (accountList != null && accountList.size() != 0) {
            for (HDCoin.Account account : accountList) {
                HDCoin coin = new HDCoin(params, dk44, account.getCoinType(), account.getAccountSize());
                this.coins.add(coin);
                this.coinMap.put(account.getCoinType(), coin);
            }
        } else {
            for (int c : DEFAULT_COINS) {
                HDCoin coin = new HDCoin(params, dk44, c, 1);
                this.coins.add(coin);
                this.coinMap.put(c, coin);
            }
        }

        strPath = dk44.getPathAsString();
    }

    public byte[] getSeed() {
        return seed;
    }

    public String getSeedHex() {
        // Each seed byte becomes two lowercase hex digits, so a 64-byte seed gives 128 characters.
        return new String(Hex.encodeHex(seed));
    }

    @Deprecated
    public String getMnemonicOld() {
        // Words are joined with single spaces, so [a, b, c] gives "a b c".
        return Joiner.on(" ").join(wordList);
    }

    /**
     * Only the mnemonic constructor sets wordList, so a wallet built from a seed returns null
     * here.
     */
    public List<String> getMnemonic() {
        return wordList;
    }

    public String getPassphrase() {
        return strPassphrase;
    }

    /**
     * The live list is returned, so changes made through it are not reflected in coinMap.
     */
    public ArrayList<HDCoin> getCoins(){
        return coins;
    }

    public HDCoin getCoin(int coin) {
        // Returns null for a coin type that was never added or has been removed.
        return coinMap.get(coin);
    }

    public HDCoin addCoin(int coin) {
        // Both coins and coinMap, which getCoin reads, are updated.
        HDCoin hdcoin = new HDCoin(params, dk44, coin, 1);
        coins.add(hdcoin);
        coinMap.put(coin, hdcoin);
        return hdcoin;
    }

    public HDCoin removeCoin(int coin) {
        HDCoin removed = null;
        // When several coins share the type, only the last match is removed. The type is also
        // removed from coinMap.
        for (HDCoin hdcoin : coins) {
            if (hdcoin.getCoinType() == coin)
                removed = hdcoin;
        }
        if (removed != null) {
            coins.remove(removed);
            coinMap.remove(coin);
        }

        return removed;
    }

    public String getPath() {
        return strPath;
    }

    /**
     * Returns the master key created from the seed, not the 44' node that getPath describes.
     */
    public DeterministicKey getMasterKey() {
        return dkKey;
    }

    public String getReceiveAddress(int coin) {
        // Reads address index 0 of the receive chain of account 0. For an unknown coin type
        // getCoin returns null, so this call throws NullPointerException.
        return getCoin(coin).getAccount(0).getReceive().getAddressAt(0).getAddressBase58();
    }

    public String getReceiveAddressPath(int coin) {
        // Gives the path of the same receive chain whose first address getReceiveAddress returns.
        return getCoin(coin).getAccount(0).getReceive().getPath();
    }


}
