/*
 * Adapts two static WelcomeActivity handlers to a Kotlin one-argument function, so the value
 * passed to invoke reaches the handler chosen by the type code and its result is returned.
 */
package com.talrotec.app.ui;

import com.talrotec.app.model.LoginModel;

import kotlin.jvm.functions.Function1;

public final class WelcomeActivityFunction implements Function1 {
    // Selects which handler the value is forwarded to
    public final int type;
    public final WelcomeActivity activity;

    public WelcomeActivityFunction(WelcomeActivity welcomeActivity, int case0) {
        this.type = case0;
        this.activity = welcomeActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Code 0 expects a LoginModel, any other code a Long; a value of another class throws
        // ClassCastException.
        switch (this.type) {
            case 0:
                return WelcomeActivity.onLoginModelChanged(this.activity, (LoginModel) obj);
            default:
                return WelcomeActivity.onTimerFinished(this.activity, (Long) obj);
        }
    }
}
