// Stand-in for com.hjq.permissions.IPermissionInterceptor (library not served by any registry):
// only the members this app calls.
package com.hjq.permissions;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

/**
 * Hooks around one XXPermissions request. Every method has a default, so an interceptor overrides
 * only the steps it wants to change. An override of launchPermissionRequest that wants the
 * platform to ask after all (e.g. after showing why the permission is needed) calls
 * {@code IPermissionInterceptor.super.launchPermissionRequest(...)}.
 */
public interface IPermissionInterceptor {

    /** Called when at least one permission is still missing: asks the platform for them. */
    default void launchPermissionRequest(Activity activity, List<String> allPermissions,
                                         OnPermissionCallback callback) {
        PermissionFragment.request((FragmentActivity) activity, allPermissions, this, callback);
    }

    /** Some or all permissions are granted; {@code allGranted} when none is missing. */
    default void grantedPermissionRequest(Activity activity, List<String> allPermissions,
                                          List<String> grantedPermissions, boolean allGranted,
                                          OnPermissionCallback callback) {
        if (callback != null) {
            callback.onGranted(grantedPermissions, allGranted);
        }
    }

    /**
     * Some permissions were refused; {@code doNotAskAgain} when the platform will not show its
     * dialog for at least one of them any more (only the settings page can grant it then).
     */
    default void deniedPermissionRequest(Activity activity, List<String> allPermissions,
                                         List<String> deniedPermissions, boolean doNotAskAgain,
                                         OnPermissionCallback callback) {
        if (callback != null) {
            callback.onDenied(deniedPermissions, doNotAskAgain);
        }
    }

    /**
     * Called last, after the granted/denied calls. {@code skipRequest} is true when everything was
     * already granted and the platform was not asked.
     */
    default void finishPermissionRequest(Activity activity, List<String> allPermissions,
                                         boolean skipRequest, OnPermissionCallback callback) {
    }
}
