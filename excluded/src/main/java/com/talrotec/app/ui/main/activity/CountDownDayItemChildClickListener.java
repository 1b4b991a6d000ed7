/*
 * Bridges adapter child-item clicks to CountDownDayActivity: onItemClick forwards the activity,
 * adapter, position and view to one of two static handlers picked by the selector.
 */
package com.talrotec.app.ui.main.activity;

import android.view.View;

import com.chad.library.adapter4.BaseQuickAdapter;

public final class CountDownDayItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final int which;
    public final CountDownDayActivity activity;

    public CountDownDayItemChildClickListener(CountDownDayActivity countDownDayActivity, int i) {
        this.which = i;
        this.activity = countDownDayActivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Both handlers take position before view, so onItemClick's (adapter, view, position) is
        // reordered. Selector 0 goes to the grid handler and every other value to the list
        // handler.
        switch (this.which) {
            case 0:
                CountDownDayActivity.onGridViewItemClick$lambda$10(this.activity, baseQuickAdapter, i, view);
                return;
            default:
                CountDownDayActivity.setupListRecyclerView$lambda$3(this.activity, baseQuickAdapter, i, view);
                return;
        }
    }
}
