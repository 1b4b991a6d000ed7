/*
 * Adapts one Function1 callback for AddCountDownDayActivity. The stored selector picks which
 * static handler receives the incoming value, and that handler's result becomes invoke's return
 * value.
 */
package com.talrotec.app.ui.main.activity;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class AddCountDownDayCallback implements Function1 {
    public final int which;
    public final AddCountDownDayActivity activity;

    public AddCountDownDayCallback(AddCountDownDayActivity addCountDownDayActivity, int i) {
        this.which = i;
        this.activity = addCountDownDayActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Selector 0 casts the argument to List. Every other value, negatives included, casts it
        // to String, so an argument of the wrong type throws ClassCastException here.
        switch (this.which) {
            case 0:
                return AddCountDownDayActivity.onInitData$lambda$2(this.activity, (List) obj);
            default:
                return AddCountDownDayActivity.hideProgressAndFinish(this.activity, (String) obj);
        }
    }
}
