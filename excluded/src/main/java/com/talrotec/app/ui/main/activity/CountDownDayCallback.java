/*
 * Adapts a Function1 callback for CountDownDayActivity: it forwards the value with the activity to
 * one of two static handlers and returns that handler's result.
 */
package com.talrotec.app.ui.main.activity;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class CountDownDayCallback implements Function1 {
    public final int which;
    public final CountDownDayActivity activity;

    public CountDownDayCallback(CountDownDayActivity countDownDayActivity, int i) {
        this.which = i;
        this.activity = countDownDayActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Selector 0 expects a String for the result-launcher handler. Any other selector expects
        // an ArrayList for the list-data observer, and a wrong type throws ClassCastException.
        switch (this.which) {
            case 0:
                return CountDownDayActivity.resultLauncher$lambda$2(this.activity, (String) obj);
            default:
                return CountDownDayActivity.setupListDataObserver$lambda$5(this.activity, (ArrayList) obj);
        }
    }
}
