/*
 * Forwards adapter child-item clicks to CountDownTypeActivity, choosing between two static
 * setupListRecyclerView handlers by the selector stored at construction.
 */
package com.talrotec.app.ui.main.activity;

import android.view.View;

import com.chad.library.adapter4.BaseQuickAdapter;

public final class CountDownTypeItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final int which;
    public final CountDownTypeActivity activity;

    public CountDownTypeItemChildClickListener(CountDownTypeActivity countDownTypeActivity, int i) {
        this.which = i;
        this.activity = countDownTypeActivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Both targets take position before view, so onItemClick's (adapter, view, position) is
        // reordered. 0 reaches lambda$3 and any other value reaches lambda$6.
        switch (this.which) {
            case 0:
                CountDownTypeActivity.setupListRecyclerView$lambda$3(this.activity, baseQuickAdapter, i, view);
                return;
            default:
                CountDownTypeActivity.setupListRecyclerView$lambda$6(this.activity, baseQuickAdapter, i, view);
                return;
        }
    }
}
