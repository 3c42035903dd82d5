// Stand-in for com.uuzuche.lib_zxing.activity.CaptureFragment (uuzuche zxing-library, not served by Maven Central).
// There is no camera: the fragment shows the layout given by CodeUtils.setFragmentArgs and reports
// a result only when one is handed to onDecoded.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class CaptureFragment extends Fragment {
    private CodeUtils.AnalyzeCallback analyzeCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        return args == null ? null : inflater.inflate(args.getInt(CodeUtils.LAYOUT_ID), container, false);
    }

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    /** Reports text as a successful scan; the bitmap is a blank 1x1 frame, since no camera image exists. */
    public void onDecoded(String text) {
        if (analyzeCallback != null) {
            analyzeCallback.onAnalyzeSuccess(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), text);
        }
    }
}
