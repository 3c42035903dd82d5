// Part of the stand-in for the app's servers (stubs/server): receive addresses and transfers between users on the app REST host.
package standin.server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * GET /user/v1/crypto/address: the user's address for a coin, made on first ask. POST
 * /crypto/v1/transfer: sends coins to an address on the chain, after the payment password. GET
 * /user/v1/crypto/transfer/history: the transfers of one coin of a user (walletCode = uid).
 * Test-only, what other screens or the staff set: POST /standin/payment-password?mobile=&password=,
 * POST /standin/identity?mobile=&status= (pending, succeed or failed), and POST
 * /standin/address?mobile=&crypto=: the user's address as the receive page makes it.
 */
public final class TransferApi {
    public static final int NO_PAYMENT_PASSWORD = 20100011;
    public static final int WRONG_PAYMENT_PASSWORD = 20100012;
    public static final int NOT_ON_CHAIN = 20100013;
    public static final int OTHER_COIN = 20100014;

    private final State state;

    public TransferApi(State state) {
        this.state = state;
    }

    public void routes(Router r) {
        r.api("GET", "/user/v1/crypto/address", true, this::address);
        r.api("POST", "/crypto/v1/transfer", true, this::transfer);
        r.api("GET", "/user/v1/crypto/transfer/history", false, this::history);
        r.raw("POST", "/standin/payment-password", c -> {
            state.mobileUser(c).paymentPassword = c.need("password");
            return Reply.map("paymentPassword", "set");
        });
        r.raw("POST", "/standin/address", c -> Reply.map("address", state.chain.addressFor(state.mobileUser(c).uid, coin(c))));
        r.raw("POST", "/standin/identity", c -> {
            state.mobileUser(c).identityStatus = c.need("status");
            return Reply.map("identity", c.param("status"));
        });
    }

    /** Checks the RSA-encrypted payment password of the request against the user's. */
    public static void checkPaymentPassword(State state, State.User u, String encrypted) {
        if (u.paymentPassword == null) {
            throw new Reply.Fail(NO_PAYMENT_PASSWORD, "Please set a payment password first");
        }
        if (!u.paymentPassword.equals(state.secrets.password(encrypted))) {
            throw new Reply.Fail(WRONG_PAYMENT_PASSWORD, "Wrong payment password");
        }
    }

    /** A coin of the catalogue, from the parameter crypto. */
    public static String coin(Call c) {
        String coin = c.need("crypto");
        if (!Coins.known(coin)) {
            throw new Reply.Fail(Reply.PARAMS_ERROR, "unknown crypto " + coin);
        }
        return coin;
    }

    private Object address(Call c) {
        return Reply.map("address", state.chain.addressFor(c.user.uid, coin(c)));
    }

    private Object transfer(Call c) {
        String coin = coin(c);
        String address = c.need("address");
        BigDecimal quantity;
        try {
            quantity = new BigDecimal(c.need("quantity"));
        } catch (NumberFormatException e) {
            throw new Reply.Fail(Reply.PARAMS_ERROR, "quantity is not a number");
        }
        if (quantity.signum() <= 0) {
            throw new Reply.Fail(Reply.PARAMS_ERROR, "quantity must be above 0");
        }
        checkPaymentPassword(state, c.user, c.need("password"));
        Chain.Owner to = state.chain.owner(address);
        if (to == null) {
            throw new Reply.Fail(NOT_ON_CHAIN, "No wallet on the chain has this address");
        }
        if (!to.coin.equals(coin)) {
            throw new Reply.Fail(OTHER_COIN, "This address takes " + to.coin + ", not " + coin);
        }
        state.chain.transfer(c.user.uid, address, coin, quantity);
        return null;
    }

    private Object history(Call c) {
        String coin = coin(c);
        String address = state.chain.address(c.need("walletCode"), coin);
        int pageNo = Integer.parseInt(c.param("pageNo", "0"));
        int pageSize = Integer.parseInt(c.param("pageSize", "100"));
        List<Chain.Tx> txs = address == null ? List.of() : state.chain.transactions(address);
        List<Object> page = new ArrayList<>();
        for (Chain.Tx tx : txs.subList(Math.min(pageNo * pageSize, txs.size()), Math.min((pageNo + 1) * pageSize, txs.size()))) {
            boolean out = tx.from.equals(address);
            page.add(Reply.map("crypto", coin, "quantity", tx.qty.toPlainString(), "type", out ? "out" : "in",
                    "status", "succeed", "chainTxnHash", tx.txid, "transferAddress", out ? tx.to : tx.from,
                    "confirmedTime", tx.time, "createdTime", tx.time));
        }
        return new Reply(Reply.OK, "success", txs.size(), page);
    }
}
