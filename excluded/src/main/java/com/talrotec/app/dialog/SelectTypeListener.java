/*
 * Lets one object serve a SelectTypeDialogFragment both as its list item click listener and as its
 * SearchView close listener. Each callback is handed straight to a static method on the fragment.
 */
package com.talrotec.app.dialog;

import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.chad.library.adapter4.BaseQuickAdapter;

public final class SelectTypeListener implements SearchView.OnCloseListener, BaseQuickAdapter.OnItemClickListener {
    public final SelectTypeDialogFragment fragment;

    public SelectTypeListener(SelectTypeDialogFragment selectTypeDialogFragment) {
        this.fragment = selectTypeDialogFragment;
    }

    @Override // com.chad.library.adapter4.BaseQuickAdapter.OnItemClickListener
    public void onClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        SelectTypeDialogFragment.onTypeItemClick(this.fragment, baseQuickAdapter, view, i);
    }

    /**
     * The boolean from onSearchClose goes back to SearchView unchanged. Under that interface, true
     * means the close was handled and the default clearing and collapsing is skipped.
     */
    @Override // androidx.appcompat.widget.SearchView.OnCloseListener
    public boolean onClose() {
        return SelectTypeDialogFragment.onSearchClose(this.fragment);
    }
}
