package com.talrotec.app

import android.app.Application
import android.content.Context
import com.mob.MobSDK
import com.talrotec.app.util.UserHelper

/**
 * The app's Application. It holds the process context for code that has none of its own
 * (UserHelper, Constant, adapters). The SDKs are started only after the user has agreed to the
 * privacy policy: from GuideActivity right after "agree", or here at start when consent was
 * given in an earlier run.
 */
class MyApplication : Application() {

    companion object {
        private lateinit var instance: MyApplication

        /**
         * Kotlin callers read MyApplication.context. Valid from onCreate on.
         */
        val context: Context
            @JvmName("appContext") get() = instance

        /**
         * Java callers (and GuideActivity) call MyApplication.getContext().
         */
        @JvmStatic
        fun getContext(): Context = instance
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        // Consent is stored by GuideActivity; without it no SDK is started.
        if (UserHelper.getUserPrivacy()) {
            initSDK()
        }
    }

    /**
     * Grants the Mob SDK (share, push, one-click login) the privacy consent the user gave.
     */
    fun initSDK() {
        MobSDK.submitPolicyGrantResult(true)
    }
}
