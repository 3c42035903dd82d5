// Part of the stand-in for the app's servers (stubs/server): the older REST host's certificate, assets, prices and wallet node.
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The older REST host under /hunter-app-rest/rest/v1: every route is a POST of a JSON object and
 * answers a plain JSON object (no envelope); an error is a non-2xx answer whose body is
 * {retCode, retMsg}. This class holds the pinned certificate (this server's own, read from its
 * keystore), the asset catalogue, the tickers and currency rates, and the wallets' imported
 * addresses (node/*), which it also imports into the chain node.
 */
public final class LegacyApi {
    public static final String PREFIX = "/hunter-app-rest/rest/v1/";

    /** {assetId, assetName, assetType, coinType, currencyId}; tokens are priced in their currency. */
    static final String[][] ASSETS = {
        {"BTC", "Bitcoin", "CRYPTO", "0", null},
        {"ETH", "Ethereum", "CRYPTO", "60", null},
        {"USDT", "Tether USD", "TOKEN", "1", "USD"},
        {"HT", "Hunter Token", "TOKEN", "2", "HKD"},
    };
    /** Last price in USD of each crypto, and how many of each currency one USD buys. */
    static final Map<String, BigDecimal> USD_PRICE = Map.of("BTC", new BigDecimal("30000"), "ETH", new BigDecimal("2000"),
            "USDT", BigDecimal.ONE, "HT", new BigDecimal("0.128"));
    static final Map<String, BigDecimal> PER_USD = Map.of("USD", BigDecimal.ONE, "HKD", new BigDecimal("7.8"), "CNY", new BigDecimal("7.2"));

    /** An older-host handler; a Fail becomes a 400 answer {retCode, retMsg}. */
    public interface Handler {
        Object handle(JsonObject body, Call c) throws Exception;
    }

    public static final class Fail extends RuntimeException {
        final String retCode;

        public Fail(String retCode, String retMsg) {
            super(retMsg);
            this.retCode = retCode;
        }
    }

    private final UtxoNode node;
    private final String certificatePem;
    private final String certificateHash;
    /** walletId → assetId → {coinType, walletAddr, assetId}. */
    private final Map<String, Map<String, Map<String, Object>>> wallets = new HashMap<>();

    public LegacyApi(UtxoNode node, String keystore, String storepass) throws Exception {
        this.node = node;
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Path.of(keystore))) {
            ks.load(in, storepass.toCharArray());
        }
        Certificate cert = ks.getCertificate(ks.aliases().nextElement());
        certificatePem = "-----BEGIN CERTIFICATE-----\n"
                + Base64.getMimeEncoder(64, "\n".getBytes()).encodeToString(cert.getEncoded())
                + "\n-----END CERTIFICATE-----\n";
        certificateHash = HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(cert.getEncoded()));
    }

    /** Registers an older-host POST route, path relative to PREFIX. */
    public static void post(Router r, String path, Handler h) {
        r.raw("POST", PREFIX + path, c -> {
            try {
                String text = c.bodyText().trim();
                JsonElement body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
                // assetpair/search sends the JSON text "{}" as a JSON string.
                if (body.isJsonPrimitive()) {
                    body = JsonParser.parseString(body.getAsString());
                }
                return h.handle(body.getAsJsonObject(), c);
            } catch (Fail f) {
                c.status = 400;
                return Reply.map("retCode", f.retCode, "retMsg", f.getMessage());
            }
        });
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String need(JsonObject o, String key) {
        String v = str(o, key);
        if (v == null || v.isEmpty()) {
            throw new Fail("PARAMETER_MISSING", "Missing parameter " + key);
        }
        return v;
    }

    static String[] asset(String assetId) {
        for (String[] a : ASSETS) {
            if (a[0].equals(assetId)) {
                return a;
            }
        }
        throw new Fail("ASSET_NOT_FOUND", "Unknown asset " + assetId);
    }

    static Map<String, Object> assetJson(String[] a) {
        return Reply.map("assetId", a[0], "assetName", a[1], "iconUrl", "", "iconFileId", a[0], "assetType", a[2],
                "coinType", Integer.parseInt(a[3]), "currencyId", a[4]);
    }

    public void routes(Router r) {
        post(r, "certificate/search", (b, c) -> Reply.map("certificateInfo", Reply.map("certfyId", 1,
                "shaHash", certificateHash, "certifyText", certificatePem, "sourceType", "TEXT")));
        post(r, "asset/search", (b, c) -> {
            List<Object> list = new ArrayList<>();
            for (String[] a : ASSETS) {
                if (str(b, "assetType") == null || a[2].equals(str(b, "assetType"))) {
                    list.add(assetJson(a));
                }
            }
            return Reply.map("assets", list, "retMsg", "success");
        });
        post(r, "assetpay/tickers", (b, c) -> {
            Map<String, Object> tickers = new LinkedHashMap<>();
            for (String[] a : ASSETS) {
                if (a[4] == null) {
                    BigDecimal p = USD_PRICE.get(a[0]);
                    tickers.put(a[0].toLowerCase() + "usd", Reply.map("at", System.currentTimeMillis() / 1000, "buy", p,
                            "sell", p, "low", p, "high", p, "last", p, "vol", 0));
                }
            }
            return tickers;
        });
        post(r, "currencyexchange/list", (b, c) -> {
            List<Object> list = new ArrayList<>();
            PER_USD.forEach((cur, rate) -> list.add(rate(cur)));
            return Reply.map("currencyExchanges", list, "retMsg", "success");
        });
        post(r, "currencyexchange/getRate", (b, c) -> rate(need(b, "majorCurrencyId")));
        post(r, "node/searchWalletInfo", (b, c) ->
                Reply.map("walletAssets", new ArrayList<>(wallets.getOrDefault(need(b, "walletId"), Map.of()).values())));
        post(r, "node/importAddress", this::importAddress);
    }

    private static Map<String, Object> rate(String currency) {
        BigDecimal rate = PER_USD.get(currency);
        if (rate == null) {
            throw new Fail("CURRENCY_NOT_FOUND", "Unknown currency " + currency);
        }
        return Reply.map("baseCurrencyId", "USD", "baseCurrencyName", "USD", "majorCurrencyId", currency,
                "majorCurrencyName", currency, "updateTime", String.valueOf(System.currentTimeMillis()),
                "buyFee", rate, "sellFee", rate);
    }

    /** Records the wallet's addresses per asset and imports them into the node. */
    private Object importAddress(JsonObject b, Call c) {
        Map<String, Map<String, Object>> assets = wallets.computeIfAbsent(need(b, "walletId"), k -> new LinkedHashMap<>());
        boolean added = false;
        for (JsonElement e : b.getAsJsonArray("walletAssets")) {
            JsonObject wa = e.getAsJsonObject();
            String address = need(wa, "walletAddr");
            if (!node.isValid(address)) {
                throw new Fail("ADDRESS_INVALID", "Invalid address " + address);
            }
            String assetId = asset(need(wa, "assetId"))[0];
            if (!assets.containsKey(assetId)) {
                assets.put(assetId, Reply.map("coinType", wa.get("coinType").getAsInt(), "walletAddr", address, "assetId", assetId));
                added = true;
            }
        }
        if (!added) {
            throw new Fail("ADDRESS_ALREADY_IMPORTED", "The addresses were imported already");
        }
        return Reply.map("retMsg", "success");
    }

    /** The address the wallet imported for the asset, or null. */
    public String walletAddress(String walletId, String assetId) {
        Map<String, Object> wa = wallets.getOrDefault(walletId, Map.of()).get(assetId);
        return wa == null ? null : (String) wa.get("walletAddr");
    }
}
