/*
 * Handles the result of the permission request that guards the QR scan screen. When every
 * requested permission is granted, it starts ScanQRCodeActivity for a result using the caller's
 * request code. On a permanent denial it uses MainActivity's dialog to offer cancel or the system
 * permission page.
 */
package com.talrotec.app.ui

import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.talrotec.app.R
import com.talrotec.app.dialog.CommonDialog
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.OnPermissionPageCallback
import com.hjq.permissions.XXPermissions

/**
 * 扫码权限请求回调
 */
class ScanQrPermissionCallback(private val activity: MainActivity, private val requestCode: Int) : OnPermissionCallback {

    override fun onGranted(permissions: List<String>, all: Boolean) {
        // A partial grant returns silently, so the scanner opens only when all the permissions are
        // granted.
        if (!all) {
            return
        }
        ActivityUtils.startActivityForResult(activity, ScanQRCodeActivity::class.java, requestCode)
    }

    /*支持手动跳转授权*/
    override fun onDenied(permissions: List<String>, never: Boolean) {
        // Only a permanent denial gets an answer; an ordinary denial does nothing.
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
        // Coming back from settings does not reopen the scanner, since the page callbacks are
        // empty, so the user has to start the scan again.
        XXPermissions.startPermissionActivity(activity, permissions, object : OnPermissionPageCallback {
            override fun onGranted() {

            }

            override fun onDenied() {

            }
        })
    }


}
