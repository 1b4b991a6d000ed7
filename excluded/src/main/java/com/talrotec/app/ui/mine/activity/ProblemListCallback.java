/*
 * Adapts two ProblemListActivity handlers to Kotlin's Function1, and the type code chooses between
 * the notice list and the all-read result.
 */
package com.talrotec.app.ui.mine.activity;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class ProblemListCallback implements Function1 {
    public final int type;
    public final ProblemListActivity activity;

    public ProblemListCallback(ProblemListActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        // Type 0 expects an ArrayList and every other type expects an Integer; the cast throws on
        // anything else.
        switch (this.type) {
            case 0:
                return ProblemListActivity.onNoticeListChanged(this.activity, (ArrayList) value);
            default:
                return ProblemListActivity.onAllReadChanged(this.activity, (Integer) value);
        }
    }
}
