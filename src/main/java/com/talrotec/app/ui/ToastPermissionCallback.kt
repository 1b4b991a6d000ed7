/*
 * Reports a missing permission with a short toast; a permanent denial also opens the system
 * permission page.
 */
package com.talrotec.app.ui

import com.blankj.utilcode.util.ToastUtils
import com.talrotec.app.R
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

class ToastPermissionCallback(private val activity: MainActivity) : OnPermissionCallback {

    override fun onGranted(permissions: List<String>, all: Boolean) {
        // A partial grant shows the same failure hint as a denial.
        if (!all) {
            ToastUtils.showShort(activity.getString(R.string.common_permission_fail_hint))
        }
    }

    override fun onDenied(permissions: List<String>, never: Boolean) {
        if (never){
            XXPermissions.startPermissionActivity(activity, permissions)
        }
        ToastUtils.showShort(activity.getString(R.string.common_permission_fail_hint))
    }
}
