// Part of the stand-in for the app's servers (stubs/server): the private chain's node (JSON-RPC).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.bitcoinj.core.Address;
import org.bitcoinj.core.Coin;
import org.bitcoinj.core.ECKey;
import org.bitcoinj.core.NetworkParameters;
import org.bitcoinj.core.Sha256Hash;
import org.bitcoinj.core.Transaction;
import org.bitcoinj.core.TransactionInput;
import org.bitcoinj.core.TransactionOutput;
import org.bitcoinj.core.Utils;
import org.bitcoinj.crypto.TransactionSignature;
import org.bitcoinj.params.MainNetParams;
import org.bitcoinj.script.Script;
import org.bitcoinj.script.ScriptBuilder;
import org.bitcoinj.script.ScriptChunk;
import org.bitcoinj.script.ScriptOpCodes;

/**
 * POST /jsonrpc, MultiChain-style: Bitcoin transactions whose outputs carry an asset quantity
 * after the pay-to-pubkey-hash part ("asset qty" pushed, then OP_DROP). It keeps every raw
 * transaction and the unspent outputs; createrawsendfrom builds an unsigned transaction from the
 * sender's unspent outputs, and sendrawtransaction (or accept, for the REST host) checks each
 * input's signature against the spent output's script before it moves the quantities.
 */
public final class UtxoNode {
    static final NetworkParameters PARAMS = MainNetParams.get();
    /** The chain's issuer, named as the sender of issued coins. */
    static final String ISSUER = ECKey.fromPrivate(Sha256Hash.of("stand-in issuer".getBytes(StandardCharsets.UTF_8)).getBytes())
            .toAddress(PARAMS).toBase58();

    /** One unspent output. */
    private static final class Utxo {
        String txid;
        int vout;
        String address;
        String asset;
        BigDecimal qty;
    }

    /** A transaction as an address's history lists it. */
    private static final class Entry {
        String txid;
        long time;
        Map<String, BigDecimal> balance = new LinkedHashMap<>();
        Set<String> addresses = new HashSet<>();
    }

    private final String auth;
    private final Map<String, String> rawTx = new LinkedHashMap<>();
    private final Map<String, Utxo> unspent = new LinkedHashMap<>();
    private final Set<String> imported = new HashSet<>();
    private final Map<String, List<Entry>> history = new LinkedHashMap<>();

    public UtxoNode(String auth) {
        this.auth = auth;
    }

    /** The Authorization header the app sends to the node, from the app's settings file. */
    static String auth(java.nio.file.Path settings) throws java.io.IOException {
        java.util.Properties p = new java.util.Properties();
        try (java.io.Reader r = java.nio.file.Files.newBufferedReader(settings)) {
            p.load(r);
        }
        return p.getProperty("getPrivateChainRpcAuth");
    }

    public void routes(Router r) {
        // Test surface: coins issued to an address, as the chain's issuer would.
        r.raw("POST", "/standin/chain/issue", c -> Reply.map("txid",
                issue(c.need("address"), c.need("asset"), new BigDecimal(c.need("qty")))));
    }

    /** Answers a JSON-RPC call (POST /jsonrpc, through ChainNode) about the local wallets' addresses. */
    Object rpc(Call c) {
        JsonObject req = JsonParser.parseString(c.bodyText()).getAsJsonObject();
        String method = req.get("method").getAsString();
        JsonArray p = req.has("params") ? req.getAsJsonArray("params") : new JsonArray();
        try {
            if (auth != null && !auth.equals(c.header("Authorization"))) {
                throw new RpcFail(-1, "unauthorized");
            }
            // The id here is the count of stored transactions as a string, and an error reply
            // gives null; JSON-RPC answers echo the id of the request instead.
            return Reply.map("result", call(method, p), "error", null, "id", String.valueOf(rawTx.size()));
        } catch (RpcFail f) {
            c.status = 500;
            return Reply.map("result", null, "error", Reply.map("code", f.code, "message", f.getMessage()), "id", null);
        }
    }

    private Object call(String method, JsonArray p) {
        switch (method) {
            case "importaddress":
                for (JsonElement a : p.get(0).isJsonArray() ? p.get(0).getAsJsonArray() : single(p.get(0))) {
                    address(a.getAsString());
                    imported.add(a.getAsString());
                }
                return null;
            case "validateaddress":
                return Reply.map("isvalid", isValid(p.get(0).getAsString()), "address", p.get(0).getAsString());
            case "getaddressbalances":
                return balances(p.get(0).getAsString());
            case "listassets":
                return listAssets();
            case "listaddresstransactions":
                return transactions(p.get(0).getAsString(), p.size() > 1 ? p.get(1).getAsInt() : 10);
            case "getrawtransaction": {
                String hex = rawTx.get(p.get(0).getAsString());
                if (hex == null) {
                    throw new RpcFail(-5, "No information available about transaction");
                }
                return hex;
            }
            case "createrawsendfrom": {
                Map.Entry<String, JsonElement> to = p.get(1).getAsJsonObject().entrySet().iterator().next();
                Map.Entry<String, JsonElement> amount = to.getValue().getAsJsonObject().entrySet().iterator().next();
                return createRawSendFrom(p.get(0).getAsString(), to.getKey(), amount.getKey(), amount.getValue().getAsBigDecimal());
            }
            case "sendrawtransaction":
                // The transaction is recorded and its outputs become spendable at once, with no
                // mempool or block step as on a real node.
                return accept(p.get(0).getAsString());
            default:
                throw new RpcFail(-32601, "Method not found");
        }
    }

    private static JsonArray single(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    public boolean isValid(String address) {
        try {
            address(address);
            return true;
        } catch (RpcFail f) {
            return false;
        }
    }

    private static Address address(String address) {
        try {
            return Address.fromBase58(PARAMS, address);
        } catch (RuntimeException e) {
            throw new RpcFail(-5, "Invalid address: " + address);
        }
    }

    public BigDecimal balance(String address, String asset) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Utxo u : unspent.values()) {
            if (u.address.equals(address) && u.asset.equals(asset)) {
                sum = sum.add(u.qty);
            }
        }
        return sum;
    }

    private List<Object> balances(String address) {
        address(address);
        Map<String, BigDecimal> sums = new LinkedHashMap<>();
        for (Utxo u : unspent.values()) {
            if (u.address.equals(address)) {
                sums.merge(u.asset, u.qty, BigDecimal::add);
            }
        }
        List<Object> out = new ArrayList<>();
        // The assetref field repeats the asset's name, whereas MultiChain gives each asset a
        // numeric reference made from its issuing block and position.
        sums.forEach((asset, qty) -> out.add(Reply.map("name", asset, "assetref", asset, "qty", qty.toPlainString())));
        return out;
    }

    private List<Object> listAssets() {
        Map<String, BigDecimal> issued = new LinkedHashMap<>();
        for (Utxo u : unspent.values()) {
            issued.merge(u.asset, u.qty, BigDecimal::add);
        }
        List<Object> out = new ArrayList<>();
        issued.forEach((asset, qty) -> out.add(Reply.map("name", asset, "issueqty", qty.toPlainString())));
        return out;
    }

    /** The address's transactions, newest last, at most count. */
    private List<Object> transactions(String address, int count) {
        address(address);
        List<Entry> all = history.getOrDefault(address, List.of());
        List<Object> out = new ArrayList<>();
        for (Entry e : all.subList(Math.max(0, all.size() - count), all.size())) {
            List<Object> assets = new ArrayList<>();
            e.balance.forEach((asset, qty) -> assets.add(Reply.map("name", asset, "qty", qty)));
            // Every transaction is reported with exactly 1 confirmation, and timereceived repeats
            // time; a real MultiChain node reports how many blocks deep the transaction is.
            out.add(Reply.map("txid", e.txid, "time", e.time, "timereceived", e.time, "confirmations", 1,
                    "balance", Reply.map("assets", assets), "myaddresses", List.of(address), "addresses", new ArrayList<>(e.addresses)));
        }
        return out;
    }

    /** The output script: pay-to-pubkey-hash, then the asset and quantity pushed and dropped. */
    private static Script outputScript(String address, String asset, BigDecimal qty) {
        return new ScriptBuilder(ScriptBuilder.createOutputScript(address(address)))
                .data((asset + " " + qty.toPlainString()).getBytes(StandardCharsets.UTF_8))
                .op(ScriptOpCodes.OP_DROP).build();
    }

    /** New coins of an asset for an address, in a transaction without a spent output. */
    public String issue(String address, String asset, BigDecimal qty) {
        Transaction tx = new Transaction(PARAMS);
        tx.addInput(new TransactionInput(PARAMS, tx, ("issue " + rawTx.size()).getBytes(StandardCharsets.UTF_8)));
        tx.addOutput(Coin.ZERO, outputScript(address, asset, qty));
        return record(tx, List.of());
    }

    private String createRawSendFrom(String from, String to, String asset, BigDecimal qty) {
        address(to);
        Transaction tx = new Transaction(PARAMS);
        BigDecimal gathered = BigDecimal.ZERO;
        for (Utxo u : unspent.values()) {
            if (gathered.compareTo(qty) >= 0) {
                break;
            }
            if (u.address.equals(from) && u.asset.equals(asset)) {
                tx.addInput(Sha256Hash.wrap(u.txid), u.vout, new Script(new byte[0]));
                gathered = gathered.add(u.qty);
            }
        }
        if (gathered.compareTo(qty) < 0) {
            throw new RpcFail(-6, "Insufficient funds");
        }
        tx.addOutput(Coin.ZERO, outputScript(to, asset, qty));
        if (gathered.compareTo(qty) > 0) {
            tx.addOutput(Coin.ZERO, outputScript(from, asset, gathered.subtract(qty)));
        }
        return Utils.HEX.encode(tx.bitcoinSerialize());
    }

    /**
     * Checks a signed transaction (each input spends an unspent output and is signed by the key of
     * its address, and each asset's quantity out equals the quantity in) and records it.
     */
    public String accept(String hex) {
        Transaction tx = decode(hex);
        List<Utxo> spent = new ArrayList<>();
        Map<String, BigDecimal> in = new LinkedHashMap<>();
        for (int i = 0; i < tx.getInputs().size(); i++) {
            TransactionInput input = tx.getInput(i);
            Utxo u = unspent.get(input.getOutpoint().getHash() + ":" + input.getOutpoint().getIndex());
            if (u == null || spent.contains(u)) {
                throw new RpcFail(-25, "Missing inputs");
            }
            checkSignature(tx, i, u);
            spent.add(u);
            in.merge(u.asset, u.qty, BigDecimal::add);
        }
        Map<String, BigDecimal> out = new LinkedHashMap<>();
        for (TransactionOutput o : tx.getOutputs()) {
            String[] aq = assetOf(o.getScriptPubKey());
            out.merge(aq[0], new BigDecimal(aq[1]), BigDecimal::add);
        }
        in.replaceAll((k, v) -> v.stripTrailingZeros());
        out.replaceAll((k, v) -> v.stripTrailingZeros());
        if (spent.isEmpty() || !in.equals(out)) {
            throw new RpcFail(-26, "The asset quantities in and out do not match");
        }
        return record(tx, spent);
    }

    private static Transaction decode(String hex) {
        try {
            return new Transaction(PARAMS, Utils.HEX.decode(hex));
        } catch (RuntimeException e) {
            throw new RpcFail(-22, "TX decode failed");
        }
    }

    /** The quantity of the asset that a transaction (raw hex) pays to the address. */
    public BigDecimal paid(String hex, String address, String asset) {
        BigDecimal sum = BigDecimal.ZERO;
        for (TransactionOutput o : decode(hex).getOutputs()) {
            String[] aq = assetOf(o.getScriptPubKey());
            if (aq[0].equals(asset) && addressOf(o.getScriptPubKey()).equals(address)) {
                sum = sum.add(new BigDecimal(aq[1]));
            }
        }
        return sum;
    }

    /** The pay-to-pubkey-hash part's address: OP_DUP OP_HASH160 <hash> ... */
    private static String addressOf(Script script) {
        return new Address(PARAMS, script.getChunks().get(2).data).toBase58();
    }

    private void checkSignature(Transaction tx, int i, Utxo u) {
        byte[] spentScript = Utils.HEX.decode(rawTxOutputScript(u));
        try {
            List<ScriptChunk> sig = tx.getInput(i).getScriptSig().getChunks();
            TransactionSignature signature = TransactionSignature.decodeFromBitcoin(sig.get(0).data, true, false);
            ECKey key = ECKey.fromPublicOnly(sig.get(1).data);
            Sha256Hash hash = tx.hashForSignature(i, spentScript, Transaction.SigHash.ALL, false);
            if (!key.toAddress(PARAMS).toBase58().equals(u.address) || !key.verify(hash, signature)) {
                throw new RpcFail(-26, "mandatory-script-verify-flag-failed (Signature does not match)");
            }
        } catch (RpcFail f) {
            throw f;
        } catch (Exception e) {
            throw new RpcFail(-26, "mandatory-script-verify-flag-failed (Operation not valid with the current stack size)");
        }
    }

    private String rawTxOutputScript(Utxo u) {
        Transaction prev = new Transaction(PARAMS, Utils.HEX.decode(rawTx.get(u.txid)));
        return Utils.HEX.encode(prev.getOutput(u.vout).getScriptBytes());
    }

    private static String[] assetOf(Script script) {
        List<ScriptChunk> chunks = script.getChunks();
        return new String(chunks.get(chunks.size() - 2).data, StandardCharsets.UTF_8).split(" ");
    }

    private String record(Transaction tx, List<Utxo> spent) {
        String txid = tx.getHashAsString();
        rawTx.put(txid, Utils.HEX.encode(tx.bitcoinSerialize()));
        Map<String, Entry> touched = new LinkedHashMap<>();
        for (Utxo u : spent) {
            unspent.remove(u.txid + ":" + u.vout);
            entry(touched, u.address, txid).balance.merge(u.asset, u.qty.negate(), BigDecimal::add);
        }
        for (int i = 0; i < tx.getOutputs().size(); i++) {
            Script script = tx.getOutput(i).getScriptPubKey();
            String[] aq = assetOf(script);
            Utxo u = new Utxo();
            u.txid = txid;
            u.vout = i;
            u.address = addressOf(script);
            u.asset = aq[0];
            u.qty = new BigDecimal(aq[1]);
            unspent.put(txid + ":" + i, u);
            entry(touched, u.address, txid).balance.merge(u.asset, u.qty, BigDecimal::add);
        }
        for (Entry e : touched.values()) {
            e.addresses.addAll(touched.keySet());
            if (spent.isEmpty()) {
                e.addresses.add(ISSUER);
            }
        }
        touched.forEach((address, e) -> {
            e.addresses.remove(address);
            history.computeIfAbsent(address, k -> new ArrayList<>()).add(e);
        });
        System.out.println("CHAIN tx " + txid + " " + touched.keySet());
        return txid;
    }

    private static Entry entry(Map<String, Entry> touched, String address, String txid) {
        return touched.computeIfAbsent(address, a -> {
            Entry e = new Entry();
            e.txid = txid;
            e.time = System.currentTimeMillis() / 1000;
            return e;
        });
    }

    /** A node error: answered with HTTP 500 and {error: {code, message}}. */
    static final class RpcFail extends RuntimeException {
        final int code;

        RpcFail(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
