// Part of the stand-in for the app's servers (stubs/server): the outside slider-captcha service and the SMS/mail gateway's inbox.
package standin.server;

/**
 * GET /captcha/ticket: the slider-captcha sign-in service that the app's captcha page asks for a
 * pass, {ticket, randstr}, which the app REST host then checks once. GET /standin/codes?target=:
 * the last code the SMS or mail gateway delivered to a mobile ("number(area code)") or e-mail.
 * POST /standin/session?mobile=&password=: a signed-in session for tests and tries, the user made
 * with that password when new (as registering would). POST /standin/credit?mobile=&coin=&amount=:
 * coins arriving for that user from outside (a deposit seen on chain).
 * POST /standin/email?mobile=&email=: binds an e-mail to the user.
 */
public final class CaptchaService {
    private final State state;

    public CaptchaService(State state) {
        this.state = state;
    }

    public void routes(Router r) {
        r.raw("GET", "/captcha/ticket", this::ticket);
        r.raw("GET", "/standin/codes", this::lastCode);
        r.raw("POST", "/standin/session", this::session);
        r.raw("POST", "/standin/credit", this::credit);
        r.raw("POST", "/standin/email", this::email);
    }

    private Object ticket(Call c) {
        // The captcha page is a local file, so its request comes from another origin.
        c.replyHeaders.set("Access-Control-Allow-Origin", "*");
        String[] t = state.newTicket();
        return Reply.map("ticket", t[0], "randstr", t[1]);
    }

    private Object lastCode(Call c) {
        String target = c.param("target", "");
        String code = state.lastCode(target);
        if (code == null) {
            c.status = 404;
        }
        return Reply.map("target", target, "code", code);
    }

    private Object session(Call c) {
        String mobile = c.param("mobile", "");
        State.User u = state.users.get(mobile);
        if (u == null) {
            u = state.addUser(mobile, c.param("password", ""));
        }
        return Reply.map("sessionToken", state.newSession(u), "uid", u.uid);
    }

    private Object credit(Call c) {
        State.User u = state.mobileUser(c);
        state.ledger.credit(u.uid, c.param("coin", ""), new java.math.BigDecimal(c.param("amount", "0")));
        return Reply.map("coin", c.param("coin", ""), "balance", state.ledger.balance(u.uid, c.param("coin", "")).toPlainString());
    }

    private Object email(Call c) {
        State.User u = state.mobileUser(c);
        u.email = c.need("email");
        return Reply.map("email", u.email);
    }
}
