// Part of the stand-in for the app's servers (stubs/server): the app REST host's phone check of a local wallet, and its withdraw code.
package standin.server;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/**
 * The older screens check a wallet's phone on the app REST host, by wallet id, without a session:
 * POST /user/v1/mobile/captcha {walletId, mobile "number(area)"} sends a 4-digit code by SMS (the
 * app reads such a code from the SMS), POST /user/v1/mobile/verify {walletId, captcha, mobile}
 * uses it up. Test surface: GET /standin/phone-code?mobile= (the last code sent there).
 */
public final class PhoneApi {
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> last = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    public void routes(Router r) {
        r.api("POST", "/user/v1/mobile/captcha", false, c -> {
            send(c.need("walletId") + " " + c.need("mobile"), c.need("mobile"));
            return null;
        });
        r.api("POST", "/user/v1/mobile/verify", false, c -> {
            check(c.need("walletId") + " " + c.need("mobile"), c.param("captcha"));
            return Reply.map("sessionToken", Long.toHexString(random.nextLong()));
        });
        r.raw("GET", "/standin/phone-code", c -> Reply.map("code", last.get(c.need("mobile"))));
    }

    private void send(String key, String mobile) {
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(key, code);
        last.put(mobile, code);
        System.out.println("SMS to " + mobile + ": Hunter Wallet verification code " + code);
    }

    private void check(String key, String code) {
        if (code == null || !code.equals(codes.get(key))) {
            throw new Reply.Fail(Reply.WRONG_CODE, "Wrong or expired verification code");
        }
        codes.remove(key);
    }
}
