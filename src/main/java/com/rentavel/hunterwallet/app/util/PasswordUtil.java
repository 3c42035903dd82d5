/*
 * Scores password strength by adding points for character classes, mixes of classes, counts per
 * class and length, then subtracting points for alphabet, keyboard or digit runs, single-class
 * passwords, repeated halves or thirds and dictionary words. getPasswordLevel maps that score to
 * EASY, MIDDLE or STRONG. getEncodePassword stands apart: it RSA-encrypts a password with a Base64
 * X.509 public key and returns Base64 ciphertext.
 */
package com.rentavel.hunterwallet.app.util;

import com.amazonaws.util.Base64;
import com.rentavel.hunterwallet.utils.StringUtil;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * 密碼工具類
 */
public class PasswordUtil {

    /*〖密码强度〗 */
    public enum LEVEL {
        EASY,
        MIDDLE,
        STRONG
    }

    /**
     * Type codes shared by checkCharacterType and countLetter; they are only compared for
     * equality.
     */
    private final static int NUM = 1;//数字
    private final static int SMALL_LETTER = 2;//小写字母
    private final static int CAPITAL_LETTER = 3;//大写字母
    private final static int OTHER_CHAR = 4;//特殊字符

    /**
     * A password equal to, or contained in, any entry loses one point, and only once.
     */
    private static final String[] DICTIONARY = {"password", "abc123", "iloveyou",
            "adobe123", "123123", "sunshine", "1314520", "a1b2c3", "123qwe", "aaa111",
            "qweasd", "admin", "passwd"};


    /**
     * 检测密码中字符的类型
     */
    private static int checkCharacterType(char ch) {
        // Only ASCII digits and letters are classified; spaces, punctuation and non-Latin letters
        // all count as OTHER_CHAR.
        if (ch >= '0' && ch <= '9') {//48-57 数字
            return NUM;
        } else if (ch >= 'A' && ch <= 'Z') {//65-90 大写字母
            return CAPITAL_LETTER;
        } else if (ch >= 'a' && ch <= 'z') {//97-122 小写字母
            return SMALL_LETTER;
        } else {
            return OTHER_CHAR;
        }
    }

    /**
     * 获取密码字符串中指定类型字符的个数
     */
    private static int countLetter(String password, int type) {
        // Returns 0 for null or empty input; each call rescans the whole string.
        int count = 0;
        if (password != null && password.length() > 0) {
            char[] pchar = password.toCharArray();
            for (char _char : pchar) {
                if (checkCharacterType(_char) == type) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * 密码强度检查
     */
    public static int checkPasswordStrength(String measurePassword) {
        // Input that StringUtil.isNullOrEmpty accepts throws here, and getPasswordLevel does not
        // catch it.
        if (StringUtil.isNullOrEmpty(measurePassword)) throw new IllegalArgumentException("password is empty");
        String password = measurePassword;
        int score = 0;
        int len = password.length();
        // 字符种类
        if (countLetter(password, NUM) > 0) {
            score += 1;
        }
        if (countLetter(password, SMALL_LETTER) > 0) {
            score += 1;
        }
        if (len > 4 && countLetter(password, CAPITAL_LETTER) > 0) {
            score += 1;
        }
        if (len > 6 && countLetter(password, OTHER_CHAR) > 0) {
            score += 1;
        }
        //字母种类
        if ((len > 4 && countLetter(password, NUM) > 0 && countLetter(password, SMALL_LETTER)  > 0)
                || (countLetter(password, NUM) > 0 && countLetter(password, CAPITAL_LETTER)  > 0)
                || (countLetter(password, NUM) > 0 && countLetter(password, OTHER_CHAR) > 0)
                || (countLetter(password, SMALL_LETTER)  > 0 && countLetter(password, CAPITAL_LETTER)  > 0)
                || (countLetter(password, SMALL_LETTER)  > 0 && countLetter(password, OTHER_CHAR) > 0)
                || (countLetter(password, CAPITAL_LETTER)  > 0 && countLetter(password, OTHER_CHAR) > 0)) {
            score += 1;
        }
        // One point for any three classes; digits, lowercase and capitals together also need more
        // than 6 characters, and all four need more than 8 for the next point.
        if ((len > 6 && countLetter(password, NUM) > 0 && countLetter(password,SMALL_LETTER) > 0 && countLetter(password,CAPITAL_LETTER) > 0)
                || (countLetter(password, NUM) > 0 && countLetter(password, SMALL_LETTER) > 0 && countLetter(password, OTHER_CHAR) > 0)
                || (countLetter(password, NUM) > 0 && countLetter(password, CAPITAL_LETTER) > 0 && countLetter(password, OTHER_CHAR) > 0)
                || (countLetter(password, SMALL_LETTER) > 0 && countLetter(password, CAPITAL_LETTER) > 0 && countLetter(password, OTHER_CHAR) > 0)) {
            score += 1;
        }
        if (len > 8 && countLetter(password, NUM) > 0 && countLetter(password,SMALL_LETTER) > 0 && countLetter(password,CAPITAL_LETTER) > 0 && countLetter(password, OTHER_CHAR) > 0) {
            score += 1;
        }
        // 密码中数字、大写字母、小写字母、特殊字符的个数
        if ((len > 6 && countLetter(password,NUM) >= 3 && countLetter(password,SMALL_LETTER) >= 3)
                || (countLetter(password,NUM) >= 3 && countLetter(password,CAPITAL_LETTER) >= 3)
                || (countLetter(password,NUM) >= 3 && countLetter(password,OTHER_CHAR) >= 2)
                || (countLetter(password,SMALL_LETTER) >= 3 && countLetter(password,CAPITAL_LETTER) >= 3)
                || (countLetter(password, SMALL_LETTER) >= 3 && countLetter(password,OTHER_CHAR) >= 2)
                || (countLetter(password, CAPITAL_LETTER) >= 3 && countLetter(password,OTHER_CHAR) >= 2)) {
            score += 1;
        }
        if ((len > 8 && countLetter(password,NUM) >= 2 && countLetter(password,SMALL_LETTER) >= 2 && countLetter(password, CAPITAL_LETTER) >= 2)
                || (countLetter(password,NUM) >= 2 && countLetter(password,SMALL_LETTER) >= 2 && countLetter(password,OTHER_CHAR) >= 2)
                || (countLetter(password,NUM) >= 2 && countLetter(password,CAPITAL_LETTER) >= 2 && countLetter(password,OTHER_CHAR) >= 2)
                || (countLetter(password,SMALL_LETTER) >= 2 && countLetter(password,CAPITAL_LETTER) >= 2 && countLetter(password,OTHER_CHAR) >= 2)) {
            score += 1;
        }
        if (len > 10 && countLetter(password,NUM) >= 2 && countLetter(password,SMALL_LETTER) >= 2 && countLetter(password,CAPITAL_LETTER) >= 2 && countLetter(password,OTHER_CHAR) >= 2) {
            score += 1;
        }
        if (countLetter(password,OTHER_CHAR) >= 3) {
            score += 1;
        }

        if (countLetter(password,OTHER_CHAR) >= 6) {
            score += 1;
        }
        //密码长度
        if (len > 12) {
            score++;
            if (len >= 16) score++;
        }

        // 连续字母,扣分
        if ("abcdefghijklmnopqrstuvwxyz".indexOf(password) >= 0 || "ABCDEFGHIJKLMNOPQRSTUVWXYZ".indexOf(password) >= 0) {
            score--;
        }
        // 连续字母，键盘顺序，扣分
        if ("qwertyuiop".indexOf(password) >= 0 || "asdfghjkl".indexOf(password) >= 0 || "zxcvbnm".indexOf(password) >= 0) {
            score--;
        }
        // 连续数字,扣分
        if (StringUtil.isNumeric(password)) {
            if ("01234567890".indexOf(password) >= 0 || "09876543210".indexOf(password) >= 0) {
                score--;
            }
        }
        // 全部为同一类字符,扣分
        if (countLetter(password,NUM) == len || countLetter(password,SMALL_LETTER) == len || countLetter(password,CAPITAL_LETTER) == len) {
            score--;
        }

        //字符串前部或后部重复
        if (len % 2 == 0) { // 偶数
            String part1 = password.substring(0, len / 2);
            String part2 = password.substring(len / 2);
            if (part1.equals(part2)) {
                score--;
            }
            if (StringUtil.isCharEqual(part1) && StringUtil.isCharEqual(part2)) {
                score--;
            }
        }
        //三等分重复
        if (len % 3 == 0) {
            String part1 = password.substring(0, len / 3);
            String part2 = password.substring(len / 3, len / 3 * 2);
            String part3 = password.substring(len / 3 * 2);
            if (part1.equals(part2) && part2.equals(part3)) {
                score--;
            }
        }

        //排除常见密码
        if (DICTIONARY != null && DICTIONARY.length > 0) {
            for (int i = 0; i < DICTIONARY.length; i++) {
                // The substring test also catches fragments: "love" is inside "iloveyou" and loses
                // a point.
                if (password.equals(DICTIONARY[i]) || DICTIONARY[i].indexOf(password) >= 0) {
                    score--;
                    break;
                }
            }
        }

        // 长度
        if (len <= 6) {
            score--;
            if (len <= 4) {
                score--;
            }
            if (len <= 3) {
                score = 0;
            }
        }

        // 字符全部一样
        if (StringUtil.isCharEqual(password)) score = 0;
        return score < 0 ? 0 : score;
    }

    /**
     * 获取密码强度
     */
    public static LEVEL getPasswordLevel(String pwd) {
        // 字符强度
        int cs = checkPasswordStrength(pwd);
        LEVEL tmpLevel;
        // Scores 0 to 3 are EASY, 4 to 6 MIDDLE, 7 and up STRONG; e.g. "Abc123!x" earns 4 class
        // points, 1 for a pair, 1 for a triple and 1 for three digits with three lowercase, totals
        // 7 and is STRONG.
        switch (cs) {
            case 0:
            case 1:
            case 2:
            case 3:

                tmpLevel = LEVEL.EASY;
                break;

            case 4:
            case 5:
            case 6:
                tmpLevel = LEVEL.MIDDLE;
                break;

            default:
                tmpLevel = LEVEL.STRONG;
        }
        return tmpLevel;
    }

    public static String getEncodePassword(String password, String publicKeyString) {
        // Stays "000" if decoding, key building or encryption throws; the exception is only
        // printed, so callers get this value instead of an error.
        String encodePassword = "000";
        try {
            X509EncodedKeySpec publicKeySpec = new X509EncodedKeySpec(Base64.decode(publicKeyString.getBytes()));
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PublicKey pubKey = keyFactory.generatePublic(publicKeySpec);

            // PKCS#1 v1.5 padding is randomized, so the same password gives different ciphertext
            // on each call; getBytes uses the platform default charset.
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, pubKey);
            encodePassword = Base64.encodeAsString(cipher.doFinal(password.getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return encodePassword;
    }
}
