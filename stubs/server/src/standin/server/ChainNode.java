// Part of the stand-in for the app's servers (stubs/server): the private chain node's JSON-RPC.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.List;

/**
 * POST /jsonrpc: the MultiChain-style node, {method, params} in and {result, error, id} out, an
 * error with HTTP 500 as the node does: importaddress, validateaddress, getaddressbalances and
 * listaddresstransactions over the addresses the server holds for its users (Chain); every other
 * call, about the addresses of the wallets kept on the device, goes to the UTXO node.
 */
public final class ChainNode {
    private final State state;
    private final UtxoNode local;

    public ChainNode(State state, UtxoNode local) {
        this.state = state;
        this.local = local;
    }

    public void routes(Router r) {
        r.raw("POST", "/jsonrpc", this::rpc);
    }

    private Object rpc(Call c) {
        JsonObject req = JsonParser.parseString(c.bodyText()).getAsJsonObject();
        String method = req.get("method").getAsString();
        JsonArray params = req.has("params") ? req.getAsJsonArray("params") : new JsonArray();
        if (params.isEmpty() || !held(params.get(0))) {
            return local.rpc(c);
        }
        Object result;
        try {
            switch (method) {
                case "importaddress":
                    result = importAddress(params.get(0));
                    break;
                case "validateaddress":
                    result = validate(params.get(0).getAsString());
                    break;
                case "getaddressbalances":
                    result = balances(watched(params.get(0).getAsString()));
                    break;
                case "listaddresstransactions":
                    result = transactions(watched(params.get(0).getAsString()),
                            params.size() > 1 ? params.get(1).getAsInt() : 10, params.size() > 2 ? params.get(2).getAsInt() : 0);
                    break;
                default:
                    throw new Reply.Fail(-32601, "Method not found");
            }
        } catch (Reply.Fail f) {
            c.status = 500;
            return Reply.map("result", null, "error", Reply.map("code", f.code, "message", f.getMessage()), "id", req.get("id"));
        }
        return Reply.map("result", result, "error", null, "id", req.get("id"));
    }

    /** Whether the address, or every one of a list, is one the server holds for a user. */
    private boolean held(JsonElement addresses) {
        for (JsonElement a : addresses.isJsonArray() ? addresses.getAsJsonArray() : List.of(addresses)) {
            if (!a.isJsonPrimitive() || state.chain.owner(a.getAsString()) == null) {
                return false;
            }
        }
        return true;
    }

    /** One address or a list of them; all must be well formed, else none is watched. */
    private Object importAddress(JsonElement addresses) {
        List<String> list = new ArrayList<>();
        for (JsonElement a : addresses.isJsonArray() ? addresses.getAsJsonArray() : List.of(addresses)) {
            if (!Chain.wellFormed(a.getAsString())) {
                throw new Reply.Fail(-5, "Invalid address: " + a.getAsString());
            }
            list.add(a.getAsString());
        }
        list.forEach(state.chain::watch);
        return null;
    }

    private Object validate(String address) {
        if (!Chain.wellFormed(address)) {
            return Reply.map("isvalid", false);
        }
        return Reply.map("isvalid", true, "address", address, "ismine", false, "iswatchonly", state.chain.watches(address));
    }

    private String watched(String address) {
        if (!Chain.wellFormed(address)) {
            throw new Reply.Fail(-5, "Invalid address: " + address);
        }
        if (!state.chain.watches(address)) {
            throw new Reply.Fail(-4, "Address not watched, import it first: " + address);
        }
        return address;
    }

    private Object balances(String address) {
        Chain.Owner owner = state.chain.owner(address);
        if (owner == null) {
            return List.of();
        }
        return List.of(Reply.map("name", owner.coin, "assetref", "", "qty", state.ledger.balance(owner.uid, owner.coin)));
    }

    /** The count newest transactions after skipping the skip newest, oldest first as the node lists them. */
    private Object transactions(String address, int count, int skip) {
        List<Chain.Tx> txs = state.chain.transactions(address);
        List<Object> list = new ArrayList<>();
        for (Chain.Tx tx : txs.subList(Math.min(skip, txs.size()), Math.min(skip + count, txs.size()))) {
            boolean sent = tx.from.equals(address);
            Object asset = Reply.map("name", tx.coin, "assetref", "", "qty", sent ? tx.qty.negate() : tx.qty);
            list.add(0, Reply.map("balance", Reply.map("amount", 0, "assets", List.of(asset)),
                    "myaddresses", List.of(address), "addresses", List.of(sent ? tx.to : tx.from),
                    "confirmations", 1, "txid", tx.txid, "valid", true, "time", tx.time, "timereceived", tx.time));
        }
        return list;
    }
}
