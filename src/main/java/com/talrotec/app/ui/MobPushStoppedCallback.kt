/*
 * Logs whether the push SDK reports push as stopped; a null is logged as it is.
 */
package com.talrotec.app.ui

import com.blankj.utilcode.util.LogUtils
import com.mob.pushsdk.MobPushCallback

class MobPushStoppedCallback : MobPushCallback<Boolean> {

    override fun onCallback(isStopped: Boolean?) {
        LogUtils.i("MobPush", "MobPush.isPushStopped()" + isStopped)
    }
}
