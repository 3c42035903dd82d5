// Part of the stand-in for the app's servers (stubs/server): the security centre on the app REST host.
package standin.server;

import java.util.Arrays;

/**
 * The signed-in user's e-mail, mobile number, login password and payment password. Changes are
 * confirmed with the codes of /user/v1/user/captcha (see AccountApi), kind "user" + subType: 3 bind
 * e-mail, 4 change e-mail, 5 change mobile, 7 payment password, each checked against the mobile or
 * e-mail it was sent to. Passwords arrive encrypted with the stand-in key.
 */
public final class SecurityApi {
    private static final int EMAIL_BOUND = 20100007;

    private final State state;

    public SecurityApi(State state) {
        this.state = state;
    }

    public void routes(Router r) {
        r.api("POST", "/user/v1/user/email", true, this::email);
        r.api("POST", "/user/v1/user/mobile", true, this::mobile);
        r.api("POST", "/user/v1/user/password", true, this::loginPassword);
        r.api("POST", "/user/v1/user/payment/password", true, this::paymentPassword);
    }

    /** type 1 binds a first e-mail; type 2 replaces the bound one, with a code sent to that one too. */
    private Object email(Call c) {
        State.User u = c.user;
        String type = c.need("type");
        String email = c.need("email");
        if ("1".equals(type)) {
            if (!u.email.isEmpty()) {
                throw new Reply.Fail(EMAIL_BOUND, "An e-mail address is already bound to this account");
            }
            state.checkCodes("user3", u.mobile, c.need("mobileVerifyCode"), email, c.need("emailVerifyCode"));
        } else if ("2".equals(type)) {
            if (u.email.isEmpty()) {
                throw new Reply.Fail(Reply.NO_EMAIL, "No e-mail address is bound to this account");
            }
            state.checkCodes("user4", u.mobile, c.need("mobileVerifyCode"), u.email, c.need("oldEmailVerifyCode"),
                    email, c.need("emailVerifyCode"));
        } else {
            throw new Reply.Fail(Reply.PARAMS_ERROR, "unknown type " + type);
        }
        u.email = email;
        return null;
    }

    /** Codes to the old and the new number, and to the e-mail when one is bound. */
    private Object mobile(Call c) {
        State.User u = c.user;
        String mobile = c.need("mobile");
        if (state.users.containsKey(mobile)) {
            throw new Reply.Fail(Reply.MOBILE_TAKEN, "This mobile number is already registered");
        }
        state.checkCodes("user5", withEmail(c, u.mobile, c.need("oldMobileVerifyCode"), mobile, c.need("mobileVerifyCode")));
        state.changeMobile(u, mobile);
        return null;
    }

    private Object loginPassword(Call c) {
        String password = state.secrets.password(c.need("password"));
        if (!c.user.password.equals(state.secrets.password(c.need("oldPassword")))) {
            throw new Reply.Fail(Reply.WRONG_PASSWORD, "The current password is wrong");
        }
        c.user.password = password;
        return null;
    }

    /** With oldPassword a change; else set (or set anew) with a code to the mobile, and to the e-mail when bound. */
    private Object paymentPassword(Call c) {
        State.User u = c.user;
        String password = state.secrets.password(c.need("password"));
        if (c.param("oldPassword") != null) {
            if (u.paymentPassword == null || !u.paymentPassword.equals(state.secrets.password(c.need("oldPassword")))) {
                throw new Reply.Fail(Reply.WRONG_PASSWORD, "The current payment password is wrong");
            }
        } else {
            state.checkCodes("user7", withEmail(c, u.mobile, c.need("verifyCode")));
        }
        u.paymentPassword = password;
        return null;
    }

    /** The targets and codes given, and the user's e-mail with emailVerifyCode when one is bound. */
    private static String[] withEmail(Call c, String... targetsAndCodes) {
        if (c.user.email.isEmpty()) {
            return targetsAndCodes;
        }
        String[] all = Arrays.copyOf(targetsAndCodes, targetsAndCodes.length + 2);
        all[targetsAndCodes.length] = c.user.email;
        all[targetsAndCodes.length + 1] = c.need("emailVerifyCode");
        return all;
    }
}
