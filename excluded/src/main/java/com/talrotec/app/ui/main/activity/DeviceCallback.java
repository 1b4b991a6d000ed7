/*
 * One Function1 class serves four DeviceActivity callbacks. The selector chooses the static
 * handler, the argument is cast to the type that handler expects, and the handler's result is
 * returned.
 */
package com.talrotec.app.ui.main.activity;

import com.talrotec.app.model.RecommendListModel;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class DeviceCallback implements Function1 {
    public final int which;
    public final DeviceActivity activity;

    public DeviceCallback(DeviceActivity deviceActivity, int i) {
        this.which = i;
        this.activity = deviceActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // 0 takes a String, 1 an ArrayList, 2 an Integer for the delete handler, and any other
        // value a RecommendListModel. A null argument passes every cast unchanged.
        switch (this.which) {
            case 0:
                return DeviceActivity.resultLauncher$lambda$12(this.activity, (String) obj);
            case 1:
                return DeviceActivity.initListRecyclerView$lambda$8$lambda$7(this.activity, (ArrayList) obj);
            case 2:
                return DeviceActivity.delete$lambda$11(this.activity, (Integer) obj);
            default:
                return DeviceActivity.initRecommendRecyclerView$lambda$0(this.activity, (RecommendListModel) obj);
        }
    }
}
