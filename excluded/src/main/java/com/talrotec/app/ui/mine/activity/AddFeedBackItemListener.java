/*
 * Serves AddFeedBackActivity both as an adapter item-click listener and as a permission-result
 * callback, so one class covers taps on the type list and image-selection permission requests.
 * Only permission results use the type code; item clicks ignore it.
 */
package com.talrotec.app.ui.mine.activity;

import android.view.View;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

public final class AddFeedBackItemListener implements BaseQuickAdapter.OnItemClickListener, OnPermissionCallback {
    public final int type;
    public final AddFeedBackActivity activity;

    public AddFeedBackItemListener(AddFeedBackActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // com.hjq.permissions.OnPermissionCallback
    public final void onGranted(List permissions, boolean allGranted) {
        // Type 1 routes to the camera result handler, and all other values, including 0, go to the
        // gallery handler. Each receives the granted permission list and whether every requested
        // permission was granted.
        switch (this.type) {
            case 1:
                AddFeedBackActivity$selectImage$1.onCameraPermissionResult(this.activity, permissions, allGranted);
                break;
            default:
                AddFeedBackActivity$selectImage$1.onGalleryPermissionResult(this.activity, permissions, allGranted);
                break;
        }
    }

    @Override // com.chad.library.adapter4.BaseQuickAdapter.OnItemClickListener
    public void onClick(BaseQuickAdapter baseQuickAdapterN, View view, int position) {
        // The adapter, view and position are forwarded unchanged to the activity's type-item
        // handler.
        AddFeedBackActivity.onTypeItemClick(this.activity, baseQuickAdapterN, view, position);
    }
}
