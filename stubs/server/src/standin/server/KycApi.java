// Part of the stand-in for the app's servers (stubs/server): identity verification and the photo storage (S3) it uses.
package standin.server;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

/**
 * GET /user/v1/storage/config hands the user short-lived storage credentials that allow uploads
 * under "kyc/{uid}/" of the bucket; the S3 stand-in (PUT /kyc/{uid}/{name} on the bucket's host,
 * which the hosts file points here) keeps the photos uploaded with them. POST
 * /user/v1/user/identity asks for the check with the keys of the three photos; the status is then
 * pending until the back office decides (POST /standin/review?mobile=&result=succeed|failed&cause=,
 * also for an identity checked in person).
 */
public final class KycApi {
    static final int ALREADY_ASKED = 20101001;
    static final int NO_PHOTO = 20101002;

    private static final String REGION = "ap-east-1";
    private static final String BUCKET = "kyc-photos";
    private static final long VALID_SECONDS = 3600;

    /** Storage credentials handed out: by access key id, {uid, sessionToken, expiry in ms}. */
    private final Map<String, String[]> credentials = new HashMap<>();
    /** The stored photos by key. */
    private final Map<String, byte[]> photos = new HashMap<>();
    /** Each user's last request for the check, by uid. */
    private final Map<String, Map<String, String>> requests = new HashMap<>();
    private final State state;

    public KycApi(State state) {
        this.state = state;
    }

    public void routes(Router r) {
        r.api("GET", "/user/v1/storage/config", true, this::storageConfig);
        r.api("POST", "/user/v1/user/identity", true, this::identity);
        r.raw("PUT", "/kyc/{uid}/{name}", this::putPhoto);
        r.raw("POST", "/standin/review", this::review);
    }

    private Object storageConfig(Call c) {
        String keyId = "ASIA" + state.hex(8).toUpperCase();
        String token = state.hex(32);
        long expiry = System.currentTimeMillis() + VALID_SECONDS * 1000;
        credentials.put(keyId, new String[] {c.user.uid, token, String.valueOf(expiry)});
        return Reply.map("accessKeyId", keyId, "secretAccessKey", state.hex(20), "sessionToken", token,
                "region", REGION, "bucket", BUCKET, "allowPrefix", "kyc/" + c.user.uid,
                "expireTime", String.valueOf(expiry / 1000));
    }

    private Object identity(Call c) {
        State.User u = c.user;
        if ("pending".equals(u.identityStatus) || "succeed".equals(u.identityStatus)) {
            throw new Reply.Fail(ALREADY_ASKED, "Your identity has already been submitted");
        }
        Map<String, String> request = new HashMap<>();
        for (String field : new String[] {"userName", "cardNumber", "residenceCountry", "residenceAddress"}) {
            request.put(field, c.need(field));
        }
        for (String photo : new String[] {"cardPicture", "cardHoldPicture", "residenceAddressProof"}) {
            String key = c.need(photo);
            if (!key.startsWith("kyc/" + u.uid + "/") || !photos.containsKey(key)) {
                throw new Reply.Fail(NO_PHOTO, "A photo was not uploaded, please try again");
            }
            request.put(photo, key);
        }
        requests.put(u.uid, request);
        u.identityStatus = "pending";
        u.identityCause = "";
        return null;
    }

    /**
     * S3 PutObject: the request must be signed with credentials handed out for that user's folder
     * and not yet expired. The answer's ETag is the content's MD5, which the SDK compares.
     */
    private Object putPhoto(Call c) throws Exception {
        String host = String.valueOf(c.header("Host"));
        String auth = String.valueOf(c.header("Authorization"));
        int at = auth.indexOf("Credential=");
        String[] cred = at < 0 ? null : credentials.get(auth.substring(at + 11, auth.indexOf('/', at)));
        if (!host.startsWith(BUCKET + ".") || cred == null || !cred[0].equals(c.pathParams.get("uid"))
                || !cred[1].equals(c.header("x-amz-security-token"))
                || System.currentTimeMillis() > Long.parseLong(cred[2])) {
            c.status = 403;
            c.contentType = "application/xml";
            return "<Error><Code>AccessDenied</Code><Message>Access Denied</Message></Error>";
        }
        byte[] body = String.valueOf(c.header("x-amz-content-sha256")).startsWith("STREAMING-") ? dechunk(c.body()) : c.body();
        photos.put("kyc/" + c.pathParams.get("uid") + "/" + c.pathParams.get("name"), body);
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(body)));
        c.replyHeaders.set("ETag", "\"" + md5 + "\"");
        return new byte[0];
    }

    /** The content of an aws-chunked body: chunks of "size-in-hex;chunk-signature=...\r\n" data "\r\n", up to an empty one. */
    private static byte[] dechunk(byte[] b) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int i = 0;
        int size;
        do {
            int eol = i;
            while (b[eol] != '\r') {
                eol++;
            }
            size = Integer.parseInt(new String(b, i, eol - i, StandardCharsets.US_ASCII).split(";")[0], 16);
            out.write(b, eol + 2, size);
            i = eol + 2 + size + 2;
        } while (size > 0);
        return out.toByteArray();
    }

    /** The back office's decision on the user's identity, checked from the request or in person. */
    private Object review(Call c) {
        State.User u = state.mobileUser(c);
        u.identityStatus = "failed".equals(c.param("result")) ? "failed" : "succeed";
        u.identityCause = c.param("cause", "");
        return Reply.map("status", u.identityStatus, "request", requests.get(u.uid));
    }
}
