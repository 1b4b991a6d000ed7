/*
 * Child-item click listener shared by three screens. It holds no activity, so each branch receives
 * only the adapter, view and position.
 */
package com.talrotec.app.ui.main.activity;

import android.view.View;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.talrotec.app.ui.mine.activity.ProblemListActivity;

public final class ListItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Chooses the screen: 0 for DeviceActivity, 1 for NoticeListActivity, and any other value for
     * ProblemListActivity in the mine package.
     */
    public final int which;

    public ListItemChildClickListener(int i) {
        this.which = i;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Arguments are forwarded in the order received, so anything else a handler needs must
        // come from the adapter or the view.
        switch (this.which) {
            case 0:
                DeviceActivity.initListRecyclerView$lambda$8$lambda$5$lambda$4(baseQuickAdapter, view, i);
                return;
            case 1:
                NoticeListActivity.setupRecyclerView$lambda$6(baseQuickAdapter, view, i);
                return;
            default:
                ProblemListActivity.setupRecyclerView$lambda$4(baseQuickAdapter, view, i);
                return;
        }
    }
}
