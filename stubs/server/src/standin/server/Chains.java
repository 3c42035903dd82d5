// Part of the stand-in for the app's servers (stubs/server): addresses on the public chains.
package standin.server;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HexFormat;

/**
 * Addresses of the chains coins are deposited on and withdrawn to: BTC (Base58Check, version 0),
 * TRC20 (Base58Check, version 0x41, starting with T) and ERC20 (0x and 40 hex digits).
 */
final class Chains {
    private static final String ALPHABET = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz";
    private static final SecureRandom RANDOM = new SecureRandom();

    private Chains() {
    }

    /** A new address on the chain. */
    static String newAddress(String chain) {
        byte[] key = new byte[20];
        RANDOM.nextBytes(key);
        if ("ERC20".equals(chain)) {
            return "0x" + HexFormat.of().formatHex(key);
        }
        byte[] payload = new byte[21];
        payload[0] = version(chain);
        System.arraycopy(key, 0, payload, 1, 20);
        byte[] full = Arrays.copyOf(payload, 25);
        System.arraycopy(checksum(payload), 0, full, 21, 4);
        StringBuilder s = new StringBuilder();
        for (BigInteger n = new BigInteger(1, full); n.signum() > 0; n = n.divide(BigInteger.valueOf(58))) {
            s.insert(0, ALPHABET.charAt(n.mod(BigInteger.valueOf(58)).intValue()));
        }
        for (int i = 0; i < full.length && full[i] == 0; i++) {
            s.insert(0, '1');
        }
        return s.toString();
    }

    /** Whether the text is an address on the chain (its checksum checked where it has one). */
    static boolean valid(String chain, String address) {
        if ("ERC20".equals(chain)) {
            return address.matches("0x[0-9a-fA-F]{40}");
        }
        BigInteger n = BigInteger.ZERO;
        int zeros = 0;
        for (char ch : address.toCharArray()) {
            int digit = ALPHABET.indexOf(ch);
            if (digit < 0) {
                return false;
            }
            zeros += n.signum() == 0 && digit == 0 ? 1 : 0;
            n = n.multiply(BigInteger.valueOf(58)).add(BigInteger.valueOf(digit));
        }
        byte[] number = n.toByteArray();
        int skip = number.length > 1 && number[0] == 0 ? 1 : 0;
        byte[] full = new byte[zeros + number.length - skip];
        System.arraycopy(number, skip, full, zeros, number.length - skip);
        return full.length == 25 && full[0] == version(chain)
                && Arrays.equals(checksum(Arrays.copyOf(full, 21)), Arrays.copyOfRange(full, 21, 25));
    }

    /** A transaction hash for a transfer sent on a chain. */
    static String newTxHash(String chain) {
        byte[] b = new byte[32];
        RANDOM.nextBytes(b);
        return ("ERC20".equals(chain) ? "0x" : "") + HexFormat.of().formatHex(b);
    }

    private static byte version(String chain) {
        return (byte) ("TRC20".equals(chain) ? 0x41 : 0);
    }

    private static byte[] checksum(byte[] payload) {
        try {
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            return Arrays.copyOf(sha.digest(sha.digest(payload)), 4);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
