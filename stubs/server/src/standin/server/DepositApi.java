// Part of the stand-in for the app's servers (stubs/server): deposits on the app REST host.
package standin.server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The chains each coin is deposited on, one address per user, coin and chain (made when the user
 * first asks for it), and the deposits seen arriving at those addresses. POST
 * /standin/deposit?address=&quantity= is the chain: coins arriving at a deposit address, credited
 * to its owner and put in the owner's deposit history.
 */
public final class DepositApi {
    private static final Map<String, List<String>> CHAINS = Map.of(
            "BTC", List.of("BTC"), "ETH", List.of("ERC20"), "USDT", List.of("ERC20", "TRC20"), "HT", List.of("ERC20"));

    private final State state;
    /** "uid coin chain" to the address. */
    private final Map<String, String> addresses = new HashMap<>();
    /** An address to {uid, coin, chain}. */
    private final Map<String, String[]> owners = new HashMap<>();
    private final History deposits = new History();

    public DepositApi(State state) {
        this.state = state;
    }

    public void routes(Router r) {
        r.api("GET", "/crypto/v1/crypto/deposit/config", true, this::config);
        r.api("GET", "/crypto/v1/crypto/deposit/address", true, this::address);
        r.api("GET", "/crypto/v1/crypto/deposit/history", true, c -> deposits.page(c.user.uid, c));
        r.raw("POST", "/standin/deposit", this::arrive);
    }

    /** The coin's chains, each with the user's address on it (null until asked for) and a tip. */
    private Object config(Call c) {
        String coin = c.need("crypto");
        List<Object> list = new ArrayList<>();
        for (String chain : CHAINS.getOrDefault(coin, List.of())) {
            list.add(Reply.map("chain", chain, "address", addresses.get(c.user.uid + " " + coin + " " + chain),
                    "description", "Send only " + coin + " on the " + chain + " network to this address."
                            + "<br>Coins sent on another network are lost."));
        }
        return list;
    }

    private Object address(Call c) {
        String coin = c.need("crypto");
        String chain = c.need("chain");
        if (!CHAINS.getOrDefault(coin, List.of()).contains(chain)) {
            throw new Reply.Fail(Reply.PARAMS_ERROR, coin + " can't be deposited on " + chain);
        }
        String address = addresses.computeIfAbsent(c.user.uid + " " + coin + " " + chain, k -> Chains.newAddress(chain));
        owners.put(address, new String[] {c.user.uid, coin, chain});
        return Reply.map("address", address);
    }

    private Object arrive(Call c) {
        String[] owner = owners.get(c.param("address", ""));
        if (owner == null) {
            c.status = 404;
            return Reply.map("error", "not a deposit address");
        }
        BigDecimal quantity = new BigDecimal(c.param("quantity", "0"));
        state.ledger.credit(owner[0], owner[1], quantity);
        deposits.add(owner[0], Reply.map("crypto", owner[1], "chain", owner[2], "address", c.param("address"),
                "quantity", quantity, "chainHash", Chains.newTxHash(owner[2]), "status", "succeed",
                "createdTime", System.currentTimeMillis() / 1000));
        return Reply.map("coin", owner[1], "balance", state.ledger.balance(owner[0], owner[1]).toPlainString());
    }
}
