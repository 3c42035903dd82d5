// Part of the stand-in for the app's servers (stubs/server): the older REST host's exchange of one asset for another.
package standin.server;

import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * assetpair/search and assetpair/searchByBase (every pair of two assets of the catalogue, with the
 * base's limits), assetpay/exchange/calculation (the payment quote of LegacyPayApi for the pair: a
 * buy costs the major amount plus the fee, a sell brings the major amount less the fee; the
 * reservation message from the base's limits), assetpay/exchange/getMaximum (the most base the
 * available quantity allows), assetpay/exchange (the signed payment to the exchange's address
 * goes through the node, which must then hold the quoted quantity more; the exchange then pays
 * the other asset to the wallet's address) and exchangelog/search (a wallet's exchanges, newest
 * first).
 */
public final class LegacyExchangeApi {
    private final UtxoNode node;
    private final Map<String, List<Object>> records = new HashMap<>();

    public LegacyExchangeApi(UtxoNode node) {
        this.node = node;
    }

    public void routes(Router r) {
        LegacyApi.post(r, "assetpair/search", (b, c) -> pairs(null));
        LegacyApi.post(r, "assetpair/searchByBase", (b, c) -> pairs(LegacyApi.asset(LegacyApi.need(b, "baseAssetId"))[0]));
        LegacyApi.post(r, "assetpay/exchange/calculation", (b, c) -> calculation(b));
        LegacyApi.post(r, "assetpay/exchange/getMaximum", (b, c) -> {
            Map<String, Object> q = calculation(b, BigDecimal.ONE);
            BigDecimal available = new BigDecimal(LegacyApi.need(b, "availableAmout"));
            // Buying spends the major: the total for one base gives how many base it pays for.
            BigDecimal max = buy(b) ? available.divide(new BigDecimal((String) q.get("totalFee")), 8, RoundingMode.DOWN) : available;
            return Reply.map("retMsg", "success", "exchangeAvaAmount", max);
        });
        LegacyApi.post(r, "assetpay/exchange", (b, c) -> execute(b));
        LegacyApi.post(r, "exchangelog/search", (b, c) ->
                Reply.map("retMsg", "success", "result", records.getOrDefault(LegacyApi.need(b, "walletId"), List.of())));
    }

    private static Map<String, Object> pairs(String onlyBase) {
        List<Object> list = new ArrayList<>();
        for (String[] base : LegacyApi.ASSETS) {
            for (String[] major : LegacyApi.ASSETS) {
                if (base != major && (onlyBase == null || onlyBase.equals(base[0]))) {
                    double[] limits = LegacyPayApi.limits(base[0]);
                    list.add(Reply.map("baseAssetId", base[0], "baseAssetName", base[1], "majorAssetId", major[0],
                            "majorAssetName", major[1], "limitMinAmt", limits[0], "limitAlertAmt", limits[1], "limitMaxAmt", limits[2]));
                }
            }
        }
        return Reply.map("retMsg", "success", "recordCount", list.size(), "assetPairs", list);
    }

    private static boolean buy(JsonObject b) {
        return "buy".equals(LegacyApi.need(b, "feeType"));
    }

    private static Map<String, Object> calculation(JsonObject b) {
        return calculation(b, new BigDecimal(LegacyApi.need(b, "baseAmount")));
    }

    /** The quote for the request's pair and side: totalFee is what a buy pays or a sell gets, in the major. */
    private static Map<String, Object> calculation(JsonObject b, BigDecimal amount) {
        JsonObject pair = b.getAsJsonObject("pair");
        String base = LegacyApi.asset(LegacyApi.need(pair, "baseAssetId"))[0];
        Map<String, Object> q = LegacyPayApi.quote(base, LegacyApi.asset(LegacyApi.need(pair, "majorAssetId"))[0], amount);
        if (!buy(b)) {
            q.put("totalFee", new BigDecimal((String) q.get("majorHunterKingEarhAmount"))
                    .subtract(new BigDecimal((String) q.get("exchangeFee"))).toPlainString());
        }
        double[] limits = LegacyPayApi.limits(base);
        double a = amount.doubleValue();
        q.put("reservation", limits[0] > 0 && a < limits[0] ? "LimitMinAmt: not permit transaction "
                : limits[2] > 0 && a > limits[2] ? "LimitMaxAmt: not permit transaction"
                : limits[1] > 0 && a > limits[1] ? "Alert: permit transaction" : "Normal");
        // The rate shown is the major's price: in USD, and in the base for a pair of two cryptos.
        String major = (String) q.get("majorAssetId");
        q.put("exchangeRateViewByUSD", LegacyPayApi.price(major));
        q.put("exchangeRateViewByCrypto", LegacyPayApi.price(major).divide(LegacyPayApi.price(base), 8, RoundingMode.HALF_UP));
        q.put("mobileCurrencyRate", LegacyApi.PER_USD.getOrDefault(String.valueOf(LegacyApi.str(b, "mobileCurrencyId")), BigDecimal.ONE));
        q.put("retMsg", "success");
        return q;
    }

    /** The wallet pays the exchange (a signed transaction to its address), then the exchange pays the wallet. */
    private Object execute(JsonObject b) {
        String walletId = LegacyApi.need(b, "walletId");
        Map<String, Object> q = calculation(b);
        if (((String) q.get("reservation")).contains("not permit")) {
            throw new LegacyApi.Fail("EXCHANGE_NOT_PERMITTED", (String) q.get("reservation"));
        }
        boolean buy = buy(b);
        String base = (String) q.get("baseAssetId");
        String major = (String) q.get("majorAssetId");
        BigDecimal baseAmount = new BigDecimal(LegacyApi.need(b, "baseAmount"));
        BigDecimal total = new BigDecimal((String) q.get("totalFee"));
        String spent = buy ? major : base;
        String hunter = (String) q.get(buy ? "majorHunterAddress" : "baseHunterAddress");
        BigDecimal before = node.balance(hunter, spent);
        try {
            node.accept(LegacyApi.need(b, "transHash"));
        } catch (UtxoNode.RpcFail f) {
            throw new LegacyApi.Fail("TRANSACTION_REJECTED", f.getMessage());
        }
        if (node.balance(hunter, spent).subtract(before).compareTo(buy ? total : baseAmount) < 0) {
            throw new LegacyApi.Fail("EXCHANGE_PAIR_UPDATED_ERROR", "The payment is less than the quote");
        }
        node.issue(LegacyApi.need(b, "userWalletAddr"), buy ? base : major, buy ? baseAmount : total);
        long now = System.currentTimeMillis();
        records.computeIfAbsent(walletId, k -> new ArrayList<>()).add(0, Reply.map("baseAssetId", base,
                "baseAssetName", LegacyApi.asset(base)[1], "baseAssetAmt", baseAmount, "majorAssetId", major,
                "majorAssetName", LegacyApi.asset(major)[1], "majorAssetAmt", total, "transStatus", "SUCCESS",
                "transType", buy ? "buy" : "sell", "walletId", walletId, "exchangeRate", q.get("exchangeRate"),
                "exchangeFee", q.get("exchangeFee"), "pairTransactionAmt", total, "recTime", String.valueOf(now), "recTimeTS", now));
        return q;
    }
}
