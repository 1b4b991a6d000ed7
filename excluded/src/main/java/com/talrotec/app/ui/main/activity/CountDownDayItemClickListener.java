/*
 * Plain view click listener that captures an adapter and an item position at construction, so a
 * click on a row's sub-view is handled together with the row it belongs to.
 */
package com.talrotec.app.ui.main.activity;

import android.view.View;

import com.chad.library.adapter4.BaseQuickAdapter;

public final class CountDownDayItemClickListener implements View.OnClickListener {
    public final BaseQuickAdapter adapter;
    public final CountDownDayActivity activity;
    /**
     * Fixed when the listener is built, so if the adapter's items shift afterwards this still
     * holds the old index.
     */
    public final int position;
    public final int which;

    /**
     * The third argument is the position and the fourth the selector. For example, (activity,
     * adapter, 4, 0) handles row 4 through the list-view branch.
     */
    public CountDownDayItemClickListener(CountDownDayActivity countDownDayActivity, BaseQuickAdapter baseQuickAdapter, int i, int i2) {
        this.which = i2;
        this.activity = countDownDayActivity;
        this.adapter = baseQuickAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // 0 routes to the list-recycler handler and any other value to the grid handler.
        switch (this.which) {
            case 0:
                CountDownDayActivity.setupListRecyclerView$lambda$4$lambda$3(this.activity, this.adapter, this.position, view);
                return;
            default:
                CountDownDayActivity.onGridViewItemClick$lambda$9(this.activity, this.adapter, this.position, view);
                return;
        }
    }
}
