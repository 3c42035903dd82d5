// Part of the stand-in for the app's servers (stubs/server): the least of other areas' routes that the deposit, withdraw and exchange tests need.
package standin.server;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in, until their own classes are merged, for routes of other areas, registered after
 * every area so that theirs win: the coin list with the user's balances, coin prices and fiat
 * rates that the Home tab caches (Coins.java: GET /crypto/v1/crypto, /crypto/v1/crypto/price,
 * /crypto/v1/currency), and, for tests, POST /standin/user?mobile=&identity=&paymentPassword=&email=,
 * which sets a user's identity check status (as a reviewer would), payment password and bound e-mail.
 */
public final class OtherAreasMinimum {
    /** {code, name, USD price, withdraw}. */
    private static final String[][] COINS = {
            {"BTC", "Bitcoin", "30000", "allow"},
            {"ETH", "Ethereum", "2000", "allow"},
            {"USDT", "Tether USD", "1", "allow"},
            {"HT", "Hunter Token", "2", "deny"},
    };

    private final State state;

    public OtherAreasMinimum(State state) {
        this.state = state;
    }

    public void routes(Router r) {
        r.api("GET", "/crypto/v1/crypto", true, this::coins);
        r.api("GET", "/crypto/v1/crypto/price", false, c -> prices());
        r.api("GET", "/crypto/v1/currency", false,
                c -> List.of(Reply.map("code", "CNY", "price", "7.2"), Reply.map("code", "HKD", "price", "7.8")));
        r.raw("POST", "/standin/user", this::user);
    }

    private Object coins(Call c) {
        List<Object> list = new ArrayList<>();
        for (String[] coin : COINS) {
            list.add(Reply.map("icon", "", "code", coin[0], "name", coin[1], "visible", "visible", "address", "",
                    "deposit", "allow", "withdraw", coin[3], "type", "fungible", "contract", "", "description", coin[1],
                    "amount", state.ledger.balance(c.user.uid, coin[0]).doubleValue(), "price", 0));
        }
        return list;
    }

    private Object prices() {
        List<Object> list = new ArrayList<>();
        for (String[] coin : COINS) {
            list.add(Reply.map("crypto", coin[0], "currency", "USD", "buyingPrice", coin[2], "sellingPrice", coin[2]));
        }
        return list;
    }

    private Object user(Call c) {
        State.User u = state.users.get(c.param("mobile", ""));
        if (u == null) {
            c.status = 404;
            return Reply.map("error", "no such user");
        }
        u.identityStatus = c.param("identity", u.identityStatus);
        u.paymentPassword = c.param("paymentPassword", u.paymentPassword);
        u.email = c.param("email", u.email);
        return Reply.map("identity", u.identityStatus, "paymentPassword", u.paymentPassword != null);
    }
}
