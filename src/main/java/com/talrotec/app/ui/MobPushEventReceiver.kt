/*
 * Receives push events from the MobPush SDK. Notification arrival and notification taps are only
 * logged under the MobPush tag. Custom messages and the tag and alias results are ignored.
 */
package com.talrotec.app.ui

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.mob.pushsdk.MobPushCustomMessage
import com.mob.pushsdk.MobPushNotifyMessage
import com.mob.pushsdk.MobPushReceiver

class MobPushEventReceiver : MobPushReceiver {

    /**
     * Custom messages that are not notifications have no effect.
     */
    override fun onCustomMessageReceive(context: Context, message: MobPushCustomMessage) {

    }

    override fun onNotifyMessageReceive(context: Context?, notifyMessage: MobPushNotifyMessage?) {
        LogUtils.i("MobPush", "通知消息到达")
    }

    override fun onNotifyMessageOpenedReceive(context: Context?, notifyMessage: MobPushNotifyMessage?) {
        LogUtils.i("MobPush", "通知被点击事件")
    }

    override fun onTagsCallback(
        context: Context?,
        tags: Array<out String>?,
        operation: Int,
        errorCode: Int
    ) {

    }

    override fun onAliasCallback(
        context: Context?,
        alias: String?,
        operation: Int,
        errorCode: Int
    ) {

    }


}
