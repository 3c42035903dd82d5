// Part of the stand-in for the app's servers (stubs/server): bank cards on the app REST host, and the S3 bucket of their photos.
package standin.server;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;

/**
 * The bank cards of each device wallet (walletId): added with a photo of the card, deleted, one of
 * them the default. GET /system/v1/config hands the signed-in user the app's settings with a
 * storage ticket (short-lived S3 keys, bucket and the folder they may write); the card photo is
 * then put into the S3 bucket as Amazon's S3 would take it (PUT on the bucket's host name, signed
 * with the ticket's keys, body in aws-chunked encoding). A card must name a photo put that way.
 */
public final class BankCardApi {
    public static final int CARD_NUMBER = 20100040;
    public static final int NO_PHOTO = 20100041;
    public static final int NO_CARD = 20100042;

    private static final String BUCKET = "hunter-bankcard";
    private static final String REGION = "us-east-1";
    private static final long TICKET_SECONDS = 3600;

    private final State state;
    private final Map<String, List<Map<String, Object>>> cards = new HashMap<>();
    /** Storage tickets by access key id: {secretAccessKey, sessionToken, allowPrefix, expireTime...}. */
    private final Map<String, Map<String, Object>> tickets = new HashMap<>();
    /** What was put into the bucket, by key. */
    private final Map<String, byte[]> photos = new HashMap<>();
    private int lastId;

    public BankCardApi(State state) {
        this.state = state;
    }

    public void routes(Router r) {
        r.api("GET", "/system/v1/config", true, this::config);
        r.api("GET", "/user/v1/bankcard", false, c -> cards(c));
        r.api("POST", "/user/v1/bankcard", false, this::add);
        r.api("DELETE", "/user/v1/bankcard/{id}", false, c -> {
            cards(c).remove(card(c));
            return null;
        });
        r.api("PUT", "/user/v1/bankcard/{id}", false, this::setDefault);
        r.raw("PUT", "/{folder}/{name}", this::putObject);
    }

    private Object config(Call c) {
        Map<String, Object> ticket = Reply.map("accessKeyId", "ASIA" + state.hex(8).toUpperCase(),
                "secretAccessKey", state.hex(20), "sessionToken", state.hex(32), "region", REGION, "bucket", BUCKET,
                "allowPrefix", "bankcard-" + c.user.uid,
                "expireTime", String.valueOf(System.currentTimeMillis() / 1000 + TICKET_SECONDS));
        tickets.put((String) ticket.get("accessKeyId"), ticket);
        return Reply.map("depositLimitList", List.of(), "storageTicket", ticket);
    }

    private List<Map<String, Object>> cards(Call c) {
        return cards.computeIfAbsent(c.need("walletId"), k -> new ArrayList<>());
    }

    private Map<String, Object> card(Call c) {
        String id = c.pathParams.get("id");
        return cards(c).stream().filter(k -> k.get("id").equals(id)).findFirst()
                .orElseThrow(() -> new Reply.Fail(NO_CARD, "No such bank card"));
    }

    /** A new card, under review; it is the default when asked for. */
    private Object add(Call c) {
        List<Map<String, Object>> list = cards(c);
        String number = c.need("bankcardNumber").replace(" ", "");
        if (!number.matches("[0-9]{12,19}")) {
            throw new Reply.Fail(CARD_NUMBER, "The card number must be 12 to 19 digits");
        }
        if (!photos.containsKey(c.need("bankcardPicture"))) {
            throw new Reply.Fail(NO_PHOTO, "Please upload a photo of the card");
        }
        Map<String, Object> card = Reply.map("id", String.valueOf(++lastId), "userName", c.need("userName"),
                "bankName", c.need("bankName"), "subBankName", c.need("subBankName"), "bankcardNumber", number,
                "audited", 0, "defaultable", 0, "bankcardPicture", c.param("bankcardPicture"));
        list.add(card);
        if ("1".equals(c.param("defaultable"))) {
            makeDefault(list, card);
        }
        return null;
    }

    private Object setDefault(Call c) {
        makeDefault(cards(c), card(c));
        return null;
    }

    private static void makeDefault(List<Map<String, Object>> list, Map<String, Object> card) {
        list.forEach(k -> k.put("defaultable", k == card ? 1 : 0));
    }

    /** S3 PutObject on https://BUCKET.s3.amazonaws.com/key, allowed to a ticket's keys in its folder until it expires. */
    private Object putObject(Call c) throws Exception {
        String host = String.valueOf(c.header("Host"));
        String authorization = String.valueOf(c.header("Authorization"));
        String key = c.pathParams.get("folder") + "/" + c.pathParams.get("name");
        int at = authorization.indexOf("Credential=");
        Map<String, Object> ticket = at < 0 ? null : tickets.get(authorization.substring(at + 11).split("/")[0]);
        if (!host.startsWith(BUCKET + ".s3.") || ticket == null || !ticket.get("sessionToken").equals(c.header("x-amz-security-token"))
                || !key.startsWith(ticket.get("allowPrefix") + "/")
                || Long.parseLong((String) ticket.get("expireTime")) < System.currentTimeMillis() / 1000) {
            c.status = 403;
            c.contentType = "application/xml";
            return "<Error><Code>AccessDenied</Code><Message>Access Denied</Message></Error>";
        }
        byte[] data = String.valueOf(c.header("x-amz-content-sha256")).startsWith("STREAMING-") ? unchunk(c.body()) : c.body();
        photos.put(key, data);
        c.replyHeaders.set("ETag", "\"" + HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(data)) + "\"");
        return new byte[0];
    }

    /** The data of an aws-chunked body: chunks of "hex-size;chunk-signature=...\r\n" data "\r\n", the last one empty. */
    private static byte[] unchunk(byte[] body) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int pos = 0;
        while (true) {
            int eol = pos;
            while (body[eol] != '\r') {
                eol++;
            }
            String head = new String(body, pos, eol - pos, StandardCharsets.US_ASCII);
            int size = Integer.parseInt(head.split(";")[0], 16);
            if (size == 0) {
                return out.toByteArray();
            }
            out.write(body, eol + 2, size);
            pos = eol + 2 + size + 2;
        }
    }
}
