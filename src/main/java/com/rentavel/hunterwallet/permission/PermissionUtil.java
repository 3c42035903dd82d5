/*
 * Maps a permission request code to the runtime permissions it covers, and checks whether all of
 * them are already granted. Unknown codes map to an empty array, so the check passes for them
 * without asking for anything.
 */
package com.rentavel.hunterwallet.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.rentavel.hunterwallet.resources.RequestCode;

/**
 * Maps the permission request codes of RequestCode to the runtime permissions they ask for.
 */
public class PermissionUtil {

    /**
     * Returns a new array on each call. Callers may pass it straight to a permission request, and
     * the grant results come back in this same order.
     */
    public static String[] getPermissions(int requestCode) {
        switch (requestCode) {
            case RequestCode.LOCATION:
                // Both the precise and the approximate location permission are asked for under the
                // one code.
                return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
            case RequestCode.READ_CONTACTS:
                return new String[]{Manifest.permission.READ_CONTACTS};
            case RequestCode.CAMERA:
                return new String[]{Manifest.permission.CAMERA};
            case RequestCode.CAMERA_AND_STORAGE:
                return new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            case RequestCode.EXTERNAL_STORAGE:
                return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            case RequestCode.RECORD_AUDIO:
                return new String[]{Manifest.permission.RECORD_AUDIO};
            case RequestCode.RECEIVE_SMS:
                return new String[]{Manifest.permission.RECEIVE_SMS};
            default:
                // With no permissions, the loop in checkSelfPermission never runs, so an unknown
                // code counts as granted.
                return new String[0];
        }
    }

    /**
     * True when every permission of the request code is already granted.
     */
    public static boolean checkSelfPermission(Activity activity, int requestCode) {
        // Stops at the first permission that is not granted. One missing permission of a pair,
        // such as camera with storage, is enough to return false.
        for (String permission : getPermissions(requestCode)) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
