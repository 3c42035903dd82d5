// Part of the stand-in for the app's servers (stubs/server): the coin catalogue, coin prices and fiat rates.
package standin.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * GET /crypto/v1/crypto: the coins, each with the signed-in user's address for it ("" until one
 * is asked for) and balance. GET /crypto/v1/crypto/price: each coin's buying and selling price in
 * USD and HKD. GET /crypto/v1/currency: the fiat rates, units per US dollar. Test-only:
 * GET /standin/assets?mobile=&fiat=: the user's balances, and their total at the selling prices.
 */
public final class Coins {
    /** Symbol, then name and selling price in US dollars. */
    private static final Map<String, String[]> COINS = new LinkedHashMap<>();
    private static final Map<String, BigDecimal> RATES = new LinkedHashMap<>();
    /** Buying costs this much more than selling. */
    private static final BigDecimal SPREAD = new BigDecimal("1.01");

    static {
        COINS.put("BTC", new String[] {"Bitcoin", "40000"});
        COINS.put("ETH", new String[] {"Ethereum", "2500"});
        COINS.put("USDT", new String[] {"Tether", "1"});
        COINS.put("HT", new String[] {"Hunter Token", "2.5"});
        RATES.put("USD", BigDecimal.ONE);
        RATES.put("CNY", new BigDecimal("7.2"));
        RATES.put("HKD", new BigDecimal("7.8"));
    }

    private final State state;

    public Coins(State state) {
        this.state = state;
    }

    public void routes(Router r) {
        r.api("GET", "/crypto/v1/crypto", true, this::catalogue);
        r.api("GET", "/crypto/v1/crypto/price", false, c -> prices());
        r.api("GET", "/crypto/v1/currency", false, c -> rates());
        r.raw("GET", "/standin/assets", this::assets);
    }

    /** True for a coin of the catalogue. */
    public static boolean known(String coin) {
        return COINS.containsKey(coin);
    }

    /** What the server pays for one coin, in the fiat (USD, CNY or HKD). */
    public static BigDecimal sellingPrice(String coin, String fiat) {
        return new BigDecimal(COINS.get(coin)[1]).multiply(RATES.get(fiat));
    }

    private Object catalogue(Call c) {
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, String[]> e : COINS.entrySet()) {
            String address = state.chain.address(c.user.uid, e.getKey());
            list.add(Reply.map("icon", "", "code", e.getKey(), "name", e.getValue()[0], "visible", "visible",
                    "address", address == null ? "" : address, "deposit", "allow", "withdraw", "allow",
                    "type", "fungible", "contract", "", "description", e.getValue()[0],
                    "amount", state.ledger.balance(c.user.uid, e.getKey()), "price", 0));
        }
        list.addAll(NftApi.collections());
        return list;
    }

    private Object prices() {
        List<Object> list = new ArrayList<>();
        for (String coin : COINS.keySet()) {
            for (String fiat : new String[] {"USD", "HKD"}) {
                BigDecimal selling = sellingPrice(coin, fiat);
                list.add(Reply.map("crypto", coin, "currency", fiat,
                        "buyingPrice", selling.multiply(SPREAD).toPlainString(), "sellingPrice", selling.toPlainString()));
            }
        }
        return list;
    }

    private Object rates() {
        List<Object> list = new ArrayList<>();
        RATES.forEach((code, price) -> list.add(Reply.map("code", code, "price", price.toPlainString())));
        return list;
    }

    private Object assets(Call c) {
        State.User u = state.mobileUser(c);
        String fiat = c.param("fiat", "USD");
        BigDecimal total = BigDecimal.ZERO;
        Map<String, Object> balances = new LinkedHashMap<>();
        for (String coin : COINS.keySet()) {
            balances.put(coin, state.ledger.balance(u.uid, coin).toPlainString());
            total = total.add(state.ledger.balance(u.uid, coin).multiply(sellingPrice(coin, fiat)));
        }
        return Reply.map("balances", balances, "fiat", fiat, "total", total.setScale(2, RoundingMode.HALF_UP).toPlainString());
    }
}
