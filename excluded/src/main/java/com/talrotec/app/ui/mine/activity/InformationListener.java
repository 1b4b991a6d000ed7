/*
 * Lets InformationActivity receive both region picker selections and permission results through
 * one class. Only permission results depend on the type code; picker selections always go to the
 * region handler.
 */
package com.talrotec.app.ui.mine.activity;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

public final class InformationListener implements OnOptionsSelectListener, OnPermissionCallback {
    public final int type;
    public final InformationActivity activity;

    public InformationListener(InformationActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // com.hjq.permissions.OnPermissionCallback
    public final void onGranted(List permissions, boolean allGranted) {
        // Type 1 sends the result to the camera handler and any other value to the gallery
        // handler. Each receives the granted list and the all-granted flag.
        switch (this.type) {
            case 1:
                InformationActivity$selectImage$1.onCameraPermissionResult(this.activity, permissions, allGranted);
                break;
            default:
                InformationActivity$selectImage$1.onGalleryPermissionResult(this.activity, permissions, allGranted);
                break;
        }
    }

    @Override // com.bigkoo.pickerview.listener.OnOptionsSelectListener
    public void onOptionsSelect(int options1, int options2, int options3, View view) {
        // The three picker option indices and the view are forwarded unchanged.
        InformationActivity.onRegionSelected(this.activity, options1, options2, options3, view);
    }
}
