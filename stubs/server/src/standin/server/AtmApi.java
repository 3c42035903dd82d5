// Part of the stand-in for the app's servers (stubs/server): the ATM network on the app REST host.
package standin.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The ATMs (by area label, with their places), signing in at an ATM by a QR code the app shows,
 * and the orders made at the ATMs. A code's status: 0 waiting for the scan, 1 scanned and waiting
 * for the user's confirmation, 2 cancelled at the ATM, 3 failed (expired), 4 signed in, -1 signed
 * out. The ATM's own part is played by test-only routes: POST /standin/atm/scan?code=&machine=
 * (the ATM with that name reads the code), POST /standin/atm/cancel?code=, and POST
 * /standin/atm/order?code=&type=BUY|SELL&crypto=&amount= (at the ATM signed in with the code:
 * BUY puts in amount HKD of cash and credits the coins at once; SELL asks for amount coins, which
 * the app then pays with /crypto/v1/selling before the cash comes out against the voucher code).
 */
public final class AtmApi {
    public static final int BAD_CODE = 20100030;
    public static final int CODE_STATE = 20100031;
    public static final int NO_ORDER = 20100032;
    public static final int NO_PAYMENT_PASSWORD = 20100033;
    public static final int WRONG_PAYMENT_PASSWORD = 20100034;

    private static final long CODE_SECONDS = 120;
    private static final String CASH = "HKD";
    private static final BigDecimal FEE_RATIO = new BigDecimal("0.02");
    /** The ATMs' prices in HKD: one coin at an ATM. */
    private static final Map<String, BigDecimal> PRICES = Map.of("BTC", new BigDecimal("520000"),
            "ETH", new BigDecimal("26000"), "USDT", new BigDecimal("7.80"));

    private static final class Machine {
        final long labelId;
        final String name;
        final String address;
        final double latitude;
        final double longitude;
        final String desc;
        int used;

        Machine(long labelId, String name, String address, double latitude, double longitude, String desc) {
            this.labelId = labelId;
            this.name = name;
            this.address = address;
            this.latitude = latitude;
            this.longitude = longitude;
            this.desc = desc;
        }
    }

    private static final class LoginCode {
        State.User user;
        long expires;
        int status;
        Machine machine;
    }

    private static final class Order {
        final Map<String, Object> json = new LinkedHashMap<>();
        State.User user;
    }

    private final State state;
    private final Map<Long, String> labels = new LinkedHashMap<>();
    private final List<Machine> machines = new ArrayList<>();
    private final Map<String, LoginCode> codes = new HashMap<>();
    private final List<Order> orders = new ArrayList<>();

    public AtmApi(State state) {
        this.state = state;
        labels.put(1L, "Hong Kong Island");
        labels.put(2L, "Kowloon");
        labels.put(3L, "New Territories");
        machines.add(new Machine(1, "Central Station", "1 Connaught Road, Central", 22.2819, 114.1582, "Buy and sell BTC, ETH, USDT; 24 hours"));
        machines.add(new Machine(1, "Causeway Bay Plaza", "500 Hennessy Road, Causeway Bay", 22.2799, 114.1839, "Buy BTC and ETH"));
        machines.add(new Machine(2, "Mong Kok Centre", "688 Nathan Road, Mong Kok", 22.3193, 114.1694, "Buy and sell BTC, ETH, USDT"));
        machines.add(new Machine(2, "Tsim Sha Tsui Pier", "3 Salisbury Road, Tsim Sha Tsui", 22.2939, 114.1686, ""));
        machines.add(new Machine(3, "Sha Tin Mall", "18 Sha Tin Centre Street, Sha Tin", 0, 0, "Buy USDT"));
    }

    public void routes(Router r) {
        r.api("GET", "/system/label/v1/search", false, this::labels);
        r.api("GET", "/location/v1/service/search", false, this::machines);
        r.api("GET", "/user/v1/qrlogin/code", true, this::newCode);
        r.api("GET", "/user/v1/qrlogin/status", true, c -> Reply.map("status", code(c).status));
        r.api("POST", "/user/v1/qrlogin/login", true, c -> move(code(c), 1, 4));
        r.api("POST", "/user/v1/qrlogin/logout", true, c -> move(code(c), 4, -1));
        r.api("GET", "/order/v1/order/history", true, this::history);
        r.api("GET", "/order/v1/order", true, c -> order(c).json);
        r.api("POST", "/crypto/v1/selling", true, this::sell);
        r.raw("POST", "/standin/atm/scan", this::scan);
        r.raw("POST", "/standin/atm/cancel", c -> move(atmCode(c), 1, 2));
        r.raw("POST", "/standin/atm/order", this::atmOrder);
    }

    private Object labels(Call c) {
        List<Object> list = new ArrayList<>();
        labels.forEach((id, name) -> list.add(Reply.map("id", id, "name", name)));
        return list;
    }

    /** One page (pageNo from 0) of the ATMs that have the label; total counts them all. */
    private Object machines(Call c) {
        c.need("walletId");
        long label = Long.parseLong(c.need("labelId"));
        List<Object> all = new ArrayList<>();
        for (Machine m : machines) {
            if (m.labelId == label) {
                all.add(Reply.map("banners", List.of(), "address", m.address, "latitude", m.latitude,
                        "longitude", m.longitude, "serviceDesc", m.desc, "machineName", m.name, "totalUsed", m.used));
            }
        }
        return page(all, c);
    }

    private Object newCode(Call c) {
        LoginCode code = new LoginCode();
        code.user = c.user;
        code.expires = System.currentTimeMillis() / 1000 + CODE_SECONDS;
        String text = state.hex(16);
        codes.put(text, code);
        return Reply.map("code", text, "expiredTime", code.expires);
    }

    /** The signed-in user's code named by the parameter code; an unscanned code past its time has failed. */
    private LoginCode code(Call c) {
        LoginCode code = codes.get(c.need("code"));
        if (code == null || code.user != c.user) {
            throw new Reply.Fail(BAD_CODE, "This ATM login code is not valid");
        }
        if (code.status == 0 && System.currentTimeMillis() / 1000 > code.expires) {
            code.status = 3;
        }
        return code;
    }

    private LoginCode atmCode(Call c) {
        LoginCode code = codes.get(c.param("code", ""));
        if (code == null) {
            throw new Reply.Fail(BAD_CODE, "This ATM login code is not valid");
        }
        c.user = code.user;
        return code(c);
    }

    private Object move(LoginCode code, int from, int to) {
        if (code.status != from) {
            throw new Reply.Fail(CODE_STATE, from == 1 ? "The ATM has not read this code"
                    : from == 4 ? "You are not signed in at an ATM" : "This code can't be used any more");
        }
        code.status = to;
        return Reply.map("status", to);
    }

    private Object scan(Call c) {
        LoginCode code = atmCode(c);
        String name = c.param("machine", "");
        Machine machine = machines.stream().filter(m -> m.name.equals(name)).findFirst()
                .orElseThrow(() -> new Reply.Fail(Reply.PARAMS_ERROR, "no ATM named " + name));
        move(code, 0, 1);
        code.machine = machine;
        return Reply.map("status", code.status);
    }

    /** An order at the ATM signed in with the code; the amounts are worked out at the ATM's price, less its fee. */
    private Object atmOrder(Call c) {
        LoginCode code = atmCode(c);
        if (code.status != 4) {
            throw new Reply.Fail(CODE_STATE, "You are not signed in at an ATM");
        }
        String type = c.param("type", "");
        String crypto = c.param("crypto", "");
        BigDecimal price = PRICES.get(crypto);
        BigDecimal amount = new BigDecimal(c.param("amount", "0"));
        if (price == null || !(type.equals("BUY") || type.equals("SELL"))) {
            throw new Reply.Fail(Reply.PARAMS_ERROR, "type BUY or SELL of BTC, ETH or USDT");
        }
        boolean buy = type.equals("BUY");
        BigDecimal cash = buy ? amount : amount.multiply(price);
        BigDecimal fee = cash.multiply(FEE_RATIO).setScale(2, RoundingMode.HALF_UP);
        BigDecimal coins = buy ? cash.subtract(fee).divide(price, 8, RoundingMode.DOWN) : amount;
        Order o = new Order();
        o.user = code.user;
        o.json.putAll(Reply.map("orderNo", "ATM" + System.currentTimeMillis() + orders.size(), "baseAsset", crypto,
                "baseAmount", coins, "quoteAsset", CASH, "quoteAmount", buy ? cash : cash.subtract(fee),
                "chargeAsset", CASH, "chargeAmount", fee, "quoteExchangePrice", price,
                "subType", buy ? "CASH" : "CRYPTO", "type", type, "status", buy ? "TRADING_SUCCESS" : "WAITING",
                "voucherCode", buy ? "" : String.format("%08d", (long) (Math.random() * 1e8)),
                "refundDetail", Reply.map("asset", CASH, "amount", 0, "refundable", 0, "type", 1, "status", "WITHOUT", "voucherCode", ""),
                "createdTime", System.currentTimeMillis() / 1000));
        if (buy) {
            state.ledger.credit(o.user.uid, crypto, coins);
        }
        orders.add(0, o);
        code.machine.used++;
        return o.json;
    }

    /** The user's orders, newest first, of the type when one is given. */
    private Object history(Call c) {
        String type = c.param("type", null);
        List<Object> all = new ArrayList<>();
        for (Order o : orders) {
            if (o.user == c.user && (type == null || type.equals(o.json.get("type")))) {
                all.add(o.json);
            }
        }
        return page(all, c);
    }

    Object orderAnswer(Call c) {
        return order(c).json;
    }

    private Order order(Call c) {
        String no = c.need("orderNo");
        return orders.stream().filter(o -> o.user == c.user && no.equals(o.json.get("orderNo"))).findFirst()
                .orElseThrow(() -> new Reply.Fail(NO_ORDER, "No such order"));
    }

    /** Pays a waiting sell order with the payment password: the coins leave the balance and the cash waits at the ATM. */
    Object sell(Call c) {
        Order o = order(c);
        String password = state.secrets.password(c.need("password"));
        if (c.user.paymentPassword == null) {
            throw new Reply.Fail(NO_PAYMENT_PASSWORD, "Please set a payment password first");
        }
        if (!c.user.paymentPassword.equals(password)) {
            throw new Reply.Fail(WRONG_PAYMENT_PASSWORD, "Wrong payment password");
        }
        if (!"SELL".equals(o.json.get("type")) || !"WAITING".equals(o.json.get("status"))) {
            throw new Reply.Fail(CODE_STATE, "This order is not waiting for payment");
        }
        state.ledger.debit(c.user.uid, (String) o.json.get("baseAsset"), (BigDecimal) o.json.get("baseAmount"));
        o.json.put("status", "WITHDRAWING");
        return null;
    }

    /** A page (pageNo from 0, pageSize) of the list, with the whole list's size as total. */
    static Reply page(List<Object> all, Call c) {
        int size = Integer.parseInt(c.param("pageSize", "10"));
        int from = Math.min(all.size(), Integer.parseInt(c.param("pageNo", "0")) * size);
        return new Reply(Reply.OK, "success", all.size(), all.subList(from, Math.min(all.size(), from + size)));
    }
}
