/*
 * Shared numeric limits and timing constants, plus one length that is read from resources.
 */
package com.rentavel.hunterwallet.resources;

import android.content.Context;

import com.rentavel.hunterwallet.R;

public class Parameters {
    public static final int PWD_LENGTH = 6;

    //minimum delay for ore reservation left. time in ms
    public static final long RESERVATION_ALERT_MIN_DELAY = 3 * 24 * 60 * 60 * 1000;

    public static final long EXCHANGE_TIMEOUT = 20000;
    public static final long EXCHANGE_RATE_REFRESH_DURATION = 30000;
    public static final long TX_SWAPPING_DELAY = 15000;
    public static final long TX_SWAPPING_SHORT_DELAY = 5000;

    public static final long OTP_VERIFICATION_EXPIRE_DURATION = 2 * 60 * 1000;
    public static final long OTP_VERIFICATION_SEND_MAX_COUNT = 3;
    public static int getOtpVrificationCodeLength(Context context) {
        // The value is read from an integer resource on every call, so it needs a Context and can
        // differ per resource configuration.
        return context.getResources().getInteger(R.integer.otp_verification_code_length);
    }

    public static final long KYC_DOCUMENT_PHOTO_MAX_SIZE = 2; // in mega bytes

}
