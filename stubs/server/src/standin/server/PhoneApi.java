// Part of the stand-in for the app's servers (stubs/server): the app REST host's phone check of a local wallet, which links the wallet to the account of that mobile.
package standin.server;

import java.security.SecureRandom;

/**
 * The older screens check a wallet's phone on the app REST host, by wallet id, without a session:
 * POST /user/v1/mobile/captcha {walletId, mobile "number(area)"} sends a 6-digit code by SMS (the
 * length the code screen takes), POST /user/v1/mobile/verify {walletId, captcha, mobile} uses it
 * up and links the device wallet to the account of that mobile, as the calls that name only the
 * wallet (walletId, walletCode) then find it. Test surface: the code is read as any other sent
 * code (GET /standin/codes?target=).
 */
public final class PhoneApi {
    private final State state;
    private final SecureRandom random = new SecureRandom();

    public PhoneApi(State state) {
        this.state = state;
    }

    public void routes(Router r) {
        r.api("POST", "/user/v1/mobile/captcha", false, c -> {
            state.issueCode(c.need("mobile"), "wallet " + c.need("walletId"));
            return null;
        });
        r.api("POST", "/user/v1/mobile/verify", false, c -> {
            state.checkCode(c.need("mobile"), "wallet " + c.need("walletId"), c.param("captcha"));
            state.wallets.put(c.need("walletId"), state.mobileUser(c));
            return Reply.map("sessionToken", Long.toHexString(random.nextLong()));
        });
    }
}
