package com.rentavel.hunterwallet.wallet.payload.data;

import com.rentavel.hunterwallet.wallet.PersistentParams;
import com.rentavel.wallet_core.bip44.HDAccount;
import com.rentavel.wallet_core.bip44.HDAddress;
import com.rentavel.wallet_core.bip44.HDCoin;
import com.rentavel.wallet_core.bip44.HDWalletFactory;
import com.rentavel.wallet_core.exceptions.HDWalletException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.bitcoinj.crypto.MnemonicException;
import org.spongycastle.util.encoders.Hex;

/**
 * A wallet as the app stores it (Gson, in the wallet cache): name, BIP39 seed and entropy in hex,
 * the payment password, and the enabled coins. The keys live in a bip44 HDWallet rebuilt from the
 * seed by instantiateBip44Wallet, which is not stored.
 */
public class HDWallet {

    private static Map<Integer, String> assetIdMap = new HashMap<>();

    private String walletName;
    private String seedHex;
    private String entropyHex;
    private String passphrase;
    private List<Coin> coins = new ArrayList<>();

    private transient com.rentavel.wallet_core.bip44.HDWallet bip44Wallet;

    /**
     * The seed takes the mnemonic with an empty BIP39 passphrase, as the create and restore
     * screens compute it, so the keys (and the wallet id, the MD5 of seedHex) do not depend on
     * the password. The default coins are enabled.
     */
    public HDWallet(String walletName, byte[] entropy, String passphrase) throws MnemonicException.MnemonicLengthException {
        this.walletName = walletName;
        this.passphrase = passphrase;
        List<String> words = HDWalletFactory.getSeedWordList(HDWalletFactory.Language.US, entropy);
        entropyHex = Hex.toHexString(entropy);
        seedHex = Hex.toHexString(HDWalletFactory.toSeed(words, ""));
        for (int coinType : com.rentavel.wallet_core.bip44.HDWallet.DEFAULT_COINS) {
            coins.add(new Coin(coinType));
        }
        instantiateBip44Wallet();
    }

    public static void putAssetIdMapping(int coinType, String assetId) {
        assetIdMap.put(coinType, assetId);
    }

    public static String getAssetIdFromCoinType(int coinType) {
        return assetIdMap.get(coinType);
    }

    /**
     * Derives the keys of every enabled coin from seedHex, one account each. Must run after the
     * wallet is read from JSON.
     */
    public void instantiateBip44Wallet() {
        List<HDCoin.Account> accounts = new ArrayList<>();
        for (Coin coin : coins) {
            accounts.add(new HDCoin.Account(coin.getCoinType(), 1));
        }
        bip44Wallet = new com.rentavel.wallet_core.bip44.HDWallet(
                PersistentParams.getInstance().getBitcoinParams(), Hex.decode(seedHex), "", accounts);
    }

    public String getWalletName() {
        return walletName;
    }

    public void setWalletName(String walletName) {
        this.walletName = walletName;
    }

    public String getSeedHex() {
        return seedHex;
    }

    /**
     * Null once the backup passphrase is removed.
     */
    public String getEntropyHex() {
        return entropyHex;
    }

    public void setEntropyHex(String entropyHex) {
        this.entropyHex = entropyHex;
    }

    public String getPassphrase() {
        return passphrase;
    }

    public void setPassphrase(String passphrase) {
        this.passphrase = passphrase;
    }

    /**
     * The 12 backup words, rebuilt from entropyHex.
     */
    public List<String> getMnemonic() throws HDWalletException {
        if (entropyHex == null) {
            throw new HDWalletException("The backup passphrase was removed from this wallet");
        }
        try {
            return HDWalletFactory.getSeedWordList(HDWalletFactory.Language.US, Hex.decode(entropyHex));
        } catch (MnemonicException.MnemonicLengthException e) {
            throw new HDWalletException("Invalid entropy", e);
        }
    }

    public List<Coin> getCoins() {
        return coins;
    }

    public List<String> getAssetIds() {
        List<String> assetIds = new ArrayList<>(coins.size());
        for (Coin coin : coins) {
            assetIds.add(coin.getAssetId());
        }
        return assetIds;
    }

    public void addCoin(int coinType) {
        coins.add(new Coin(coinType));
        bip44Wallet.addCoin(coinType);
    }

    public void removeCoin(int coinType) {
        for (Iterator<Coin> it = coins.iterator(); it.hasNext(); ) {
            if (it.next().getCoinType() == coinType) {
                it.remove();
            }
        }
        bip44Wallet.removeCoin(coinType);
    }

    /**
     * Account 0 of the coin mapped to assetId, or null when no enabled coin has that asset.
     */
    public HDAccount getDefaultAccountByAssetId(String assetId) {
        for (Coin coin : coins) {
            if (assetId.equals(coin.getAssetId())) {
                return findCoin(coin.getCoinType()).getAccount(0);
            }
        }
        return null;
    }

    /**
     * Address 0 of the receive chain of account 0: m/44'/coinType'/0'/0/0.
     */
    public HDAddress getReceiveAddress(int coinType) throws HDWalletException {
        return getCoin(coinType).getAccount(0).getReceive().getAddressAt(0);
    }

    public String getReceiveAddressPath(int coinType) throws HDWalletException {
        return getCoin(coinType).getAccount(0).getReceive().getPath();
    }

    private HDCoin getCoin(int coinType) throws HDWalletException {
        HDCoin hdCoin = findCoin(coinType);
        if (hdCoin == null) {
            throw new HDWalletException("Coin type " + coinType + " is not enabled in this wallet");
        }
        return hdCoin;
    }

    /**
     * Searches the coin list rather than bip44 HDWallet.getCoin, whose map addCoin does not
     * update.
     */
    private HDCoin findCoin(int coinType) {
        for (HDCoin hdCoin : bip44Wallet.getCoins()) {
            if (hdCoin.getCoinType() == coinType) {
                return hdCoin;
            }
        }
        return null;
    }
}
