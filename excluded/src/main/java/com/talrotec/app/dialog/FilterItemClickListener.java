/*
 * Forwards item clicks from a BaseQuickAdapter list to a static handler on one of two dialog
 * fragments, chosen by the type code fixed at construction. Both fields are final, so one instance
 * always calls the same handler with the same fragment and the same adapter, view and position it
 * received.
 */
package com.talrotec.app.dialog;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.chad.library.adapter4.BaseQuickAdapter;

public final class FilterItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    // Selects which fragment handler onClick calls
    public final int type;
    public final DialogFragment fragment;

    /**
     * Code 0 needs a SelectFilterDialogFragment and any other code a SelectLevelDialogFragment.
     * Nothing is checked here, so a mismatch only shows as a ClassCastException on the first
     * click.
     */
    public FilterItemClickListener(DialogFragment dialogFragment, int i) {
        this.type = i;
        this.fragment = dialogFragment;
    }

    @Override // com.chad.library.adapter4.BaseQuickAdapter.OnItemClickListener
    public final void onClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        int listenerType = this.type;
        DialogFragment dialogFragment = this.fragment;
        switch (listenerType) {
            case 0:
                SelectFilterDialogFragment.onFilterItemClick((SelectFilterDialogFragment) dialogFragment, baseQuickAdapter, view, i);
                return;
            default:
                SelectLevelDialogFragment.onLevelItemClick((SelectLevelDialogFragment) dialogFragment, baseQuickAdapter, view, i);
                return;
        }
    }
}
