// Part of the stand-in for the app's servers (stubs/server): ATM sell orders paid from the app.
package standin.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Map;

/**
 * A user sells coins for cash at an ATM: the ATM opens a WAITING order and shows its number as a
 * QR code ("orderNo?asset=quoteId"); the app reads it (GET /order/v1/order) and pays it (POST
 * /crypto/v1/selling with the payment password), which moves base plus charge to the ATM's
 * address on the chain. Test-only, what the ATM does: POST /standin/atm/sell?mobile=&coin=&amount=
 * opens an order paid out in HKD with a 1% charge, answering {orderNo, qrcode}.
 */
public final class AtmSellApi {
    public static final int NO_ORDER = 20100015;
    public static final int NOT_WAITING = 20100016;
    /** The ATMs' owner on the chain and in the ledger. */
    static final String ATM = "atm";
    private static final BigDecimal CHARGE = new BigDecimal("0.01");

    private final State state;
    /** The ATM network's own orders (bought and sold at the machine), for the order numbers not made here. */
    private final AtmApi atm;
    private final Map<String, Map<String, Object>> orders = new HashMap<>();
    private final Map<String, String> sellers = new HashMap<>();

    public AtmSellApi(State state, AtmApi atm) {
        this.state = state;
        this.atm = atm;
    }

    public void routes(Router r) {
        r.api("GET", "/order/v1/order", true, c -> orders.containsKey(c.need("orderNo")) ? order(c) : atm.orderAnswer(c));
        r.api("POST", "/crypto/v1/selling", true, c -> orders.containsKey(c.need("orderNo")) ? sell(c) : atm.sell(c));
        r.raw("POST", "/standin/atm/sell", this::open);
    }

    private Map<String, Object> order(Call c) {
        String orderNo = c.need("orderNo");
        Map<String, Object> order = orders.get(orderNo);
        if (order == null || !c.user.uid.equals(sellers.get(orderNo))) {
            throw new Reply.Fail(NO_ORDER, "No such order");
        }
        return order;
    }

    private Object sell(Call c) {
        Map<String, Object> order = order(c);
        TransferApi.checkPaymentPassword(state, c.user, c.need("password"));
        if (!"WAITING".equals(order.get("status"))) {
            throw new Reply.Fail(NOT_WAITING, "This order can no longer be paid");
        }
        String coin = (String) order.get("baseAsset");
        BigDecimal total = ((BigDecimal) order.get("baseAmount")).add((BigDecimal) order.get("chargeAmount"));
        state.chain.transfer(c.user.uid, state.chain.addressFor(ATM, coin), coin, total);
        order.put("status", "TRADING_SUCCESS");
        order.put("voucherCode", state.hex(4));
        return null;
    }

    private Object open(Call c) {
        State.User u = state.users.get(c.param("mobile", ""));
        String coin = c.need("coin");
        if (u == null || !Coins.known(coin)) {
            throw new Reply.Fail(Reply.PARAMS_ERROR, "unknown user or coin");
        }
        BigDecimal amount = new BigDecimal(c.need("amount"));
        BigDecimal price = Coins.sellingPrice(coin, "HKD");
        String orderNo = "S" + System.currentTimeMillis() + state.hex(2);
        Map<String, Object> order = Reply.map("orderNo", orderNo, "baseAsset", coin, "baseAmount", amount,
                "quoteAsset", "HKD", "quoteAmount", amount.multiply(price).setScale(2, RoundingMode.DOWN),
                "chargeAsset", coin, "chargeAmount", amount.multiply(CHARGE), "quoteExchangePrice", price,
                "subType", "CASH", "type", "SELL", "status", "WAITING", "voucherCode", "",
                "refundDetail", Reply.map("asset", coin, "amount", 0, "refundable", 0, "type", 2, "status", "WITHOUT", "voucherCode", ""),
                "createdTime", System.currentTimeMillis() / 1000);
        orders.put(orderNo, order);
        sellers.put(orderNo, u.uid);
        return Reply.map("orderNo", orderNo, "qrcode", orderNo + "?asset=quoteId");
    }
}
