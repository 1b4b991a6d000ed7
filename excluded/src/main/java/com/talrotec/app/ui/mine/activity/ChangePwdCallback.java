/*
 * Adapts ChangePwdActivity's two result handlers to Kotlin's one-argument function type, and the
 * type code picks which result an instance expects.
 */
package com.talrotec.app.ui.mine.activity;

import kotlin.jvm.functions.Function1;

public final class ChangePwdCallback implements Function1 {
    public final int type;
    public final ChangePwdActivity activity;

    public ChangePwdCallback(ChangePwdActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        // Type 0 expects a String and other types a Boolean, so a value of the wrong class makes
        // the cast throw ClassCastException.
        switch (this.type) {
            case 0:
                return ChangePwdActivity.onGetCodeResult(this.activity, (String) value);
            default:
                return ChangePwdActivity.onChangePasswordResult(this.activity, (Boolean) value);
        }
    }
}
