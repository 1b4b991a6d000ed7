/*
 * Push token callback that ignores the token it receives.
 */
package com.talrotec.app.ui

import com.mob.pushsdk.MobPushCallback

class MobPushTokenCallback : MobPushCallback<String> {

    override fun onCallback(token: String?) {

    }
}
