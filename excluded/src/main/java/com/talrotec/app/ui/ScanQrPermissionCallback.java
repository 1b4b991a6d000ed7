/*
 * Receives a permission request's grant result and passes the granted list and the all-granted
 * flag to one of two static handlers on ScanQRCodeActivity, chosen by the code given at
 * construction.
 */
package com.talrotec.app.ui;

import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

public final class ScanQrPermissionCallback implements OnPermissionCallback {
    // Selects which handler the grant result is forwarded to
    public final int type;
    public final ScanQRCodeActivity activity;

    public ScanQrPermissionCallback(ScanQRCodeActivity scanQRCodeActivity, int case0) {
        this.type = case0;
        this.activity = scanQRCodeActivity;
    }

    @Override
    public final void onGranted(List list, boolean allGranted) {
        // Code 0 reaches the camera handler; any other value reaches the gallery handler.
        switch (this.type) {
            case 0:
                ScanQRCodeActivity$selectImage$1.handleCameraPermission(this.activity, list, allGranted);
                break;
            default:
                ScanQRCodeActivity$selectImage$1.handleGalleryPermission(this.activity, list, allGranted);
                break;
        }
    }
}
