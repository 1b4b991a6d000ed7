/*
 * Implements both an adapter item-click listener and a pull-to-refresh listener for
 * DeviceActivity, so one instance can be registered with the recommend list and with the refresh
 * layout.
 */
package com.talrotec.app.ui.main.activity;

import android.view.View;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class DeviceListener implements BaseQuickAdapter.OnItemClickListener, OnRefreshListener {
    public final DeviceActivity activity;

    public DeviceListener(DeviceActivity deviceActivity) {
        this.activity = deviceActivity;
    }

    @Override
    public void onClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // There is no selector here: every item click goes to the recommend-list handler, with
        // position moved ahead of view.
        DeviceActivity.initRecommendRecyclerView$lambda$1(this.activity, baseQuickAdapter, i, view);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The refresh layout that fired is passed on together with the activity.
        DeviceActivity.onRefresh$lambda$3(this.activity, refreshLayout);
    }
}
