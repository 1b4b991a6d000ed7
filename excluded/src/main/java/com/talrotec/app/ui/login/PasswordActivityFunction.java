/*
 * Exposes two static PasswordActivity handlers as a Kotlin one-argument function, choosing one by
 * the type code and returning its result from invoke.
 */
package com.talrotec.app.ui.login;

import com.talrotec.app.model.LoginModel;

import kotlin.jvm.functions.Function1;

public final class PasswordActivityFunction implements Function1 {
    // Selects which handler the value is forwarded to
    public final int type;
    public final PasswordActivity activity;

    public PasswordActivityFunction(PasswordActivity passwordActivity, int case0) {
        this.type = case0;
        this.activity = passwordActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Code 0 casts the argument to LoginModel; every other code casts it to Boolean, and a
        // mismatched value throws ClassCastException.
        switch (this.type) {
            case 0:
                return PasswordActivity.onLoginResult(this.activity, (LoginModel) obj);
            default:
                return PasswordActivity.onChangePasswordResult(this.activity, (Boolean) obj);
        }
    }
}
