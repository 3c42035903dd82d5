/*
 * Static helpers for the wallet's text handling: null and empty checks, URL and email format
 * tests, keyword highlighting as HTML or as Android spans, hex encoding, and number formatting.
 * The number formatters are shared static DecimalFormat instances built with default-locale
 * symbols. The static block switches most of them to RoundingMode.DOWN, so amounts are truncated
 * rather than rounded up. Several display methods pick a decimal or an integer formatter by
 * testing d % 1, and the Context overloads wrap the result in the fiat_value_with_unit string
 * resource together with a currency.
 */
package com.rentavel.hunterwallet.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.Log;
import android.webkit.URLUtil;

import com.rentavel.hunterwallet.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {
    /**
     * Eight fixed decimals with no grouping separator, unlike numberEightFormat; 1234.5 formats as
     * 1234.50000000 in a locale that uses '.' as the decimal mark.
     */
    private static final DecimalFormat numberEightFormatForValue = new DecimalFormat("0.00000000");
    private static final DecimalFormat numberFourFormat = new DecimalFormat(",##0.0000");
    private static final DecimalFormat numberEightFormat = new DecimalFormat(",##0.00000000");
    /**
     * The static block does not set a rounding mode on this formatter, so it keeps the default
     * HALF_EVEN; every caller here passes it only whole numbers, e.g. 1234.0 gives 1,234.
     */
    private static final DecimalFormat numberIntFormat = new DecimalFormat(",##0");
    private static final DecimalFormat fiatFormat = new DecimalFormat(",##0.00");

    static {
        // DOWN truncates toward zero: with fiatFormat, 12.349 becomes 12.34 and -12.349 becomes
        // -12.34.
        numberEightFormatForValue.setRoundingMode(RoundingMode.DOWN);
        numberFourFormat.setRoundingMode(RoundingMode.DOWN);
        numberEightFormat.setRoundingMode(RoundingMode.DOWN);
        fiatFormat.setRoundingMode(RoundingMode.DOWN);
    }

    /**
     * Returns the argument unchanged so it can be used inline; null throws NullPointerException
     * and "" throws IllegalArgumentException, while a whitespace-only string passes.
     */
    public static String throwIfNullOrEmpty(String in) {
        if (in == null) {
            throw new NullPointerException("The string is null");
        }
        if (in.isEmpty()) {
            throw new IllegalArgumentException("The string is empty");
        }

        return in;
    }

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /**
     * The List overload below applies this check to each element.
     */
    public static boolean isHttpOrHttps(String s) {
        return URLUtil.isHttpUrl(s) || URLUtil.isHttpsUrl(s);
    }

    /**
     * Removes every ASCII space anywhere in the string, then trim() strips remaining leading and
     * trailing control characters such as tabs or newlines; "a b\t" becomes "ab". Null input
     * throws.
     */
    public static String trimStr(String inStr) {
        String outStr;
        outStr = inStr.replace(" ", "").trim();
        return outStr;
    }

    public static boolean isEmailFormat(String s) {
        return Pattern.compile("^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$", Pattern.CASE_INSENSITIVE).matcher(s).matches();
    }

    /**
     * String.valueOf maps null to "null", so two nulls are not different, and null counts as equal
     * to the literal text "null".
     */
    public static boolean isDifferent(String source, String destination) {
        return !String.valueOf(source).equals(String.valueOf(destination));
    }

    /**
     * Wraps every case-insensitive occurrence of the quoted keyword in a red font tag for HTML
     * rendering. $1 reinserts the matched text in its original case, e.g. keyword "btc" in "BTC
     * fee" gives <font color='red'>BTC</font> fee. Regex characters in the keyword are matched
     * literally.
     */
    public static String highlightKeyword(String keyword, String message) {
        if (message == null || keyword == null) {
            return message;
        }
        Pattern pattern = Pattern.compile("(" + Pattern.quote(keyword.toLowerCase()) + ")", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
        Matcher matcher = pattern.matcher(message);

        return matcher.replaceAll("<font color='red'>$1</font>");
    }

    public static boolean isUrlFormat(String in) {
        return in != null && (in.toLowerCase().startsWith("http://") || in.toLowerCase().startsWith("https://"));
    }

    /**
     * Returns "" for empty text, and the original String when the keyword is empty or not found.
     * Otherwise it returns a SpannableString with a bold span over each case-insensitive
     * occurrence.
     */
    public static CharSequence highlightSearchKeyword(String keyword, String rawText) {
        if (isNullOrEmpty(rawText)) {
            return "";
        }
        if (isNullOrEmpty(keyword)) {
            return rawText;
        }
        String text = rawText.toLowerCase();
        String key = keyword.toLowerCase();
        int foundIndex = text.indexOf(key);
        if (foundIndex < 0) {
            return rawText;
        }
        SpannableString spannable = new SpannableString(rawText);
        while (foundIndex >= 0) {
            spannable.setSpan(new StyleSpan(Typeface.BOLD), foundIndex, foundIndex + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Restarting one position past the previous hit also marks overlapping matches: key
            // "aa" in "aaa" bolds the ranges 0-2 and 1-3.
            foundIndex = text.indexOf(key, foundIndex + 1);
        }
        return spannable;
    }

    /**
     * Bolds only the first keyword.length() characters of rawText and does not check that the text
     * starts with the keyword. If the keyword is longer than the text, setSpan throws, and the
     * catch logs the error and returns the plain text.
     */
    public static CharSequence highlightSearchHistoryKeyword(String keyword, String rawText) {
        try {
            if (isNullOrEmpty(keyword) || isNullOrEmpty(rawText)) {
                return rawText;
            }
            int keywordLength = keyword.length();
            Spannable result = new SpannableString(rawText);
            result.setSpan(new StyleSpan(Typeface.BOLD), 0, keywordLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return result;
        } catch (Exception e) {
            LogUtil.e(LogUtil.getStackTrace(e));
            return rawText;
        }
    }

    /**
     * Writes two lowercase hex digits per byte. Formatter treats a negative byte as unsigned, so
     * {0x0a, -1} gives "0aff", and an empty array gives "".
     */
    public static String byte2Hex(byte[] bs) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bs) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    public static boolean isHttpOrHttps(List<String> list) {
        // A null list is false, but an empty list is true because no element fails.
        if (list == null) return false;
        for (String s : list) {
            if (!isHttpOrHttps(s)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Zero shows as "-"; otherwise the value is truncated to two decimals with grouping, so
     * 1234.567 with "USD" fills fiat_value_with_unit with "1,234.56" and "USD".
     */
    public static String getFiatValueString(Context context, double value, String currency) {
        if (value == 0.0) {
            return "-";
        }
        return context.getString(R.string.fiat_value_with_unit, roundFiAt((value)), currency);
    }

    /**
     * Drops the decimals for whole amounts: 12.0 gives "12", 12.5 gives "12.50", and 0 gives "-".
     */
    public static String getFiatValueWithDecimalIfNeeded(Context context, double value, String currency) {
        if (value == 0.0) {
            return "-";
        } else {
            if (value % 1 != 0) {
                return context.getString(R.string.fiat_value_with_unit, fiatFormat.format(value), currency);
            } else {
                return context.getString(R.string.fiat_value_with_unit, numberIntFormat.format(value), currency);
            }
        }
    }

    public static String roundEightNumberForValue(double d) {
        return numberEightFormatForValue.format(d);
    }

    public static String roundFiAt(double d) {
        return fiatFormat.format(d);
    }

    public static String roundFiAtWithDecimalIfNeeded(double d) {
        if (d % 1 != 0) {
            return fiatFormat.format(d);
        }
        return numberIntFormat.format(d);
    }

    public static String roundEightNumber(double d) {
        return numberEightFormat.format(d);
    }

    /**
     * Whole values print without decimals (5.0 gives "5"); all others get eight truncated decimals
     * with grouping (0.123456789 gives "0.12345678").
     */
    public static String roundEightNumberForDisplayIfNeeded(double d) {
        if (d % 1 != 0) {
            return numberEightFormat.format(d);
        } else {
            return numberIntFormat.format(d);
        }
    }

    public static String getRoundEightNumberIfNeeded(Context context, double value, String currency) {
        return context.getString(R.string.fiat_value_with_unit, roundEightNumberForDisplayIfNeeded(value), currency);
    }

    /**
     * Non-whole values get eight fixed decimals without grouping. Whole values use BigDecimal's
     * exact plain form, so 3.0 gives "3" and 1e20 prints as digits with no exponent.
     */
    public static String roundEightNumberIfNeeded(double d) {
        if (d % 1 != 0) {
            return numberEightFormatForValue.format(d);
        }
        return new BigDecimal(d).toPlainString();
    }

    public static String roundNumber(double d) {
        return numberFourFormat.format(d);
    }

    /**
     * The int overload still prints four decimals: 5 gives "5.0000".
     */
    public static String roundNumber(int d) {
        return numberFourFormat.format(d);
    }

    /**
     * Lowercases the text, turns each run of characters outside a-z (digits and accented letters
     * included) into one space, and splits on whitespace. Text with no letters yields a
     * one-element list holding "", and the list from Arrays.asList is fixed-size.
     */
    public static List<String> trimSpaceToWordList(String text) {
        text = text.toLowerCase().replaceAll("[^a-z]+", " ").trim();
        return Arrays.asList(text.split("\\s+"));
    }

    /**
     * Uses a default-locale NumberFormat with grouping, at most scale truncated decimals and no
     * trailing zeros: (1234.5678, 2) gives "1,234.56" and (2.5, 2) gives "2.5".
     */
    public static String roundNumber(double v, int scale) {
        NumberFormat numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setMaximumFractionDigits(scale);
        numberFormat.setRoundingMode(RoundingMode.DOWN);
        return numberFormat.format(v);
    }

    /**
     * Builds a "#." pattern followed by scale optional digits, so there is no grouping and
     * trailing zeros drop: scale 3 gives "#.###" and turns 3.14159 into "3.141".
     */
    public static String roundNumberDecimalFormat(double re, int scale) {
        StringBuffer sbf = new StringBuffer("#.");
        for (int i = 0; i < scale; i++) {
            sbf.append("#");
        }
        DecimalFormat decimalFormat = new DecimalFormat(sbf.toString());
        decimalFormat.setRoundingMode(RoundingMode.DOWN);
        return decimalFormat.format(re);
    }

    /**
     * The integer part is a single 0 or has no leading zero, and a trailing dot is allowed: "0."
     * and "12.3456" pass, while "01" and ".5" fail. The input is logged at error level on every
     * call.
     */
    public static boolean checkDecimals(String str) {
        Log.e("checkDecimals", str);
        // up to 4 digits after the decimal point
        return str.matches("^(([1-9]\\d*)|([0]))(\\.(\\d){0,4})?$");

    }

    /**
     * Same rule as checkDecimals, except the fraction may have up to eight digits.
     */
    public static boolean checkDecimalsEight(String str) {
        Log.e("checkDecimals", str);
        // up to 8 digits after the decimal point
        return str.matches("^(([1-9]\\d*)|([0]))(\\.(\\d){0,8})?$");
    }

    /**
     * Entry i is the largest value with i+1 decimal digits; Long.MAX_VALUE ends the table so the
     * loop in sizeOfInt always returns.
     */
    private static final Long[] SIZE_TABLE = new Long[]{9L, 99L, 999L, 9999L, 99999L, 999999L, 9999999L, 99999999L, 999999999L, Long.MAX_VALUE};

    /**
     * For 0 up to 999999999 this returns the decimal digit count, and it returns 10 for anything
     * larger; negatives give 1. E.g. 12345 first fits at index 4 and returns 5.
     */
    public static int sizeOfInt(long x) {
        for (int i = 0; ; i++) {
            if (x <= SIZE_TABLE[i]) {
                return i + 1;
            }
        }
    }

    /**
     * Check chars equal
     */
    public static boolean isCharEqual(String str) {
        // Every copy of the first character is replaced with a space before trimming, so the
        // result is empty only if all characters are that one or spaces; "aa a" also passes. Empty
        // input throws from charAt(0).
        String newStr = str.replace(str.charAt(0), ' ');
        String tem = newStr.trim();
        return tem.length() == 0;
    }

    /**
     * Check chars is number
     */
    public static boolean isNumeric(String str) {
        // Walks backward from the last character and returns false at the first non-digit; an
        // empty string returns true. Character.isDigit also accepts non-ASCII digits.
        int i = str.length();
        do {
            --i;
            if (i < 0) {
                return true;
            }
        }
        while (Character.isDigit(str.charAt(i)));
        return false;
    }


    /**
     * True for null, for empty text, for the text "null" in any case, or for whitespace only.
     */
    public static boolean equalsNull(String src) {
        if (null == src) {
            return true;
        }
        int len = src.length();
        if (len == 0) {
            return true;
        }
        if (src.equalsIgnoreCase("null")) {
            return true;
        }
        for (int i = 0; i < len; i++) {
            if (!Character.isWhitespace(src.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Special processing for mobile number format
     */
    public static String getMobileNumber(String phoneEdit, String mobileNo) {
        // Produces phoneEdit followed by mobileNo in parentheses, e.g. ("Phone", "123") gives
        // "Phone(123)"; a null argument is appended as "null".
        StringBuffer sMobileNo = new StringBuffer().append(phoneEdit);
        sMobileNo.append("(").append(mobileNo).append(")");
        return sMobileNo.toString();
    }

    /**
     * Verification Email
     */
    public static boolean isEmail(String strEmail) {
        // Allows dots, dashes and underscores in the local part and requires a final label of 2 to
        // 6 letters or digits; the character classes list both cases explicitly because no
        // case-insensitive flag is set.
        String strPattern = "^[a-zA-Z0-9_.-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z0-9]{2,6}$";
        Pattern p = Pattern.compile(strPattern);
        Matcher m = p.matcher(strEmail);
        return m.matches();
    }

    /**
     * Verify that the string is non-empty and consists only of letters and digits
     */
    public static boolean checkAddress(String name) {
        // The flag starts false, so an empty name fails. Any character that is not a lowercase or
        // uppercase letter or a digit sets it false and stops the loop, so letters without case,
        // such as CJK ideographs, also fail.
        boolean flag = false;
        for (int i = 0; i < name.length(); i++) {
            if (Character.isLowerCase(name.charAt(i))
                    || Character.isUpperCase(name.charAt(i))
                    || Character.isDigit(name.charAt(i))) {
                flag = true;
            } else {
                flag = false;
                break;
            }
        }
        return flag;
    }
}
