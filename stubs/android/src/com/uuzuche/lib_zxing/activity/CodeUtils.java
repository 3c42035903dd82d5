// Stand-in for com.uuzuche.lib_zxing.activity.CodeUtils (uuzuche zxing-library, not served by Maven Central): the scan callback and the fragment layout argument.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;

public final class CodeUtils {
    public static final String LAYOUT_ID = "layout_id";

    private CodeUtils() {
    }

    /** Gives the fragment the layout it shows. */
    public static void setFragmentArgs(CaptureFragment captureFragment, int layoutId) {
        Bundle bundle = new Bundle();
        bundle.putInt(LAYOUT_ID, layoutId);
        captureFragment.setArguments(bundle);
    }

    public interface AnalyzeCallback {
        void onAnalyzeSuccess(Bitmap mBitmap, String result);

        void onAnalyzeFailed();
    }
}
