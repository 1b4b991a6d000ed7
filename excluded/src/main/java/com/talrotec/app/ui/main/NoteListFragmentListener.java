/*
 * Serves a NoteListFragment as both a pull-to-refresh listener and an adapter item-click listener,
 * passing each event with its arguments straight to a static handler on the fragment.
 */
package com.talrotec.app.ui.main;

import android.view.View;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * No type code is stored: each interface method has exactly one handler, so a single instance can
 * be registered for both events.
 */
public final class NoteListFragmentListener implements OnRefreshListener, BaseQuickAdapter.OnItemClickListener {
    public final NoteListFragment fragment;

    public NoteListFragmentListener(NoteListFragment noteListFragment) {
        this.fragment = noteListFragment;
    }

    @Override // com.scwang.smart.refresh.layout.listener.OnRefreshListener
    public void onRefresh(RefreshLayout refreshLayout) {
        NoteListFragment.onRefresh(this.fragment, refreshLayout);
    }

    @Override // com.chad.library.adapter4.BaseQuickAdapter.OnItemClickListener
    public void onClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        NoteListFragment.onNoteTypeItemClick(this.fragment, baseQuickAdapter, view, i);
    }
}
