/*
 * Adapts a target object and an integer id into a one-argument function, so one class can stand in
 * for twelve different screen callbacks. Each invoke casts the receiver and the argument to the
 * types that id expects and forwards to one handler method.
 */
package com.talrotec.app.ui

import com.talrotec.app.model.AgreementTxtModel
import com.talrotec.app.model.MessageListModel
import com.talrotec.app.model.VersionUpdateEntity
import com.talrotec.app.ui.login.CodeActivity
import com.talrotec.app.ui.login.RegisterActivity
import com.talrotec.app.ui.main.activity.AddCountDownTypeActivity
import com.talrotec.app.ui.main.activity.UpdataPhotoActivity
import com.talrotec.app.ui.mine.MessageListFragment
import com.talrotec.app.ui.mine.activity.AboutUsActivity
import com.talrotec.app.ui.mine.activity.AddFeedBackActivity
import com.talrotec.app.ui.mine.activity.SetUpActivity
import com.talrotec.app.ui.mine.activity.WriteOffActivity
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection

/**
 * 把方法引用转成兼容过渡形（class）
 */
class FunctionDispatcher(@JvmField val target: Any, @JvmField val callbackId: Int) : Function1<Any?, Any?> {
    /**
     * The handler's return value becomes the result. A target whose class does not match the id
     * throws ClassCastException here, at the cast, and not when the dispatcher is constructed.
     */
    override fun invoke(a: Any?): Any? {
        // Example: FunctionDispatcher(fragment, 7) expects a MessageListFragment and a nullable
        // MessageListModel. Ids 1 through 6, 9 and 11 all deliver a nullable String, so a null
        // argument passes straight through.
        return when (callbackId) {
            0 -> (target as AgreementTxtActivity).onModelLoaded(a as AgreementTxtModel?)
            1 -> (target as ScanIDActivity).onCodedContent(a as String?)
            2 -> (target as ScanQRCodeActivity).showAlertIfContent(a as String?)
            3 -> (target as CodeActivity).onCodeSent(a as String?)
            4 -> (target as RegisterActivity).onGetCodeResult(a as String?)
            5 -> (target as AddCountDownTypeActivity).onTypeSaved(a as String?)
            6 -> (target as UpdataPhotoActivity).onPhotoPathReceived(a as String?)
            7 -> (target as MessageListFragment).onMessagesLoaded(a as MessageListModel?)
            8 -> (target as AboutUsActivity).onVersionLoaded(a as VersionUpdateEntity?)
            9 -> (target as AddFeedBackActivity).showSubmitResult(a as String?)
            10 -> (target as SetUpActivity).onVersionUpdated(a as VersionUpdateEntity?)
            11 -> (target as WriteOffActivity).onDeleteResult(a as String?)
            else -> TypeReference.a(target as TypeReference, a as KTypeProjection)
        }
    }
}
