/*
 * Stateless helpers: each method fetches a system service, resource or window from the Context or
 * Activity it is given and acts on it at once, so no call depends on an earlier one and nothing is
 * kept between calls.
 */
package com.rentavel.hunterwallet.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

public class SystemUtil {

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, which yields false
        // here.
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // A network that is still connecting also counts as not connected.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Rounds to the nearest pixel, for example 10dp at density 2.75 gives 28px.
     */
    public static int dp2px(Context context, int dp) {
        // The product is a float and Math.round rounds halves upward, so a negative size such as
        // -10dp at density 2.75 gives -27px, not -28px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static void copyTextToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip has no label and replaces whatever the clipboard held before.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }

    /**
     * Lets the user pick one image; the result intent's data is the picked image's uri.
     */
    public static Intent getChooseLocalImageIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // CATEGORY_OPENABLE keeps only sources whose uris can be opened as a stream, which
        // FileUtil.getPath relies on when it copies the picked content.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        return intent;
    }

    /**
     * Shows the soft keyboard for the focused view, or hides it.
     */
    public static void toggleKeyboard(Activity activity, boolean show) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without a focused view the decor view stands in, so hiding still finds a window token.
        View view = activity.getCurrentFocus() != null ? activity.getCurrentFocus() : activity.getWindow().getDecorView();
        if (show) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } else {
            // The flags value 0 hides the keyboard whether it was shown implicitly or explicitly.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Paints the status bar with a dark color and keeps its icons light.
     */
    public static void setStatusBarDarkColor(Activity activity, int colorRes) {
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        View decorView = activity.getWindow().getDecorView();
        // Only the light-status-bar bit is cleared; every other system UI flag already set on the
        // decor view is kept.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static Spanned fromHtml(String html) {
        // The two-argument form exists from API 24; older releases use the one-argument form,
        // which parses the same way as legacy mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(html);
    }
}
