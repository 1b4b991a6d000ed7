/*
 * Wraps three static LoginChinaActivity handlers as a Kotlin one-argument function; the type code
 * selects one, the argument is cast to its input type, and whatever the handler returns is
 * returned from invoke.
 */
package com.talrotec.app.ui.login;

import com.talrotec.app.model.LoginModel;

import kotlin.jvm.functions.Function1;

public final class LoginChinaActivityFunction implements Function1 {
    // Selects which handler the value is forwarded to
    public final int type;
    public final LoginChinaActivity activity;

    public LoginChinaActivityFunction(LoginChinaActivity loginChinaActivity, int case0) {
        this.type = case0;
        this.activity = loginChinaActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Codes 0 and 1 both cast to String, so a value sent to the wrong one of them is not
        // caught by the cast; any other code needs a LoginModel.
        switch (this.type) {
            case 0:
                return LoginChinaActivity.onEventLogin(this.activity, (String) obj);
            case 1:
                return LoginChinaActivity.onMessage(this.activity, (String) obj);
            default:
                return LoginChinaActivity.onLoginModel(this.activity, (LoginModel) obj);
        }
    }
}
