/*
 * Shows a popup at the top of the activity while each permission request runs, with the text
 * PermissionDescriptionConvert builds for the requested permissions, and hides it when the library
 * reports the request finished. A denial first goes to the request's own callback. After that
 * comes either a short toast or, when the system will no longer ask, a dialog that names the
 * denied permissions and can open the settings page. A grant made on that page goes back to the
 * same callback. One popup window is created lazily and reused by later requests.
 */
package com.talrotec.app.util.permissions;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ToastUtils;
import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.OnPermissionPageCallback;
import com.hjq.permissions.XXPermissions;
import com.talrotec.app.R;

import java.util.List;

/**
 * Wraps every XXPermissions request of the app: while the platform asks, a popup at the top of the
 * screen says what each permission is used for; a refusal is told to the user, and a permanent
 * refusal offers the settings page, after which the request's callback hears the new grant.
 */
public final class PermissionInterceptor implements IPermissionInterceptor {

    /**
     * Created on the first request and kept for later ones; launchPermissionRequest shows it and
     * finishPermissionRequest dismisses it.
     */
    private PopupWindow mPermissionPopup;

    @Override
    public void launchPermissionRequest(Activity activity, List<String> allPermissions, OnPermissionCallback callback) {
        // The popup is set up before the default implementation starts the system request, so its
        // text is ready when the permission dialog appears.
        showPopupWindow(activity, PermissionDescriptionConvert.getPermissionDescription(activity, allPermissions));
        IPermissionInterceptor.super.launchPermissionRequest(activity, allPermissions, callback);
    }

    @Override
    public void deniedPermissionRequest(Activity activity, List<String> allPermissions, List<String> deniedPermissions,
                                        boolean doNotAskAgain, OnPermissionCallback callback) {
        // The callback hears the denial before any settings dialog, so a later grant on the
        // settings page reaches it as onGranted after this onDenied.
        if (callback != null) {
            callback.onDenied(deniedPermissions, doNotAskAgain);
        }
        if (doNotAskAgain) {
            showPermissionSettingDialog(activity, allPermissions, deniedPermissions, callback);
        } else {
            ToastUtils.showShort(activity.getString(R.string.common_permission_fail_hint));
        }
    }

    @Override
    public void finishPermissionRequest(Activity activity, List<String> allPermissions, boolean skipRequest, OnPermissionCallback callback) {
        // Runs however the request ended, including a skipped request, so the popup does not
        // outlive the request.
        dismissPopupWindow();
    }

    private void showPopupWindow(Activity activity, String content) {
        // No window is shown for an activity that is finishing or already destroyed.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (mPermissionPopup == null) {
            // Inflated without a parent; the popup's own width and height below size it instead.
            View contentView = LayoutInflater.from(activity).inflate(R.layout.permission_description_popup, null);
            mPermissionPopup = new PopupWindow(activity);
            mPermissionPopup.setContentView(contentView);
            mPermissionPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            mPermissionPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            mPermissionPopup.setBackgroundDrawable(null);
            mPermissionPopup.setTouchable(true);
            mPermissionPopup.setOutsideTouchable(false);
        }
        // The text is replaced on every call, so a reused popup shows the description for the
        // current request.
        TextView messageView = mPermissionPopup.getContentView().findViewById(R.id.tv_permission_description_message);
        messageView.setText(content);
        View decorView = activity.getWindow().getDecorView();
        // Showing is posted to the decor view so it runs after the current message, once the
        // window can host a popup. The activity is checked again because it may have finished in
        // between.
        decorView.post(() -> {
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                mPermissionPopup.showAtLocation(decorView, Gravity.TOP, 0, 0);
            }
        });
    }

    private void dismissPopupWindow() {
        // Does nothing when no popup was ever created or it is already hidden.
        if (mPermissionPopup != null && mPermissionPopup.isShowing()) {
            mPermissionPopup.dismiss();
        }
    }

    private void showPermissionSettingDialog(final Activity activity, final List<String> allPermissions,
                                             final List<String> deniedPermissions, final OnPermissionCallback callback) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // The names come deduplicated from PermissionNameConvert (read and write storage give one
        // entry) and are joined with the localized comma.
        String names = TextUtils.join(activity.getString(R.string.common_permission_comma),
                PermissionNameConvert.permissionsToNames(activity, deniedPermissions));
        new AlertDialog.Builder(activity)
                .setTitle(R.string.common_permission_alert)
                .setMessage(activity.getString(R.string.common_permission_manual_fail_hint) + "\n" + names)
                .setPositiveButton(R.string.common_permission_goto_setting_page, (dialog, which) -> {
                    dialog.dismiss();
                    // Only the denied permissions are sent to the settings page.
                    XXPermissions.startPermissionActivity(activity, deniedPermissions, new OnPermissionPageCallback() {
                        @Override
                        public void onGranted() {
                            if (callback != null) {
                                // The whole requested list is reported as granted, with true as
                                // the all-granted flag.
                                callback.onGranted(allPermissions, true);
                            }
                        }

                        @Override
                        public void onDenied() {
                            // Only a toast here. The callback already heard onDenied before the
                            // dialog, and Cancel likewise only closes the dialog.
                            ToastUtils.showShort(activity.getString(R.string.common_permission_fail_hint));
                        }
                    });
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }
}
