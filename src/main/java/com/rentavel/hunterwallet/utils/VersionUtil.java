/*
 * Gives a fixed location for the downloaded update APK and hands the file at a given path to the
 * system package installer.
 */
package com.rentavel.hunterwallet.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.rentavel.hunterwallet.BuildConfig;
import com.rentavel.hunterwallet.application.HunterWalletApplication;

import java.io.File;

/**
 * APKPath is computed once when the class is first loaded, so the application context must already
 * be available by then.
 */
public class VersionUtil {

    /**
     * Where a downloaded update is kept, in the app's own download folder.
     */
    public static final String APKPath = new File(
            HunterWalletApplication.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
            "HunterWallet.apk").getAbsolutePath();

    /**
     * Hands the APK at path to the system installer.
     */
    public static void installAPK(Context context, String path) {
        // A content uri from the same FileProvider authority that CameraHelper uses; a plain file
        // uri passed to another app is rejected on Android 7 and later.
        Uri apkUri = FileProvider.getUriForFile(context, BuildConfig.APPLICATION_ID + ".fileprovider", new File(path));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        // NEW_TASK lets a non-activity context start the installer, and the read grant lets it
        // open the content uri.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
