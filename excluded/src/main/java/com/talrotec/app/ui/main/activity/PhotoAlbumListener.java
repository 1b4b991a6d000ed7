/*
 * Implements both adapter item clicks and pull-to-refresh for PhotoAlbumActivity, so one instance
 * can be registered with the album list and with the refresh layout.
 */
package com.talrotec.app.ui.main.activity;

import android.view.View;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class PhotoAlbumListener implements BaseQuickAdapter.OnItemClickListener, OnRefreshListener {
    public final PhotoAlbumActivity activity;

    public PhotoAlbumListener(PhotoAlbumActivity photoAlbumActivity) {
        this.activity = photoAlbumActivity;
    }

    @Override
    public void onClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // There is no selector: every item click goes to the same handler, with adapter, view and
        // position in the order received.
        PhotoAlbumActivity.initRecyclerView$lambda$11(this.activity, baseQuickAdapter, view, i);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The refresh layout that fired is passed on together with the activity.
        PhotoAlbumActivity.onRefresh$lambda$13(this.activity, refreshLayout);
    }
}
