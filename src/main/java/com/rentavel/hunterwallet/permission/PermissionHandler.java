/*
 * Lets callers check a permission through a callback, or peek synchronously.
 */
package com.rentavel.hunterwallet.permission;

public interface PermissionHandler {

    void checkPermission(int requestCode, PermissionRequestCallback callback);

    boolean peekPermission(int requestCode);
}
