// Part of the stand-in for the app's servers (stubs/server): the buyback (repurchase) of the HT token.
package standin.server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The company buys HT back at up to its buyback price. An order takes the HT off the account's
 * balance (Ledger) and waits in one queue with every account's orders; cancelling it gives the HT
 * back. The calls name the device wallet (walletCode), not the session: the account is the one
 * the wallet is linked to by the app's phone check (PhoneApi).
 */
public final class RepurchaseApi {
    static final int WRONG_ORDER = 20101011;

    private static final String CRYPTO = "HT";
    private static final BigDecimal PRICE = new BigDecimal("2.5");
    private static final int MAXIMUM_ORDER = 1;
    private static final BigDecimal MAXIMUM_QUANTITY = new BigDecimal("1000");

    private final State state;
    /** Every order, oldest first: the queue. */
    private final List<Map<String, Object>> orders = new ArrayList<>();
    /** Each account's orders, oldest first, by uid. */
    private final Map<String, List<Map<String, Object>>> accounts = new HashMap<>();

    public RepurchaseApi(State state) {
        this.state = state;
    }

    public void routes(Router r) {
        r.api("GET", "/crypto/v1/buyback/config", false, this::config);
        r.api("POST", "/crypto/v1/buyback", false, this::create);
        r.api("DELETE", "/crypto/v1/buyback/{id}", false, this::cancel);
        r.api("GET", "/crypto/v1/buyback/history", false, this::history);
    }

    private Object config(Call c) {
        return Reply.map("crypto", CRYPTO, "unitPrice", PRICE.toPlainString(), "maximumOrder", String.valueOf(MAXIMUM_ORDER),
                "maximumQuantity", MAXIMUM_QUANTITY.toPlainString(), "status", "open",
                "description", "<p>The company buys " + CRYPTO + " back at up to " + PRICE.toPlainString()
                        + " USDT each. Orders are served in turn; the " + CRYPTO + " of an order is held until it is served or cancelled.</p>",
                "pendingList", pending(c));
    }

    private List<Map<String, Object>> pending(Call c) {
        List<Map<String, Object>> pending = new ArrayList<>();
        for (Map<String, Object> o : mine(c)) {
            if ("processing".equals(o.get("status"))) {
                pending.add(o);
            }
        }
        return pending;
    }

    private Object create(Call c) {
        State.User u = state.walletUser(c.need("walletCode"));
        BigDecimal quantity = number(c.need("quantity"));
        BigDecimal price = number(c.need("unitPrice"));
        if (!CRYPTO.equals(c.need("crypto"))) {
            throw new Reply.Fail(WRONG_ORDER, "Only " + CRYPTO + " is bought back");
        }
        if (quantity.signum() <= 0 || quantity.compareTo(MAXIMUM_QUANTITY) > 0) {
            throw new Reply.Fail(WRONG_ORDER, "The quantity must be above 0 and at most " + MAXIMUM_QUANTITY.toPlainString());
        }
        if (price.signum() <= 0 || price.compareTo(PRICE) > 0) {
            throw new Reply.Fail(WRONG_ORDER, "The price must be above 0 and at most " + PRICE.toPlainString() + " USDT");
        }
        if (pending(c).size() >= MAXIMUM_ORDER) {
            throw new Reply.Fail(WRONG_ORDER, "Cancel your open order before placing a new one");
        }
        state.ledger.debit(u.uid, CRYPTO, quantity);
        Map<String, Object> order = Reply.map("id", "R" + (orders.size() + 1), "crypto", CRYPTO,
                "quantity", quantity.toPlainString(), "unitPrice", price.toPlainString(), "status", "processing",
                "orderBy", 0, "createdTime", System.currentTimeMillis() / 1000);
        orders.add(order);
        accounts.computeIfAbsent(u.uid, k -> new ArrayList<>()).add(order);
        return null;
    }

    private Object cancel(Call c) {
        State.User u = state.walletUser(c.need("walletCode"));
        for (Map<String, Object> o : mine(c)) {
            if (o.get("id").equals(c.pathParams.get("id")) && "processing".equals(o.get("status"))) {
                o.put("status", "cancelled");
                state.ledger.credit(u.uid, CRYPTO, new BigDecimal((String) o.get("quantity")));
                return o;
            }
        }
        throw new Reply.Fail(WRONG_ORDER, "This order can no longer be cancelled");
    }

    /** The wallet's orders, newest first, a page at a time (pageNo from 0); the total counts them all. */
    private Object history(Call c) {
        List<Map<String, Object>> all = mine(c);
        Collections.reverse(all);
        int size = Integer.parseInt(c.param("pageSize", "30"));
        int from = Math.min(all.size(), Integer.parseInt(c.param("pageNo", "0")) * size);
        return new Reply(Reply.OK, "success", all.size(), all.subList(from, Math.min(all.size(), from + size)));
    }

    /** The orders of the call's wallet, oldest first, each with its place in the queue. */
    private List<Map<String, Object>> mine(Call c) {
        int place = 0;
        for (Map<String, Object> o : orders) {
            if ("processing".equals(o.get("status"))) {
                o.put("orderBy", ++place);
            }
        }
        return new ArrayList<>(accounts.getOrDefault(state.walletUser(c.need("walletCode")).uid, List.of()));
    }

    private static BigDecimal number(String s) {
        try {
            return new BigDecimal(s);
        } catch (NumberFormatException e) {
            throw new Reply.Fail(Reply.PARAMS_ERROR, "not a number: " + s);
        }
    }
}
