// Stand-in for com.crashlytics.android.Crashlytics (Crashlytics 2.x, not served by Maven Central): no crash-report upload, exceptions go to the log.
package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
    private static final String TAG = "Crashlytics";

    public static void logException(Throwable throwable) {
        Log.e(TAG, "Non-fatal exception", throwable);
    }
}
