/*
 * Turns permission strings into localized display names, merging entries whose names match, for
 * the permission dialogs and hints.
 */
package com.talrotec.app.util.permissions;

import android.Manifest;
import android.content.Context;

import com.hjq.permissions.Permission;
import com.talrotec.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Readable names of permissions, for the permission description popup and the denial hints.
 */
public final class PermissionNameConvert {

    /**
     * Holds static helpers only.
     */
    private PermissionNameConvert() {
    }

    /**
     * One name per kind of access: permissions that share a name (e.g. reading and writing
     * storage) appear once, in request order.
     */
    public static List<String> permissionsToNames(Context context, List<String> permissions) {
        // A new list is returned on every call; a null input gives it back empty.
        List<String> names = new ArrayList<>();
        if (permissions == null) {
            return names;
        }
        for (String permission : permissions) {
            // Any permission not listed in the switch maps to the "unknown" name, so several
            // unknown ones collapse into a single entry.
            String name = context.getString(permissionToNameRes(permission));
            // The check compares the resolved text, so two resources with the same wording also
            // merge; the first one seen keeps its place.
            if (!names.contains(name)) {
                names.add(name);
            }
        }
        return names;
    }

    private static int permissionToNameRes(String permission) {
        // A switch on a String throws NullPointerException for a null element, so the list must
        // not contain null.
        switch (permission) {
            case Permission.CAMERA:
                return R.string.common_permission_camera;
            case Permission.RECORD_AUDIO:
                return R.string.common_permission_microphone;
            case Permission.READ_MEDIA_IMAGES:
            // Images and video share one name, so a request for both lists it once.
            case "android.permission.READ_MEDIA_VIDEO":
                return R.string.common_permission_image_and_video;
            case "android.permission.READ_MEDIA_AUDIO":
                return R.string.common_permission_music_and_audio;
            case Permission.WRITE_EXTERNAL_STORAGE:
            // Write and read storage share the storage name.
            case Manifest.permission.READ_EXTERNAL_STORAGE:
                return R.string.common_permission_storage;
            case Permission.REQUEST_INSTALL_PACKAGES:
                return R.string.common_permission_install_unknown_apps;
            // The notification service and POST_NOTIFICATIONS have separate names, so a request
            // with both shows two entries.
            case Permission.NOTIFICATION_SERVICE:
                return R.string.common_permission_allow_notifications;
            case "android.permission.POST_NOTIFICATIONS":
                return R.string.common_permission_post_notifications;
            default:
                return R.string.common_permission_unknown;
        }
    }
}
