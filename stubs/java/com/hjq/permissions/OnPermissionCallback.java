// Stand-in for com.hjq.permissions.OnPermissionCallback (library not served by any registry):
// only the members this app calls.
package com.hjq.permissions;

import java.util.List;

/** Result of an XXPermissions request. */
public interface OnPermissionCallback {

    /** {@code permissions} are the granted ones; {@code allGranted} when none is missing. */
    void onGranted(List<String> permissions, boolean allGranted);

    /**
     * {@code permissions} are the refused ones; {@code doNotAskAgain} when the platform will not ask
     * for at least one of them again (the user must grant it on the settings page).
     */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
