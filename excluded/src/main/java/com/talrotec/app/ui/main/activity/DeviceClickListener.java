/*
 * Click listener for DeviceActivity whose selector picks between the cancel-dialog handler and a
 * handler on DeviceActivity$ScanQr$1.
 */
package com.talrotec.app.ui.main.activity;

import android.view.View;

public final class DeviceClickListener implements View.OnClickListener {
    public final int which;
    public final DeviceActivity activity;

    public DeviceClickListener(DeviceActivity deviceActivity, int i) {
        this.which = i;
        this.activity = deviceActivity;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 reaches cancelDialog. Any other value, not just 1, reaches the ScanQr onResume
        // handler with the activity and the view.
        switch (this.which) {
            case 0:
                DeviceActivity.cancelDialog$lambda$1(this.activity, view);
                return;
            default:
                DeviceActivity$ScanQr$1.onResume$lambda$0(this.activity, view);
                return;
        }
    }
}
