// Part of the stand-in for the app's servers (stubs/server): the older REST host's payments, reservations, identity and OTPs.
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.bitcoinj.core.ECKey;
import org.bitcoinj.core.Sha256Hash;

/**
 * assetpay/payment/calculation (per pair: rate from the USD prices, 0.5% exchange fee, the base
 * asset's limits), assetpay/payment (the signed transactions are checked and recorded by the chain
 * node, which moves the quantities; for an exchange leg paid at the quote, the exchange pays the
 * base to the wallet's address), reservation/send (kept with an id, under the wallet that the
 * reservation names), kyc/searchById (a wallet's identity state), and otp/send, otp/resend,
 * otp/verification (4-digit codes, sent as SMS, valid five minutes, three sends at most). Test
 * surface: GET /standin/otp?phone= (the last code sent), POST /standin/kyc/approve?walletId= (the
 * back office approves the identity).
 */
public final class LegacyPayApi {
    private static final BigDecimal FEE = new BigDecimal("0.005");
    /** Base asset → {limitMinAmt, limitAlertAmt, limitMaxAmt}. */
    private static final Map<String, double[]> LIMITS = Map.of("USDT", new double[] {1, 1000, 5000},
            "HT", new double[] {10, 8000, 40000}, "BTC", new double[] {0.0001, 0.05, 0.2}, "ETH", new double[] {0.001, 0.5, 3});

    private static final class Otp {
        String walletId;
        String phone;
        String code;
        long expires;
        int sends = 1;
    }

    private final UtxoNode node;
    private final List<Map<String, Object>> reservations = new ArrayList<>();
    private final List<JsonObject> payments = new ArrayList<>();
    private final Map<String, Otp> otps = new HashMap<>();
    private final Map<String, String> lastOtp = new HashMap<>();
    private final Map<String, Map<String, Object>> walletInfo = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    public LegacyPayApi(UtxoNode node) {
        this.node = node;
    }

    /** The exchange's own address for an asset, where the exchange legs are paid. */
    static String hunterAddress(String assetId) {
        return ECKey.fromPrivate(Sha256Hash.of(("exchange " + assetId).getBytes(StandardCharsets.UTF_8)).getBytes())
                .toAddress(UtxoNode.PARAMS).toBase58();
    }

    public void routes(Router r) {
        LegacyApi.post(r, "assetpay/payment/calculation", (b, c) -> calculation(b));
        LegacyApi.post(r, "assetpay/payment", (b, c) -> payment(b));
        LegacyApi.post(r, "reservation/send", (b, c) -> {
            JsonObject res = b.getAsJsonObject("reservation");
            LegacyApi.need(res, "baseAssetId");
            Map<String, Object> kept = Reply.map("recId", "R" + (reservations.size() + 1), "walletId", LegacyApi.need(res, "walletId"),
                    "reservation", res.toString());
            reservations.add(kept);
            return Reply.map("retMsg", "success", "recId", kept.get("recId"));
        });
        LegacyApi.post(r, "kyc/searchById", (b, c) -> Reply.map("walletInfo", info(LegacyApi.need(b, "walletId"))));
        LegacyApi.post(r, "otp/send", (b, c) -> send(LegacyApi.need(b, "walletId"),
                "+" + LegacyApi.need(b, "phoneCountryId") + LegacyApi.need(b, "phone")));
        LegacyApi.post(r, "otp/resend", (b, c) -> resend(b));
        LegacyApi.post(r, "otp/verification", (b, c) -> verify(b));
        r.raw("GET", "/standin/otp", c -> Reply.map("code", lastOtp.get(c.need("phone"))));
        r.raw("POST", "/standin/kyc/approve", c -> {
            // The back office approves a finished identity check: phone and documents.
            info(c.need("walletId")).put("otpVerificationStatus", "yes");
            info(c.need("walletId")).put("artificialVerificationStatus", "APPROVE");
            return info(c.need("walletId"));
        });
    }

    private Map<String, Object> info(String walletId) {
        return walletInfo.computeIfAbsent(walletId, k -> Reply.map("walletId", k, "otpVerificationStatus", "no"));
    }

    static BigDecimal price(String assetId) {
        LegacyApi.asset(assetId);
        return LegacyApi.USD_PRICE.get(assetId);
    }

    /** One pair's quote for an amount of the base: the major it costs at the USD prices, plus the 0.5% exchange fee. */
    static Map<String, Object> quote(String base, String major, BigDecimal amount) {
        BigDecimal rate = price(base).divide(price(major), 8, RoundingMode.HALF_UP);
        BigDecimal majorAmount = amount.multiply(rate);
        BigDecimal fee = base.equals(major) ? BigDecimal.ZERO : majorAmount.multiply(FEE).setScale(8, RoundingMode.HALF_UP);
        return Reply.map("baseAssetId", base, "majorAssetId", major, "baseHunterAddress", hunterAddress(base),
                "majorHunterAddress", hunterAddress(major), "exchangeRate", rate.toPlainString(), "exchangeFee", fee.toPlainString(),
                "transactionFee", "0", "totalFee", majorAmount.add(fee).setScale(8, RoundingMode.HALF_UP).toPlainString(),
                "oldexchangeRate", rate.toPlainString(), "oldexchangeFee", fee.toPlainString(),
                "majorHunterKingEarhAmount", majorAmount.setScale(8, RoundingMode.HALF_UP).toPlainString(),
                "markupFee", "0", "otherFee", "0", "exchangeCurrencyRate", "1", "exchangePicoexRate", rate.toPlainString(),
                "exchangeRateViewByUSD", price(base).toPlainString(), "mobileCurrencyRate", "1");
    }

    /** The base asset's {limitMinAmt, limitAlertAmt, limitMaxAmt}; none for an asset without limits. */
    static double[] limits(String base) {
        return LIMITS.getOrDefault(base, new double[3]);
    }

    private Object calculation(JsonObject b) {
        BigDecimal amount = new BigDecimal(LegacyApi.need(b, "baseAmount"));
        String base = null;
        List<Object> fees = new ArrayList<>();
        for (JsonElement e : b.getAsJsonArray("pairs")) {
            JsonObject pair = e.getAsJsonObject();
            base = LegacyApi.need(pair, "baseAssetId");
            fees.add(quote(base, LegacyApi.need(pair, "majorAssetId"), amount));
        }
        double[] limits = limits(base);
        return Reply.map("retMsg", "success", "assetPayPairFees", fees, "limitMinAmt", limits[0], "limitAlertAmt", limits[1],
                "limitMaxAmt", limits[2]);
    }

    /** The signed transactions go to the node, which checks the signatures and moves the quantities. */
    private Object payment(JsonObject b) {
        String walletId = LegacyApi.need(b, "walletId");
        if (!"APPROVE".equals(info(walletId).get("artificialVerificationStatus"))) {
            throw new LegacyApi.Fail("KYC_NOT_APPROVED", "The identity of this wallet is not verified");
        }
        String exchange = LegacyApi.str(b, "transHashByExchange");
        Map<String, Object> q = null;
        if (exchange != null && !exchange.isEmpty()) {
            // The exchange leg: the wallet pays the exchange the quoted major; the base comes back below.
            JsonObject pair = b.getAsJsonObject("pair");
            q = quote(LegacyApi.need(pair, "baseAssetId"), LegacyApi.need(pair, "majorAssetId"), new BigDecimal(LegacyApi.need(b, "baseAmount")));
            if (node.paid(exchange, (String) q.get("majorHunterAddress"), (String) q.get("majorAssetId"))
                    .compareTo(new BigDecimal((String) q.get("totalFee"))) < 0) {
                throw new LegacyApi.Fail("EXCHANGE_PAIR_UPDATED_ERROR", "The payment is less than the quote");
            }
        }
        List<String> txids = new ArrayList<>();
        for (String key : new String[] {"transHashByExchange", "transHashByPayment"}) {
            String hex = LegacyApi.str(b, key);
            if (hex != null && !hex.isEmpty()) {
                try {
                    txids.add(node.accept(hex));
                } catch (UtxoNode.RpcFail f) {
                    throw new LegacyApi.Fail("TRANSACTION_REJECTED", f.getMessage());
                }
            }
        }
        if (txids.isEmpty()) {
            throw new LegacyApi.Fail("PARAMETER_MISSING", "No signed transaction");
        }
        if (q != null) {
            node.issue(LegacyApi.need(b, "userWalletAddr"), (String) q.get("baseAssetId"), new BigDecimal(LegacyApi.need(b, "baseAmount")));
        }
        payments.add(b);
        return Reply.map("retMsg", "success", "status", "SUCCESS", "txids", txids);
    }

    private Object send(String walletId, String phone) {
        Otp otp = new Otp();
        otp.walletId = walletId;
        otp.phone = phone;
        String id = "V" + (otps.size() + 1);
        otps.put(id, otp);
        issue(otp);
        return otpReply(id, otp);
    }

    private void issue(Otp otp) {
        otp.code = String.format("%04d", random.nextInt(10000));
        otp.expires = System.currentTimeMillis() + 5 * 60 * 1000;
        lastOtp.put(otp.phone, otp.code);
        System.out.println("SMS to " + otp.phone + ": Hunter Wallet verification code " + otp.code);
    }

    private Map<String, Object> otpReply(String id, Otp otp) {
        return Reply.map("retMsg", "success", "verificationId", id, "walletId", otp.walletId, "expiredFlag", "N",
                "expiredUtcTS", otp.expires, "startUtcTS", otp.expires - 5 * 60 * 1000);
    }

    private Otp find(JsonObject b) {
        Otp otp = otps.get(LegacyApi.need(b, "verificationId"));
        if (otp == null || !otp.walletId.equals(LegacyApi.need(b, "walletId"))) {
            throw new LegacyApi.Fail("OTP_CODE_INVALID", "Unknown verification");
        }
        return otp;
    }

    private Object resend(JsonObject b) {
        Otp otp = find(b);
        if (otp.sends >= 3) {
            throw new LegacyApi.Fail("OTP_RESEND_HAS_LIMIT", "The code was sent three times");
        }
        otp.sends++;
        issue(otp);
        return otpReply(LegacyApi.need(b, "verificationId"), otp);
    }

    private Object verify(JsonObject b) {
        Otp otp = find(b);
        if (System.currentTimeMillis() > otp.expires) {
            throw new LegacyApi.Fail("OTP_HAS_EXPIRED", "The code has expired");
        }
        if (!otp.code.equals(LegacyApi.need(b, "verificationCode"))) {
            throw new LegacyApi.Fail("OTP_CODE_INVALID", "The code is wrong");
        }
        otp.expires = 0;
        Map<String, Object> info = info(otp.walletId);
        info.put("otpVerificationStatus", "yes");
        info.put("phone", otp.phone);
        return otpReply(LegacyApi.need(b, "verificationId"), otp);
    }
}
