/*
 * Receives a permission request's grant result and hands the granted list and the all-granted flag
 * to one of two static handlers on ScanIDActivity, picked by the code set in the constructor.
 */
package com.talrotec.app.ui;

import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

public final class ScanIdPermissionCallback implements OnPermissionCallback {
    // Selects which handler the grant result is forwarded to
    public final int type;
    public final ScanIDActivity activity;

    public ScanIdPermissionCallback(ScanIDActivity scanIDActivity, int case0) {
        this.type = case0;
        this.activity = scanIDActivity;
    }

    @Override
    public final void onGranted(List list, boolean allGranted) {
        // Code 0 goes to the camera handler; every other code goes to the gallery one.
        switch (this.type) {
            case 0:
                ScanIDActivity$selectImage$1.onCameraPermissionResult(this.activity, list, allGranted);
                break;
            default:
                ScanIDActivity$selectImage$1.onGalleryPermissionResult(this.activity, list, allGranted);
                break;
        }
    }
}
