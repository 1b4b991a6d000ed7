/*
 * Logs the registration id the push SDK reports, which may be null.
 */
package com.talrotec.app.ui

import com.blankj.utilcode.util.LogUtils
import com.mob.pushsdk.MobPushCallback

class MobPushRegistrationIdCallback : MobPushCallback<String> {
    override fun onCallback(registrationId: String?) {
        LogUtils.i("MobPush", "MobPush.getRegistrationId()$registrationId")
    }
}
