// Part of the stand-in for the app's servers (stubs/server): the request signature and the password key.
package standin.server;

import java.io.IOException;
import java.io.Reader;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.StringJoiner;
import javax.crypto.Cipher;

/**
 * The accessKey and sign salt shared with the app (from the settings file its SecretKeys stand-in
 * reads), and the private half of the stand-in key pair whose public half encrypts the passwords.
 */
public final class Secrets {
    private final String accessKey;
    private final String secretKey;
    private final PrivateKey privateKey;

    public Secrets(Path settings, Path privateKeyFile) throws IOException, GeneralSecurityException {
        Properties p = new Properties();
        try (Reader r = Files.newBufferedReader(settings)) {
            p.load(r);
        }
        accessKey = p.getProperty("getSecretId");
        secretKey = p.getProperty("getSecretKey");
        byte[] der = Base64.getMimeDecoder().decode(Files.readString(privateKeyFile).trim());
        privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
    }

    /**
     * The app signs all its parameters but sign: sorted by lower-cased key (stable), joined as
     * k=v&k=v with raw values, the salt appended, lowercase hex MD5.
     */
    void checkSign(List<String[]> pairs) {
        String sign = null;
        String key = null;
        boolean timestamp = false;
        List<String[]> signed = new ArrayList<>();
        for (String[] p : pairs) {
            if (p[0].equals("sign")) {
                sign = p[1];
                continue;
            }
            signed.add(p);
            if (p[0].equals("accessKey")) {
                key = p[1];
            } else if (p[0].equals("timestamp")) {
                timestamp = true;
            }
        }
        if (sign == null || key == null || !timestamp) {
            throw new Reply.Fail(Reply.PARAMS_MISSING, "sign, accessKey or timestamp missing");
        }
        signed.sort(Comparator.comparing(p -> p[0].toLowerCase(Locale.ROOT)));
        StringJoiner text = new StringJoiner("&");
        for (String[] p : signed) {
            text.add(p[0] + "=" + p[1]);
        }
        if (!key.equals(accessKey) || !md5(text + secretKey).equals(sign)) {
            throw new Reply.Fail(Reply.PARAMS_ERROR, "wrong accessKey or sign");
        }
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A password as the app sends it: RSA/ECB/PKCS1Padding with the stand-in public key, Base64. */
    public String password(String encrypted) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(encrypted)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new Reply.Fail(Reply.PARAMS_ERROR, "password can't be read");
        }
    }
}
