/*
 * Carries a webservice error code, plus the server's message and OSL code when the error came from
 * a response. parse copies a WebserviceError into a new instance. equals and hashCode look only at
 * responseCode, so a parsed error can be matched against a constant with equals or used as a map
 * key, whatever message it carries. isOSLError sorts errors by their code prefix. The constants
 * have no message and no OSL code.
 */
package com.rentavel.hunterwallet.webservice;

import java.util.Objects;

/**
 * A webservice error. The constants are the errors the screens react to; an error parsed from a
 * response equals the constant with the same response code, and also carries the server's message.
 */
public class HunterError {

    public static final HunterError ADDRESS_ALREADY_IMPORTED = new HunterError("ADDRESS_ALREADY_IMPORTED");
    public static final HunterError OTP_CODE_INVALID = new HunterError("OTP_CODE_INVALID");
    public static final HunterError OTP_HAS_EXPIRED = new HunterError("OTP_HAS_EXPIRED");
    public static final HunterError OTP_RESEND_HAS_LIMIT = new HunterError("OTP_RESEND_HAS_LIMIT");
    public static final HunterError EXCHANGE_PAIR_UPDATED_ERROR = new HunterError("EXCHANGE_PAIR_UPDATED_ERROR");
    public static final HunterError PAIR_SETTING_DATA_NOT_FOUND = new HunterError("PAIR_SETTING_DATA_NOT_FOUND");
    public static final HunterError DECIMAL_POINT = new HunterError("DECIMAL_POINT");
    public static final HunterError PICOEX_ORDER_UNKOWN_ERROR = new HunterError("PICOEX_ORDER_UNKOWN_ERROR");
    public static final HunterError PICOEX_ORDER_RESPONSE_ERROR = new HunterError("PICOEX_ORDER_RESPONSE_ERROR");
    public static final HunterError PICOEX_ORDER_FAILED = new HunterError("PICOEX_ORDER_FAILED");
    public static final HunterError PICOEX_GET_PRICE_ERROR = new HunterError("PICOEX_GET_PRICE_ERROR");
    public static final HunterError PICOEX_DATA_NOT_FOUND = new HunterError("PICOEX_DATA_NOT_FOUND");
    public static final HunterError PICOEX_DATA_FEE_NOT_FOUND = new HunterError("PICOEX_DATA_FEE_NOT_FOUND");
    public static final HunterError PICOEX_CREATE_TRADE_ERROR = new HunterError("PICOEX_CREATE_TRADE_ERROR");
    public static final HunterError OSL_SELL_AMT_TOO_BIG_ERROR = new HunterError("OSL_SELL_AMT_TOO_BIG_ERROR");
    public static final HunterError OSL_QUTOE_RESULT_ERROR = new HunterError("OSL_QUTOE_RESULT_ERROR");
    public static final HunterError OSL_QUOTE_NULL_ERROR = new HunterError("OSL_QUOTE_NULL_ERROR");
    public static final HunterError OSL_ORDER_RESULT_ERROR = new HunterError("OSL_ORDER_RESULT_ERROR");
    public static final HunterError OSL_ORDER_NULL_ERROR = new HunterError("OSL_ORDER_NULL_ERROR");
    public static final HunterError OSL_BUY_AMT_TOO_SMALL_ERROR = new HunterError("OSL_BUY_AMT_TOO_SMALL_ERROR");
    public static final HunterError LOGO_SIZE_TOO_LARGE = new HunterError("LOGO_SIZE_TOO_LARGE");
    public static final HunterError KYC_VERIFICATION_FILE_MISS = new HunterError("KYC_VERIFICATION_FILE_MISS");

    /**
     * Marks codes from the OSL path: "OSL_QUOTE_NULL_ERROR" matches, "PICOEX_ORDER_FAILED" does
     * not.
     */
    private static final String OSL_PREFIX = "OSL_";

    /**
     * The error's whole identity; two errors with the same code but different messages are equal.
     */
    private String responseCode;
    /**
     * Only parse sets this and oslErrorCode, so on every constant both stay null.
     */
    private String responseMsg;
    private String oslErrorCode;

    /**
     * Private, so instances come only from the constants or from parse.
     */
    private HunterError(String responseCode) {
        this.responseCode = responseCode;
    }

    /**
     * Builds a fresh instance on each call. A null retCode gives an error that equals no constant
     * and is not an OSL error; a null argument throws NullPointerException.
     */
    public static HunterError parse(WebserviceError error) {
        HunterError hunterError = new HunterError(error.getRetCode());
        hunterError.responseMsg = error.getRetMsg();
        hunterError.oslErrorCode = error.getOslErrorCode();
        return hunterError;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMsg() {
        return responseMsg;
    }

    /**
     * The code shown to the user in error dialogs, so support can tell the errors apart.
     */
    public String getDisplayErrorCode() {
        // The same value as getResponseCode, for example "OTP_HAS_EXPIRED".
        return responseCode;
    }

    public String getOslErrorCode() {
        return oslErrorCode;
    }

    public boolean isOSLError() {
        // The null check keeps an error with no code from throwing here; such an error answers
        // false.
        return responseCode != null && responseCode.startsWith(OSL_PREFIX);
    }

    @Override
    public boolean equals(Object o) {
        // instanceof rejects null and other types; Objects.equals makes two null codes equal.
        return o instanceof HunterError && Objects.equals(responseCode, ((HunterError) o).responseCode);
    }

    @Override
    public int hashCode() {
        // Agrees with equals; a null code hashes to 0.
        return Objects.hashCode(responseCode);
    }
}
