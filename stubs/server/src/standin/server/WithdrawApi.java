// Part of the stand-in for the app's servers (stubs/server): withdrawals on the app REST host.
package standin.server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Withdrawals to outside addresses: per coin and chain a fee (charge) and limits, the withdrawal
 * itself (checked with the SMS code, and the e-mail code when an e-mail is bound, both of kind
 * "user8" from /user/v1/user/captcha) and each user's withdrawal history. The quantity leaves the
 * balance; the fee is taken from it, so the address receives quantity minus charge, as the app
 * shows. The older screens name the device wallet instead of the session (walletId, with
 * chainType, chargeQuantity and captcha for chain, charge and verifyCode): the account is the one
 * the wallet is bound to, and the code is one from GET /crypto/v1/withdraw/captcha {walletId},
 * sent to the account's mobile as the same kind.
 */
public final class WithdrawApi {
    public static final int BAD_ADDRESS = 20100031;
    public static final int OUT_OF_LIMITS = 20100032;
    public static final int FEE_CHANGED = 20100033;

    /**
     * {coin, chain, charge, decimals, minimum, maximum}. Only the chains whose addresses the app can
     * check: it checks every USDT address as an ERC20 one, so USDT leaves on ERC20 alone.
     */
    private static final String[][] CONFIG = {
            {"BTC", "BTC", "0.0005", "8", "0.001", "10"},
            {"ETH", "ERC20", "0.005", "8", "0.01", "100"},
            {"USDT", "ERC20", "5", "6", "10", "100000"},
    };

    private final State state;
    private final History withdrawals = new History();

    public WithdrawApi(State state) {
        this.state = state;
    }

    public void routes(Router r) {
        r.api("GET", "/crypto/v1/crypto/withdraw/config", true, this::config);
        r.api("GET", "/crypto/v1/withdraw/captcha", false, c -> {
            state.issueCode(state.walletUser(c.need("walletId")).mobile, "user8");
            return null;
        });
        r.api("POST", "/crypto/v1/withdraw", false, this::withdraw);
        r.api("GET", "/crypto/v1/crypto/withdraw/history", true, c -> withdrawals.page(c.user.uid, c));
    }

    private Object config(Call c) {
        String coin = c.need("crypto");
        List<Object> list = new ArrayList<>();
        for (String[] w : CONFIG) {
            if (w[0].equals(coin)) {
                list.add(Reply.map("crypto", w[0], "chain", w[1], "charge", new BigDecimal(w[2]),
                        "decimals", Integer.parseInt(w[3]), "quantityLimitMinimum", new BigDecimal(w[4]),
                        "quantityLimitMaximum", new BigDecimal(w[5]),
                        "description", "Fee " + w[2] + " " + coin + ", taken from the amount.<br>Minimum received "
                                + w[4] + " " + coin + ", maximum withdrawal " + w[5] + " " + coin + "."));
            }
        }
        return list;
    }

    private Object withdraw(Call c) {
        boolean older = c.param("walletId") != null;
        c.user = older ? state.walletUser(c.param("walletId")) : state.sessionUser(c.header("Authorization"));
        if (c.user == null) {
            throw new Reply.Fail(Reply.NOT_LOGGED_IN, "please log in");
        }
        String coin = c.need("crypto");
        String chain = c.need(older ? "chainType" : "chain");
        String[] w = null;
        for (String[] each : CONFIG) {
            w = each[0].equals(coin) && each[1].equals(chain) ? each : w;
        }
        if (w == null) {
            throw new Reply.Fail(Reply.PARAMS_ERROR, coin + " can't be withdrawn on " + chain);
        }
        String address = c.need("address");
        if (!Chains.valid(chain, address)) {
            throw new Reply.Fail(BAD_ADDRESS, "This is not a " + chain + " address");
        }
        BigDecimal charge = new BigDecimal(w[2]);
        if (new BigDecimal(c.need(older ? "chargeQuantity" : "charge")).compareTo(charge) != 0) {
            throw new Reply.Fail(FEE_CHANGED, "The fee is now " + w[2] + " " + coin + ", please try again");
        }
        BigDecimal quantity = new BigDecimal(c.need("quantity"));
        if (quantity.scale() > Integer.parseInt(w[3]) || quantity.compareTo(new BigDecimal(w[4]).add(charge)) < 0
                || quantity.compareTo(new BigDecimal(w[5])) > 0) {
            throw new Reply.Fail(OUT_OF_LIMITS, "Withdraw between " + new BigDecimal(w[4]).add(charge).toPlainString()
                    + " and " + w[5] + " " + coin + ", with at most " + w[3] + " decimals");
        }
        state.checkCode(c.user.mobile, "user8", c.need(older ? "captcha" : "verifyCode"));
        if (!older && !c.user.email.isEmpty()) {
            state.checkCode(c.user.email, "user8", c.need("emailVerifyCode"));
        }
        state.ledger.debit(c.user.uid, coin, quantity);
        withdrawals.add(c.user.uid, Reply.map("crypto", coin, "chain", chain, "address", address,
                "quantity", quantity, "charge", charge, "chainHash", Chains.newTxHash(chain), "status", "succeed",
                "createdTime", System.currentTimeMillis() / 1000));
        return null;
    }
}
