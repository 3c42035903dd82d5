// Stand-in for io.fabric.sdk.android.Fabric (Fabric SDK, not served by Maven Central): no remote service, it logs which kits were started.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public final class Fabric {
    private static final String TAG = "Fabric";

    private Fabric() {
    }

    public static void with(Context context, Kit... kits) {
        for (Kit kit : kits) {
            Log.i(TAG, "Initialized kit " + kit.getClass().getSimpleName());
        }
    }
}
