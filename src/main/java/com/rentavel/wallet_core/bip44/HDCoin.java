/*
 * Holds the accounts for one coin type under a BIP44 purpose key. One constructor derives the
 * hardened coin key from a parent key and creates accounts 0 to count-1 beneath it. The other
 * builds accounts from base58 public key strings and has no coin key or path. Accounts are kept in
 * a list whose position equals the account number, and addAccount appends the next number. The
 * nested Account class pairs a coin type with an account count, which HDWallet reads to decide
 * which coins to create and how many accounts each gets.
 */
package com.rentavel.wallet_core.bip44;

import java.util.ArrayList;
import java.util.List;

import org.bitcoinj.core.AddressFormatException;
import org.bitcoinj.core.NetworkParameters;
import org.bitcoinj.crypto.DeterministicKey;
import org.bitcoinj.crypto.HDKeyDerivation;

public class HDCoin {

    public static final int COINTYPE_BTC = 0;
    public static final int COINTYPE_BCH = 145;
    public static final int COINTYPE_ETH = 60;

    public static final int COINTYPE_HKT_PREFIX = 231;

    public static final int COINTYPE_ASSETTYPE_CRYPTO = 0;
    public static final int COINTYPE_ASSETTYPE_TKOEN = 1;

    /**
     * Concatenates the digits of the prefix, the asset type and the coin padded to three digits,
     * then parses the result: assetType 1 and coin 5 give "231" + "1" + "005", so 2311005. A coin
     * above 999 is not cut short (coin 1234 gives 23111234). A result past Integer.MAX_VALUE, such
     * as coin 1234567, makes parseInt throw NumberFormatException.
     */
    public static int getAssetCoinType(int assetType, int coin) {
        return Integer.parseInt(String.valueOf(COINTYPE_HKT_PREFIX) + String.valueOf(assetType) + String.format("%03d", coin));
    }


    private DeterministicKey dkKey = null;
    private int coinType;
    private ArrayList<HDAccount> accounts = null;
    private String strPath = null;
    private NetworkParameters params = null;

    /**
     * Account numbers follow the order of pub58, starting at 0. dkKey and strPath stay null here,
     * so getMasterKey and getPath return null for a coin built this way.
     */
    public HDCoin(NetworkParameters params, int coinType, ArrayList<String> pub58) throws AddressFormatException {
        this.params = params;
        this.coinType = coinType;
        int i = 0;
        accounts = new ArrayList<>();
        for (String strPub : pub58) {
            accounts.add(new HDAccount(params, strPub, i++));
        }
    }

    public HDCoin(NetworkParameters params, DeterministicKey parent, int coinType, int count) {
        this.params = params;
        this.coinType = coinType;
        // hardened derivation bit
        int idx = 0x80000000;

        // Setting the top bit makes the derivation hardened, so coin type 60 becomes child index
        // 0x8000003C under parent.
        dkKey = HDKeyDerivation.deriveChildKey(parent, coinType | idx);

        accounts = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            accounts.add(new HDAccount(params, dkKey, i));
        }
        // The path is read after derivation, so it is the parent's path plus the hardened coin
        // index.
        strPath = dkKey.getPathAsString();
    }

    public List<HDAccount> getAccounts() {
        return accounts;
    }

    public HDAccount getAccount(int child) {
        // child is the position in the list, which equals the account number; an out-of-range
        // value throws IndexOutOfBoundsException.
        return accounts.get(child);
    }

    public HDAccount addAccount() {
        // The list size is the next free account number, since accounts are numbered from 0 upward
        // without gaps.
        HDAccount ac = new HDAccount(params,dkKey, accounts.size());
        accounts.add(ac);
        return ac;
    }

    public String getPath() {
        return strPath;
    }

    public DeterministicKey getMasterKey() {
        return dkKey;
    }

    public int getCoinType() {
        return coinType;
    }

    public void setCoinType(int coinType) {
        this.coinType = coinType;
    }

    /**
     * Describes one coin for HDWallet to create: coinType selects the hardened child, and
     * accountSize sets how many accounts are derived under it.
     */
    public static class Account{
        private int coinType;

        private int accountSize;

        public Account(int coinType, int accountSize){
            this.coinType=coinType;
            this.accountSize=accountSize;
        }

        public int getCoinType() {
            return coinType;
        }

        public void setCoinType(int coinType) {
            this.coinType = coinType;
        }

        public int getAccountSize() {
            return accountSize;
        }

        public void setAccountSize(int accountSize) {
            this.accountSize = accountSize;
        }

    }
}
