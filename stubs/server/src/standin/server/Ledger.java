// Part of the stand-in for the app's servers (stubs/server): every user's coin balances.
package standin.server;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * Balances per user (uid) and coin symbol, shared by every area that moves coins (transfers,
 * withdrawals, exchanges, repurchases, loan pledges). A coin a user never held is 0.
 */
public final class Ledger {
    public static final int INSUFFICIENT = 20100010;

    private final Map<String, Map<String, BigDecimal>> balances = new HashMap<>();

    public BigDecimal balance(String uid, String coin) {
        return balances.getOrDefault(uid, Map.of()).getOrDefault(coin, BigDecimal.ZERO);
    }

    public Map<String, BigDecimal> balances(String uid) {
        return balances.computeIfAbsent(uid, k -> new HashMap<>());
    }

    public void credit(String uid, String coin, BigDecimal amount) {
        balances(uid).merge(coin, amount, BigDecimal::add);
    }

    /** Takes the amount off, or fails with INSUFFICIENT when the balance is short. */
    public void debit(String uid, String coin, BigDecimal amount) {
        if (balance(uid, coin).compareTo(amount) < 0) {
            throw new Reply.Fail(INSUFFICIENT, "Insufficient balance");
        }
        credit(uid, coin, amount.negate());
    }
}
