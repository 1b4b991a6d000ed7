// Stand-in for com.hjq.permissions.XXPermissions (library not served by any registry):
// only the members this app calls. Permissions are checked and requested through the platform.
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Builder for one permission request:
 * {@code XXPermissions.with(activity).permission(..).interceptor(..).request(callback)}.
 * Permissions that are already granted are reported at once with {@code onGranted(all, true)};
 * otherwise the platform is asked (runtime permissions by its dialog, special ones on their
 * settings page) and the callback gets what it answered.
 */
public final class XXPermissions {

    private final Context context;
    private final List<String> permissions = new ArrayList<>();
    private IPermissionInterceptor interceptor;

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... names) {
        for (String name : names) {
            if (!permissions.contains(name)) {
                permissions.add(name);
            }
        }
        return this;
    }

    public XXPermissions interceptor(IPermissionInterceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    public void request(OnPermissionCallback callback) {
        FragmentActivity activity = findActivity(context);
        IPermissionInterceptor steps = interceptor != null ? interceptor : new IPermissionInterceptor() {
        };
        List<String> all = new ArrayList<>(permissions);
        if (allGranted(activity, all)) {
            steps.grantedPermissionRequest(activity, all, all, true, callback);
            steps.finishPermissionRequest(activity, all, true, callback);
            return;
        }
        steps.launchPermissionRequest(activity, all, callback);
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (!granted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /** Opens the settings page where the user can grant {@code permissions} by hand. */
    public static void startPermissionActivity(Activity activity, List<String> permissions) {
        activity.startActivity(settingsIntent(activity, permissions));
    }

    /** Like above; when the user comes back, {@code callback} hears whether all are granted now. */
    public static void startPermissionActivity(Activity activity, List<String> permissions,
                                               OnPermissionPageCallback callback) {
        PermissionFragment.openSettings(findActivity(activity), permissions, callback);
    }

    static boolean allGranted(Context context, List<String> permissions) {
        for (String permission : permissions) {
            if (!granted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    static boolean granted(Context context, String permission) {
        switch (permission) {
            case Permission.REQUEST_INSTALL_PACKAGES:
                return Build.VERSION.SDK_INT < Build.VERSION_CODES.O
                        || context.getPackageManager().canRequestPackageInstalls();
            case Permission.NOTIFICATION_SERVICE:
                return NotificationManagerCompat.from(context).areNotificationsEnabled();
            case Permission.WRITE_EXTERNAL_STORAGE:
                // From Android 11 on the platform no longer hands this permission out and it grants
                // nothing there, so it does not hold a request up.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    return true;
                }
                break;
            default:
                break;
        }
        return ContextCompat.checkSelfPermission(context, platformName(permission))
                == PackageManager.PERMISSION_GRANTED;
    }

    /** Special permissions are granted on a settings page, never by the runtime dialog. */
    static boolean isSpecial(String permission) {
        return Permission.REQUEST_INSTALL_PACKAGES.equals(permission)
                || Permission.NOTIFICATION_SERVICE.equals(permission);
    }

    /** The name the platform knows on this device (READ_MEDIA_IMAGES came with Android 13). */
    static String platformName(String permission) {
        if (Permission.READ_MEDIA_IMAGES.equals(permission)
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return Manifest.permission.READ_EXTERNAL_STORAGE;
        }
        return permission;
    }

    /** A single special permission gets its own page; anything else the app's details page. */
    static Intent settingsIntent(Context context, List<String> permissions) {
        String packageName = context.getPackageName();
        if (permissions.size() == 1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String permission = permissions.get(0);
            if (Permission.REQUEST_INSTALL_PACKAGES.equals(permission)) {
                return new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                        Uri.parse("package:" + packageName));
            }
            if (Permission.NOTIFICATION_SERVICE.equals(permission)) {
                return new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, packageName);
            }
        }
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + packageName));
    }

    private static FragmentActivity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalArgumentException("XXPermissions needs a FragmentActivity context");
    }
}
