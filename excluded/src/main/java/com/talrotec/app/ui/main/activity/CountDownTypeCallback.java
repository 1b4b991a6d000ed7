/*
 * Function1 adapter for CountDownTypeActivity: it hands the incoming value and the activity to one
 * of two static handlers and returns the handler's result to the caller.
 */
package com.talrotec.app.ui.main.activity;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CountDownTypeCallback implements Function1 {
    public final int which;
    public final CountDownTypeActivity activity;

    public CountDownTypeCallback(CountDownTypeActivity countDownTypeActivity, int i) {
        this.which = i;
        this.activity = countDownTypeActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Selector 0 casts to String for the result launcher. All other values cast to List for
        // the list observer, which fails with ClassCastException on any other type.
        switch (this.which) {
            case 0:
                return CountDownTypeActivity.resultLauncher$lambda$2(this.activity, (String) obj);
            default:
                return CountDownTypeActivity.setupListDataObserver$lambda$5(this.activity, (List) obj);
        }
    }
}
