// Part of the stand-in for the app's servers (stubs/server): the private chain's addresses and transactions.
package standin.server;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The private chain that carries the users' coins: one address per owner (a uid) and coin, made
 * when first needed, the addresses the node watches (importaddress), and every transfer between
 * addresses as a transaction. The amounts themselves are the ledger's: an address holds its
 * owner's balance of its coin. An address is "1", 29 base58 characters and a 4-character check.
 */
public final class Chain {
    /** The owner of an address and the coin it takes. */
    public static final class Owner {
        public final String uid;
        public final String coin;

        Owner(String uid, String coin) {
            this.uid = uid;
            this.coin = coin;
        }
    }

    /** A transfer of qty of coin from one address to another, time in seconds. */
    public static final class Tx {
        public final String txid;
        public final long time;
        public final String from;
        public final String to;
        public final String coin;
        public final BigDecimal qty;

        Tx(String txid, long time, String from, String to, String coin, BigDecimal qty) {
            this.txid = txid;
            this.time = time;
            this.from = from;
            this.to = to;
            this.coin = coin;
            this.qty = qty;
        }
    }

    private static final String BASE58 = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz";

    private final State state;
    private final Map<String, Owner> owners = new HashMap<>();
    private final Map<String, String> addresses = new HashMap<>();
    private final Set<String> watched = new HashSet<>();
    private final List<Tx> txs = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();

    public Chain(State state) {
        this.state = state;
    }

    /** The owner's address for the coin, or null while none was made. */
    public String address(String uid, String coin) {
        return addresses.get(uid + " " + coin);
    }

    /** The owner's address for the coin, made now if there is none yet. */
    public String addressFor(String uid, String coin) {
        return addresses.computeIfAbsent(uid + " " + coin, k -> {
            StringBuilder a = new StringBuilder("1");
            for (int i = 0; i < 29; i++) {
                a.append(BASE58.charAt(random.nextInt(BASE58.length())));
            }
            String address = a + check(a.toString());
            owners.put(address, new Owner(uid, coin));
            return address;
        });
    }

    /** Null for an address no one owns. */
    public Owner owner(String address) {
        return owners.get(address);
    }

    /** True when the address has the chain's form and its check characters match. */
    public static boolean wellFormed(String address) {
        if (address == null || address.length() != 34 || address.charAt(0) != '1') {
            return false;
        }
        for (char ch : address.toCharArray()) {
            if (BASE58.indexOf(ch) < 0) {
                return false;
            }
        }
        return address.substring(30).equals(check(address.substring(0, 30)));
    }

    private static String check(String body) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(body.getBytes(StandardCharsets.US_ASCII));
            StringBuilder s = new StringBuilder();
            for (int i = 0; i < 4; i++) {
                s.append(BASE58.charAt((d[i] & 0xff) % BASE58.length()));
            }
            return s.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public void watch(String address) {
        watched.add(address);
    }

    public boolean watches(String address) {
        return watched.contains(address);
    }

    /**
     * Moves qty of coin from the owner's address (made if needed) to an address that takes that
     * coin: the ledger's debit fails when the balance is short, and nothing moves then.
     */
    public Tx transfer(String fromUid, String to, String coin, BigDecimal qty) {
        Owner receiver = owners.get(to);
        String from = addressFor(fromUid, coin);
        state.ledger.debit(fromUid, coin, qty);
        state.ledger.credit(receiver.uid, coin, qty);
        Tx tx = new Tx(state.hex(32), System.currentTimeMillis() / 1000, from, to, coin, qty);
        txs.add(tx);
        return tx;
    }

    /** The transactions that the address sent or received, newest first. */
    public List<Tx> transactions(String address) {
        List<Tx> list = new ArrayList<>();
        for (Tx tx : txs) {
            if (tx.from.equals(address) || tx.to.equals(address)) {
                list.add(0, tx);
            }
        }
        return list;
    }
}
