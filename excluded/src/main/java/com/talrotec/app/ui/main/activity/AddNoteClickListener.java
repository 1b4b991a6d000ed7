/*
 * Serves AddNoteActivity as both an adapter item-click listener and a permission callback. Item
 * clicks dispatch on the selector, while onGranted ignores it.
 */
package com.talrotec.app.ui.main.activity;

import android.view.View;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

public final class AddNoteClickListener implements BaseQuickAdapter.OnItemClickListener, OnPermissionCallback {
    public final int which;
    public final AddNoteActivity activity;

    public AddNoteClickListener(AddNoteActivity addNoteActivity, int i) {
        this.which = i;
        this.activity = addNoteActivity;
    }

    @Override
    public void onClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Selector 0 goes to the lambda$0 handler and every other value to lambda$4. Adapter, view
        // and position are forwarded in the order they were received.
        switch (this.which) {
            case 0:
                AddNoteActivity.setViewListener$lambda$0(this.activity, baseQuickAdapter, view, i);
                return;
            default:
                AddNoteActivity.setViewListener$lambda$4(this.activity, baseQuickAdapter, view, i);
                return;
        }
    }

    @Override
    public void onGranted(List list, boolean z) {
        // The granted permission list and flag pass straight through, so any instance can be
        // registered for a permission request whatever its selector value.
        AddNoteActivity.launchPhotoSelectionIntent$lambda$14(this.activity, list, z);
    }
}
