// Part of the stand-in for the app's servers (stubs/server): exchanges between coins on the app REST host.
package standin.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Pairs of coins exchanged at a live quote. A quote holds the price at which the exchange sells
 * the base coin (sellingPrice; it buys it back at BID of that, buyingPrice) and lasts QUOTE_MILLIS;
 * asking for the config after it ran out makes the next quote, its price moved a step from the
 * pair's rate. An exchange names its quote by the price it sends and is made only while that quote
 * lasts: a buy pays quantity of the quote coin for quantity / sellingPrice of the base coin, a sell
 * pays quantity of the base coin for quantity * buyingPrice of the quote coin; the fee, chargeRatio of what is received, is kept from it. POST
 * /standin/clock?seconds= lets that much time pass for the quotes.
 */
public final class ExchangeApi {
    public static final int QUOTE_EXPIRED = 20100041;
    public static final int NO_PAYMENT_PASSWORD = 20100042;
    public static final int BELOW_MINIMUM = 20100043;
    private static final long QUOTE_MILLIS = 30_000;
    private static final String CHARGE_RATIO = "0.002";
    /** The exchange buys a coin a little below the quote at which it sells it. */
    private static final BigDecimal BID = new BigDecimal("0.995");

    /** {symbol, base coin, base decimals, base minimum, quote coin, quote decimals, quote minimum, rate}. */
    private static final String[][] PAIRS = {
            {"BTC_USDT", "BTC", "6", "0.0005", "USDT", "2", "10", "30000"},
            {"ETH_USDT", "ETH", "4", "0.005", "USDT", "2", "10", "2000"},
            {"HT_USDT", "HT", "2", "5", "USDT", "2", "10", "2"},
    };

    private static final class Quote {
        BigDecimal price;
        long expires;
        int number;
    }

    private final State state;
    private final Map<String, Quote> quotes = new HashMap<>();
    private final History exchanges = new History();
    private long clockShift;

    public ExchangeApi(State state) {
        this.state = state;
    }

    public void routes(Router r) {
        r.api("GET", "/crypto/v1/crypto/exchange/config", false, this::config);
        r.api("POST", "/crypto/v1/exchange", true, this::exchange);
        r.api("GET", "/crypto/v1/crypto/exchange/history", true, c -> exchanges.page(c.user.uid, c));
        r.raw("POST", "/standin/clock", c -> Reply.map("shift", clockShift += Long.parseLong(c.param("seconds", "0")) * 1000));
    }

    private long now() {
        return System.currentTimeMillis() + clockShift;
    }

    /** Every pair at its live quote, with the time (ms) the quote runs out. */
    private Object config(Call c) {
        List<Object> list = new ArrayList<>();
        for (String[] p : PAIRS) {
            Quote q = quotes.get(p[0]);
            if (q == null || now() > q.expires) {
                Quote next = new Quote();
                next.number = q == null ? 0 : q.number + 1;
                // The price walks -0.2%..+0.2% around the rate, a step each quote.
                BigDecimal step = new BigDecimal("0.001").multiply(BigDecimal.valueOf((next.number * 3) % 5 - 2));
                next.price = new BigDecimal(p[7]).multiply(BigDecimal.ONE.add(step)).setScale(Integer.parseInt(p[5]), RoundingMode.HALF_UP);
                next.expires = now() + QUOTE_MILLIS;
                quotes.put(p[0], next);
                q = next;
            }
            String price = q.price.toPlainString();
            list.add(Reply.map("symbol", p[0], "baseCrypto", p[1], "baseCryptoDecimal", Integer.parseInt(p[2]),
                    "baseCryptoMinimum", p[3], "quoteCrypto", p[4], "quoteCryptoDecimal", Integer.parseInt(p[5]),
                    "quoteCryptoMinimum", p[6], "chargeRatio", CHARGE_RATIO, "buyingPrice", bid(q, p).toPlainString(), "sellingPrice", price,
                    "expiredTime", q.expires));
        }
        return list;
    }

    /** The price the exchange pays for the base coin: a user's buy is at the quote, a sell at this. */
    private static BigDecimal bid(Quote q, String[] p) {
        return q.price.multiply(BID).setScale(Integer.parseInt(p[5]), RoundingMode.HALF_UP);
    }

    private Object exchange(Call c) {
        String[] p = null;
        for (String[] each : PAIRS) {
            p = each[0].equals(c.need("symbol")) ? each : p;
        }
        String direction = c.need("direction");
        if (p == null || !(direction.equals("buy") || direction.equals("sell"))) {
            throw new Reply.Fail(Reply.PARAMS_ERROR, "no pair " + c.param("symbol") + " to " + direction);
        }
        State.User u = c.user;
        if (u.paymentPassword == null) {
            throw new Reply.Fail(NO_PAYMENT_PASSWORD, "Please set a payment password first");
        }
        if (!u.paymentPassword.equals(state.secrets.password(c.need("password")))) {
            throw new Reply.Fail(Reply.WRONG_PASSWORD, "Wrong payment password");
        }
        boolean buy = direction.equals("buy");
        Quote q = quotes.get(p[0]);
        BigDecimal price = q == null ? null : buy ? q.price : bid(q, p);
        String sent = c.param("buyingPrice", c.param("sellingPrice", ""));
        if (q == null || now() > q.expires || sent.isEmpty() || price.compareTo(new BigDecimal(sent)) != 0
                || new BigDecimal(c.need("chargeRatio")).compareTo(new BigDecimal(CHARGE_RATIO)) != 0) {
            throw new Reply.Fail(QUOTE_EXPIRED, "The quote has expired, please try again at the new price");
        }
        String pay = buy ? p[4] : p[1];
        String get = buy ? p[1] : p[4];
        int getDecimals = Integer.parseInt(buy ? p[2] : p[5]);
        BigDecimal quantity = new BigDecimal(c.need("quantity"));
        BigDecimal minimum = new BigDecimal(buy ? p[6] : p[3]);
        if (quantity.compareTo(minimum) < 0) {
            throw new Reply.Fail(BELOW_MINIMUM, "The minimum is " + minimum.toPlainString() + " " + pay);
        }
        BigDecimal gross = buy ? quantity.divide(price, getDecimals, RoundingMode.DOWN)
                : quantity.multiply(price).setScale(getDecimals, RoundingMode.DOWN);
        BigDecimal fee = gross.multiply(new BigDecimal(CHARGE_RATIO)).setScale(getDecimals, RoundingMode.UP);
        state.ledger.debit(u.uid, pay, quantity);
        state.ledger.credit(u.uid, get, gross.subtract(fee));
        exchanges.add(u.uid, Reply.map("baseCrypto", p[1], "baseCryptoQuantity", (buy ? gross : quantity).toPlainString(),
                "quoteCrypto", p[4], "quoteCryptoQuantity", (buy ? quantity : gross).toPlainString(),
                "chargeCrypto", get, "chargeCryptoQuantity", fee.toPlainString(), "status", "succeed",
                "direction", direction, "tradePrice", price.toPlainString(), "createdTime", System.currentTimeMillis() / 1000));
        return null;
    }
}
