// Stand-in for com.hjq.permissions.OnPermissionPageCallback (library not served by any registry):
// only the members this app calls.
package com.hjq.permissions;

/** Told, when the user comes back from the settings page, whether the permissions are now granted. */
public interface OnPermissionPageCallback {

    void onGranted();

    default void onDenied() {
    }
}
