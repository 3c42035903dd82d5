// Part of the stand-in for the app's servers (stubs/server): everything the servers remember, in memory.
package standin.server;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Users, sessions, the verification codes sent by SMS or e-mail, and the slider-captcha tickets.
 * Handlers reach it under its lock only (see Router), so it needs no locking of its own.
 */
public final class State {
    /** An account, keyed by its mobile as the app sends it: "number(area code)". */
    public static final class User {
        public String mobile;
        public final String uid;
        public String password;
        public String nickname;
        public String avatar = "";
        /** "" while no e-mail is bound. */
        public String email = "";
        /** null while not set. */
        public String paymentPassword;
        /** null while no identity check was asked for, else pending, succeed or failed. */
        public String identityStatus;
        public String identityCause = "";

        User(String mobile, String uid, String password) {
            this.mobile = mobile;
            this.uid = uid;
            this.password = password;
            nickname = mobile.contains("(") ? mobile.substring(0, mobile.indexOf('(')) : mobile;
        }
    }

    public final Secrets secrets;
    public final Map<String, User> users = new LinkedHashMap<>();
    public final Ledger ledger = new Ledger();
    /** The private chain's addresses and transfers, over the ledger's balances. */
    public final Chain chain = new Chain(this);
    /**
     * The device wallets known to belong to an account, by the wallet id the app sends as walletId
     * or walletCode on the calls that carry no session token; the app's phone check (PhoneApi)
     * links them.
     */
    public final Map<String, User> wallets = new HashMap<>();
    private final Map<String, User> sessions = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Map<String, String> tickets = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    public State(Secrets secrets) {
        this.secrets = secrets;
    }

    public User addUser(String mobile, String password) {
        User u = new User(mobile, String.valueOf(10000001 + users.size()), password);
        users.put(mobile, u);
        return u;
    }

    /** Gives the user another mobile number, under which the account is then found. */
    public void changeMobile(User u, String mobile) {
        users.remove(u.mobile);
        u.mobile = mobile;
        users.put(mobile, u);
    }

    /** A new session token for the user; an earlier session of the user ends. */
    public String newSession(User u) {
        sessions.values().removeIf(s -> s == u);
        String token = hex(16);
        sessions.put(token, u);
        return token;
    }

    /** The account a test route names by its mobile parameter, as the staff would find it. */
    public User mobileUser(Call c) {
        User u = users.get(c.param("mobile", ""));
        if (u == null) {
            throw new Reply.Fail(Reply.NO_ACCOUNT, "no such user");
        }
        return u;
    }

    /** The account of a device wallet; an unknown wallet is answered as not bound. */
    public User walletUser(String walletId) {
        User u = walletId == null ? null : wallets.get(walletId);
        if (u == null) {
            throw new Reply.Fail(Reply.NO_WALLET, "This wallet is not bound to an account");
        }
        return u;
    }

    public User sessionUser(String token) {
        return token == null ? null : sessions.get(token);
    }

    /**
     * Sends a new 6-digit code to a mobile or e-mail address (printed as the gateway's log line);
     * kind tells what it is for, and a new code of the same kind replaces the old one.
     */
    public String issueCode(String target, String kind) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(target + " " + kind, code);
        lastCodes.put(target, code);
        System.out.println((target.contains("@") ? "MAIL to " : "SMS to ") + target + ": " + code);
        return code;
    }

    /** Uses up the code sent to target for kind; any other code is answered as wrong. */
    public void checkCode(String target, String kind, String code) {
        checkCodes(kind, target, code);
    }

    /** Like checkCode for pairs of target and code of one kind: all must be right, then all are used up. */
    public void checkCodes(String kind, String... targetsAndCodes) {
        for (int i = 0; i < targetsAndCodes.length; i += 2) {
            String code = targetsAndCodes[i + 1];
            if (code == null || !code.equals(codes.get(targetsAndCodes[i] + " " + kind))) {
                throw new Reply.Fail(Reply.WRONG_CODE, "Wrong or expired verification code");
            }
        }
        for (int i = 0; i < targetsAndCodes.length; i += 2) {
            codes.remove(targetsAndCodes[i] + " " + kind);
        }
    }

    public String lastCode(String target) {
        return lastCodes.get(target);
    }

    /** A slider-captcha pass: {ticket, randstr}. */
    public String[] newTicket() {
        String[] t = {"tr" + hex(12), hex(4)};
        tickets.put(t[0], t[1]);
        return t;
    }

    /** Uses up a ticket issued with this randstr; any other is answered as a failed check. */
    public void checkTicket(String ticket, String randstr) {
        if (ticket == null || randstr == null || !randstr.equals(tickets.get(ticket))) {
            throw new Reply.Fail(Reply.BAD_TICKET, "The captcha check failed, please try again");
        }
        tickets.remove(ticket);
    }

    public String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }
}
