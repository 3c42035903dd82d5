// Stand-in for com.testfairy.TestFairy (TestFairy SDK, not served by Maven Central): no session recording, it logs that a session began.
package com.testfairy;

import android.content.Context;
import android.util.Log;

public final class TestFairy {
    private static final String TAG = "TestFairy";

    private TestFairy() {
    }

    /** The app token is not logged. */
    public static void begin(Context context, String appToken) {
        Log.i(TAG, "Session began in " + context.getClass().getSimpleName());
    }
}
