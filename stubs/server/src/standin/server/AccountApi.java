// Part of the stand-in for the app's servers (stubs/server): accounts on the app REST host.
package standin.server;

/**
 * Sign-up, sign-in, password reset, the user's info, and the SMS/e-mail codes these ask for.
 * Codes of /user/v1/captcha have kind "captcha" + type (2 sign-up, 3 password reset); codes of
 * /user/v1/user/captcha have kind "user" + subType, for the areas that check them.
 */
public final class AccountApi {
    private final State state;

    public AccountApi(State state) {
        this.state = state;
    }

    public void routes(Router r) {
        r.api("POST", "/user/v1/captcha", false, this::captcha);
        r.api("POST", "/user/v1/register", false, this::register);
        r.api("POST", "/user/v1/login", false, this::login);
        r.api("POST", "/user/v1/password", false, this::resetPassword);
        r.api("GET", "/user/v1/user/info", true, this::userInfo);
        r.api("POST", "/user/v1/user/captcha", true, this::userCaptcha);
    }

    private Object captcha(Call c) {
        String type = c.need("type");
        String mobile = c.need("mobile");
        state.checkTicket(c.param("ticket"), c.param("randStr"));
        boolean known = state.users.containsKey(mobile);
        if ("2".equals(type) && known) {
            throw new Reply.Fail(Reply.MOBILE_TAKEN, "This mobile number is already registered");
        }
        if ("3".equals(type) && !known) {
            throw new Reply.Fail(Reply.NO_ACCOUNT, "No account has this mobile number");
        }
        if (!"2".equals(type) && !"3".equals(type)) {
            throw new Reply.Fail(Reply.PARAMS_ERROR, "unknown type " + type);
        }
        state.issueCode(mobile, "captcha" + type);
        return null;
    }

    private Object register(Call c) {
        String mobile = c.need("mobile");
        String password = state.secrets.password(c.need("password"));
        if (state.users.containsKey(mobile)) {
            throw new Reply.Fail(Reply.MOBILE_TAKEN, "This mobile number is already registered");
        }
        state.checkCode(mobile, "captcha2", c.need("verifyCode"));
        return session(state.addUser(mobile, password));
    }

    private Object login(Call c) {
        String mobile = c.need("mobile");
        String password = state.secrets.password(c.need("password"));
        state.checkTicket(c.param("ticket"), c.param("randStr"));
        State.User u = state.users.get(mobile);
        if (u == null || !u.password.equals(password)) {
            throw new Reply.Fail(Reply.WRONG_PASSWORD, "Wrong mobile number or password");
        }
        return session(u);
    }

    private Object resetPassword(Call c) {
        String mobile = c.need("mobile");
        String password = state.secrets.password(c.need("password"));
        State.User u = state.users.get(mobile);
        if (u == null) {
            throw new Reply.Fail(Reply.NO_ACCOUNT, "No account has this mobile number");
        }
        state.checkCode(mobile, "captcha3", c.need("verifyCode"));
        u.password = password;
        return null;
    }

    private Object userInfo(Call c) {
        State.User u = c.user;
        return Reply.map("mobile", u.mobile, "uid", u.uid, "avatar", u.avatar, "email", u.email,
                "nickname", u.nickname,
                "identity", Reply.map("status", u.identityStatus, "causeBy", u.identityCause),
                "password", Reply.map("login", "set", "payment", u.paymentPassword == null ? "" : "set"));
    }

    /** type mobile: to the new mobile when given, else the user's; type email: likewise. */
    private Object userCaptcha(Call c) {
        String type = c.need("type");
        String subType = c.need("subType");
        String target;
        if ("mobile".equals(type)) {
            target = c.param("mobile", c.user.mobile);
        } else if ("email".equals(type)) {
            target = c.param("email", c.user.email);
            if (target.isEmpty()) {
                throw new Reply.Fail(Reply.NO_EMAIL, "No e-mail address is bound to this account");
            }
        } else {
            throw new Reply.Fail(Reply.PARAMS_ERROR, "unknown type " + type);
        }
        state.issueCode(target, "user" + subType);
        return null;
    }

    private Object session(State.User u) {
        return Reply.map("sessionToken", state.newSession(u));
    }
}
