/*
 * Handles a permission request result for MainActivity. A grant does nothing. A permanent denial
 * opens the activity's dialog with two choices, cancel or the system permission page. Both buttons
 * dismiss that dialog before anything else.
 */
package com.talrotec.app.ui

import android.view.View
import com.talrotec.app.R
import com.talrotec.app.dialog.CommonDialog
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.OnPermissionPageCallback
import com.hjq.permissions.XXPermissions

class PushPermissionCallback(private val activity: MainActivity) : OnPermissionCallback {

    override fun onGranted(permissions: List<String>, all: Boolean) {
    }

    /*支持手动跳转授权*/
    override fun onDenied(permissions: List<String>, never: Boolean) {
        // A denial that can still be asked again is ignored; only never == true shows the dialog.
        if (never) {
            CommonDialog.getInstance().showNoTitle(activity, activity.dialog,
                activity.getString(R.string.common_permission_manual_fail_hint),
                activity.getString(R.string.app_cancel),
                activity.getString(R.string.common_permission_goto_setting_page),
                { onCancelClick(it) },
                { onSettingsClick(permissions, it) }, true)
        }
    }


    /**
     * 取消按钮点击事件
     */
    private fun onCancelClick(view: View?) {
        activity.dialog.dismiss()
    }

    /**
     * 去设置点击事件
     */
    private fun onSettingsClick(permissions: List<String>, view: View?) {
        activity.dialog.dismiss()
        // The result from the settings page is not acted on, because both page callbacks are
        // empty.
        XXPermissions.startPermissionActivity(activity, permissions, object : OnPermissionPageCallback {
            override fun onGranted() {

            }

            override fun onDenied() {

            }
        })
    }

}
