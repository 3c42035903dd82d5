// Part of the stand-in for the app's servers (stubs/server): loans against pledged coins on the app REST host.
package standin.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.bitcoinj.core.ECKey;

/**
 * Loans in HKD against coins. Each coin has its settings (price, loan-to-value ratio, daily
 * interest, limits). The signed-in user asks for an offer on a pledge (POST /mortgage/v1/order:
 * walletId, symbol, pledgeQuantity), gets the order's pledge address on the chain node, and reports
 * the transfer of the pledge (txnId: the transaction its device wallet signed, not yet sent): once
 * it pays that address the pledged quantity, it goes to the node and the loan is granted. An offer
 * not pledged within its time has failed. Order status: 0 waiting for the pledge, 2 failed, 4
 * granted.
 */
public final class LoanApi {
    public static final int PLEDGE_LIMIT = 20100050;
    public static final int NO_LOAN_ORDER = 20100051;
    public static final int ORDER_STATE = 20100052;
    public static final int PLEDGE_TRANSFER = 20100053;

    private static final String CASH = "HKD";
    private static final long OFFER_SECONDS = 1800;

    private static final class Coin {
        final BigDecimal price;
        final BigDecimal ratio;
        final BigDecimal dailyInterest;
        final BigDecimal minPledge;
        final BigDecimal maxPledge;

        Coin(String price, String ratio, String dailyInterest, String minPledge, String maxPledge) {
            this.price = new BigDecimal(price);
            this.ratio = new BigDecimal(ratio);
            this.dailyInterest = new BigDecimal(dailyInterest);
            this.minPledge = new BigDecimal(minPledge);
            this.maxPledge = new BigDecimal(maxPledge);
        }
    }

    private static final Map<String, Coin> COINS = new LinkedHashMap<>();

    static {
        COINS.put("BTC", new Coin("520000", "0.5", "0.0005", "0.01", "10"));
        COINS.put("ETH", new Coin("26000", "0.5", "0.0006", "0.1", "200"));
        COINS.put("USDT", new Coin("7.80", "0.8", "0.0003", "100", "500000"));
    }

    private static final class Order {
        final Map<String, Object> json = new LinkedHashMap<>();
        String walletId;
        long expires;
    }

    private final UtxoNode node;
    private final List<Order> orders = new ArrayList<>();

    public LoanApi(UtxoNode node) {
        this.node = node;
    }

    public void routes(Router r) {
        r.api("GET", "/mortgage/v1/symbol/setting", false, this::settings);
        r.api("POST", "/mortgage/v1/order", true, this::offer);
        r.api("GET", "/mortgage/v1/order/pledge-transfer-address", false, c -> Reply.map("transferAddress", order(c).json.get("transferAddress")));
        r.api("PUT", "/mortgage/v1/order/pledge-transfer-status", false, this::pledged);
        r.api("GET", "/mortgage/v1/orders", false, this::list);
        r.api("GET", "/mortgage/v1/order", false, c -> order(c).json);
    }

    private Object settings(Call c) {
        c.need("walletId");
        c.need("type");
        List<Object> list = new ArrayList<>();
        COINS.forEach((coin, s) -> list.add(Reply.map("symbol", coin + "_" + CASH, "loanAsset", CASH, "pledgeAsset", coin,
                "limitMinLoanAmount", loan(s, s.minPledge).toPlainString(), "limitMaxLoanAmount", loan(s, s.maxPledge).toPlainString(),
                "limitMinPledgeQuantity", s.minPledge.toPlainString(), "limitMaxPledgeQuantity", s.maxPledge.toPlainString())));
        return list;
    }

    private static BigDecimal loan(Coin s, BigDecimal quantity) {
        return quantity.multiply(s.price).multiply(s.ratio).setScale(2, RoundingMode.DOWN);
    }

    /** An offer for the pledge within the coin's limits: the loan it gives, at the coin's interest. */
    private Object offer(Call c) {
        String symbol = c.need("symbol");
        String coin = symbol.split("_")[0];
        Coin s = COINS.get(coin);
        if (s == null) {
            throw new Reply.Fail(Reply.PARAMS_ERROR, "no loans against " + symbol);
        }
        BigDecimal quantity = new BigDecimal(c.need("pledgeQuantity"));
        if (quantity.compareTo(s.minPledge) < 0 || quantity.compareTo(s.maxPledge) > 0) {
            throw new Reply.Fail(PLEDGE_LIMIT, "The pledge must be from " + s.minPledge + " to " + s.maxPledge + " " + coin);
        }
        Order o = new Order();
        o.walletId = c.need("walletId");
        o.expires = System.currentTimeMillis() / 1000 + OFFER_SECONDS;
        BigDecimal loan = loan(s, quantity);
        BigDecimal interest = loan.multiply(s.dailyInterest).setScale(2, RoundingMode.UP);
        o.json.putAll(Reply.map("orderNo", "LN" + System.currentTimeMillis() + orders.size(), "loanedAsset", CASH,
                "loanedAmount", "0", "loanableAmount", loan.toPlainString(), "status", 0,
                "createdTime", System.currentTimeMillis() / 1000, "pledgedAsset", coin,
                "pledgedAmount", quantity.multiply(s.price).setScale(2, RoundingMode.DOWN).toPlainString(),
                "pledgedQuantity", quantity.toPlainString(), "interestRate", s.dailyInterest.toPlainString(),
                "interestAmount", interest.toPlainString(), "totalLoanedAmount", "0", "totalInterestAmount", "0",
                "totalRepaymentAmount", "0", "transferAddress", new ECKey().toAddress(UtxoNode.PARAMS).toBase58()));
        orders.add(0, o);
        return Reply.map("orderNo", o.json.get("orderNo"), "loanAmount", loan.toPlainString(),
                "pledgeAmount", o.json.get("pledgedAmount"), "pledgeQuantity", quantity.toPlainString(),
                "interestRate", s.dailyInterest.toPlainString(), "expireTime", o.expires);
    }

    /** The wallet's order named by orderNo; an offer past its time without a pledge has failed. */
    private Order order(Call c) {
        String walletId = c.need("walletId");
        String no = c.need("orderNo");
        Order o = orders.stream().filter(x -> x.walletId.equals(walletId) && no.equals(x.json.get("orderNo"))).findFirst()
                .orElseThrow(() -> new Reply.Fail(NO_LOAN_ORDER, "No such loan order"));
        return expire(o);
    }

    private static Order expire(Order o) {
        if (o.json.get("status").equals(0) && System.currentTimeMillis() / 1000 > o.expires) {
            o.json.put("status", 2);
        }
        return o;
    }

    /** The pledge's transfer goes to the node and the loan is granted, with a day's interest due. */
    private Object pledged(Call c) {
        Order o = order(c);
        String signed = c.need("txnId");
        if (!o.json.get("status").equals(0)) {
            throw new Reply.Fail(ORDER_STATE, "This loan order is not waiting for a pledge");
        }
        String txid;
        try {
            BigDecimal paid = node.paid(signed, (String) o.json.get("transferAddress"), (String) o.json.get("pledgedAsset"));
            if (paid.compareTo(new BigDecimal((String) o.json.get("pledgedQuantity"))) != 0) {
                throw new Reply.Fail(PLEDGE_TRANSFER, "The transfer does not pay this order's pledge");
            }
            txid = node.accept(signed);
        } catch (UtxoNode.RpcFail f) {
            throw new Reply.Fail(PLEDGE_TRANSFER, f.getMessage());
        }
        BigDecimal loan = new BigDecimal((String) o.json.get("loanableAmount"));
        BigDecimal interest = new BigDecimal((String) o.json.get("interestAmount"));
        o.json.putAll(Reply.map("status", 4, "loanedAmount", loan.toPlainString(), "totalLoanedAmount", loan.toPlainString(),
                "totalInterestAmount", interest.toPlainString(), "totalRepaymentAmount", loan.add(interest).toPlainString(),
                "pledgeTxnId", txid));
        return null;
    }

    /** The wallet's orders, newest first, from offset, at most limit; total counts them all. */
    private Object list(Call c) {
        String walletId = c.need("walletId");
        List<Object> all = new ArrayList<>();
        for (Order o : orders) {
            if (o.walletId.equals(walletId)) {
                all.add(expire(o).json);
            }
        }
        int from = Math.min(all.size(), Integer.parseInt(c.param("offset", "0")));
        int to = Math.min(all.size(), from + Integer.parseInt(c.param("limit", "20")));
        return new Reply(Reply.OK, "success", all.size(), all.subList(from, to));
    }
}
