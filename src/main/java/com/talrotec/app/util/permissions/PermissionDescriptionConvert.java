/*
 * Builds the text explaining requested permissions, one line per permission display name.
 */
package com.talrotec.app.util.permissions;

import android.content.Context;

import androidx.annotation.NonNull;

import com.talrotec.app.R;

import java.util.List;

public final class PermissionDescriptionConvert {

    public static String getPermissionDescription(Context context, List<String> permissions) {
        StringBuilder builder = new StringBuilder();
        // Lines use display names from PermissionNameConvert, not the raw permission strings; trim
        // drops the final newline.
        for (String permissionName : PermissionNameConvert.permissionsToNames(context, permissions)) {
            builder.append(permissionName).append(context.getString(R.string.common_permission_colon)).append(permissionsToDescription(context, permissionName)).append("\n");
        }
        return builder.toString().trim();
    }

    @NonNull
    public static String permissionsToDescription(Context context, String permission) {
        // For a name N the result is hint1 + N + hint2.
        return context.getResources().getString(R.string.common_permission_hint1)+ permission +context.getResources().getString(R.string.common_permission_hint2);
    }



}
