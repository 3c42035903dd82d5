// Part of the stand-in for the app's servers (stubs/server): NFTs on the app REST host.
package standin.server;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

/**
 * Each user's NFTs and their records. An NFT belongs to a collection, a non-fungible asset of the
 * crypto catalogue (collections() gives them for it); its attrs are "name=value" pairs joined by
 * "&". A user gets NFTs by buying them (POST /standin/nft?mobile=&collection=&attrs=&price=
 * [&image=], the shop outside the app; a "transactions" record, type 1) and sends them out by a
 * withdrawal checked with the codes of kind "user8" (type 2 records). Images are PNGs served from
 * the file host.
 */
public final class NftApi {
    static final int NOT_HELD = 20100801;

    private static final String IMAGE_HOST = "https://cdn.example/nft/";

    /** Code, then name and description of each NFT collection. */
    private static final String[][] COLLECTIONS = {
        {"ARTC", "Art Cards", "Hand-drawn pictures, one of a kind each."},
        {"PASS", "Member Pass", "Member passes with their perks written in their properties."},
    };

    private final State state;
    /** The NFTs each user holds, by uid, in the order they came. */
    private final Map<String, List<Map<String, Object>>> held = new HashMap<>();
    /** Each user's records, newest first, by uid. */
    private final Map<String, List<Map<String, Object>>> records = new HashMap<>();
    private int serial;

    public NftApi(State state) {
        this.state = state;
    }

    public void routes(Router r) {
        r.api("GET", "/crypto/v1/nft", true, c -> held(c.user.uid));
        r.api("GET", "/crypto/v1/nft/history", true, this::history);
        r.api("POST", "/crypto/v1/nft/withdraw", true, this::withdraw);
        r.raw("POST", "/standin/nft", this::buy);
        r.raw("GET", "/nft/{file}", this::image);
    }

    /** The NFT collections as entries of the crypto catalogue (GET /crypto/v1/crypto). */
    public static List<Object> collections() {
        List<Object> list = new ArrayList<>();
        for (String[] c : COLLECTIONS) {
            list.add(Reply.map("icon", "", "code", c[0], "name", c[1], "visible", "visible", "address", "",
                    "deposit", "", "withdraw", "allow", "type", "non-fungible", "contract", "", "description", c[2],
                    "amount", 0, "price", 0));
        }
        return list;
    }

    private List<Map<String, Object>> held(String uid) {
        return held.computeIfAbsent(uid, k -> new ArrayList<>());
    }

    private List<Map<String, Object>> records(String uid) {
        return records.computeIfAbsent(uid, k -> new ArrayList<>());
    }

    private Object history(Call c) {
        String type = c.need("type");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : records(c.user.uid)) {
            if (type.equals(r.get("type"))) {
                out.add(r);
            }
        }
        return out;
    }

    /** The NFT leaves the user's holdings for the address once the user's codes check out. */
    private Object withdraw(Call c) {
        String id = c.need("id");
        c.need("address");
        Map<String, Object> nft = null;
        for (Map<String, Object> n : held(c.user.uid)) {
            if (id.equals(n.get("id"))) {
                nft = n;
            }
        }
        if (nft == null) {
            throw new Reply.Fail(NOT_HELD, "This NFT is not in your account");
        }
        state.checkCode(c.user.mobile, "user8", c.need("verifyCode"));
        if (!c.user.email.isEmpty()) {
            state.checkCode(c.user.email, "user8", c.need("emailVerifyCode"));
        }
        held(c.user.uid).remove(nft);
        Map<String, Object> r = record(c.user.uid, nft, "2", "W");
        r.put("chainTxnHash", "0x" + state.hex(32));
        return null;
    }

    /** The shop outside the app sells the user a new NFT of a collection. */
    private Object buy(Call c) {
        State.User u = state.mobileUser(c);
        String collection = c.param("collection", "");
        if (Arrays.stream(COLLECTIONS).noneMatch(k -> k[0].equals(collection))) {
            c.status = 404;
            return Reply.map("error", "no such collection");
        }
        String id = String.valueOf(++serial);
        Map<String, Object> nft = Reply.map("id", id, "code", collection + " #" + id, "chain", c.param("chain", "ETH"),
                "image", c.params.getOrDefault("image", IMAGE_HOST + id + ".png"), "description", "", "crypto", collection, "attrs", c.param("attrs", ""));
        held(u.uid).add(nft);
        Map<String, Object> r = record(u.uid, nft, "1", "B");
        r.put("price", c.param("price", "0"));
        r.put("currency", c.param("currency", "USD"));
        return nft;
    }

    private Map<String, Object> record(String uid, Map<String, Object> nft, String type, String orderPrefix) {
        Map<String, Object> r = Reply.map("type", type, "code", nft.get("code"), "image", nft.get("image"),
                "category", nft.get("crypto"), "orderNo", orderPrefix + System.currentTimeMillis() + nft.get("id"),
                "chainTxnHash", "", "status", "succeed", "remark", "", "price", "0", "currency", "USD",
                "createdTime", System.currentTimeMillis() / 1000);
        records(uid).add(0, r);
        return r;
    }

    /** A PNG of one colour, from the NFT's id; an unknown NFT has no image. */
    private Object image(Call c) throws Exception {
        String file = c.pathParams.get("file");
        int id = Integer.parseInt(file.replace(".png", ""));
        if (id < 1 || id > serial) {
            c.status = 404;
            return "no such image";
        }
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB(id * 0.13f % 1, 0.6f, 0.9f);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        c.contentType = "image/png";
        return out.toByteArray();
    }
}
