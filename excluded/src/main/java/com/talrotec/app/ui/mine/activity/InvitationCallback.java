/*
 * Exposes three InvitationActivity data handlers as Kotlin one-argument functions, with one
 * handler per instance chosen by type.
 */
package com.talrotec.app.ui.mine.activity;

import com.talrotec.app.model.ShareModel;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class InvitationCallback implements Function1 {
    public final int type;
    public final InvitationActivity activity;

    public InvitationCallback(InvitationActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        // Type 0 feeds the VIP list and type 1 the invitation list, both as a List. Any other
        // value is cast to ShareModel, so the value must match the type the instance was built
        // with.
        switch (this.type) {
            case 0:
                return InvitationActivity.onVipListChanged(this.activity, (List) value);
            case 1:
                return InvitationActivity.onInvitationListChanged(this.activity, (List) value);
            default:
                return InvitationActivity.onShareModelChanged(this.activity, (ShareModel) value);
        }
    }
}
