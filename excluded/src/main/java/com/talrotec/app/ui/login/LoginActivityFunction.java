/*
 * Wraps three static LoginActivity handlers as a Kotlin one-argument function; the type code picks
 * the handler, the argument is cast to that handler's input type, and the handler's return value
 * becomes the result of invoke.
 */
package com.talrotec.app.ui.login;

import com.talrotec.app.model.LoginModel;
import com.talrotec.app.model.UserModel;

import kotlin.jvm.functions.Function1;

public final class LoginActivityFunction implements Function1 {
    // Selects which handler the value is forwarded to
    public final int type;
    public final LoginActivity activity;

    public LoginActivityFunction(LoginActivity loginActivity, int case0) {
        this.type = case0;
        this.activity = loginActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Code 0 takes a String, 1 a LoginModel, anything else a UserModel.
        switch (this.type) {
            case 0:
                return LoginActivity.onEventLogin(this.activity, (String) obj);
            case 1:
                return LoginActivity.onLoginModel(this.activity, (LoginModel) obj);
            default:
                return LoginActivity.onUserModel(this.activity, (UserModel) obj);
        }
    }
}
