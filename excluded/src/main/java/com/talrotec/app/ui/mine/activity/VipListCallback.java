/*
 * Adapts VipListActivity's list-loaded and refresh handlers to Kotlin's Function1, selected by the
 * type code.
 */
package com.talrotec.app.ui.mine.activity;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class VipListCallback implements Function1 {
    public final int type;
    public final VipListActivity activity;

    public VipListCallback(VipListActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        // Type 0 casts the value to ArrayList, and any other type casts it to Integer for the
        // refresh handler.
        switch (this.type) {
            case 0:
                return VipListActivity.onVipListLoaded(this.activity, (ArrayList) value);
            default:
                return VipListActivity.onRefreshSignal(this.activity, (Integer) value);
        }
    }
}
