/*
 * Reports whether a request was granted, keyed by its request code.
 */
package com.rentavel.hunterwallet.permission;

public interface PermissionRequestCallback {

    void onPermissionResult(int requestCode, boolean granted);
}
