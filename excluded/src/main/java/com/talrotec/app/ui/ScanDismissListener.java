/*
 * Forwards a dialog's dismissal to a static handler on one of two scan activities; the code chosen
 * at construction decides the handler and what the stored activity is cast to.
 */
package com.talrotec.app.ui;

import android.content.DialogInterface;

import com.talrotec.app.base.BaseMvvmActivity;

public final class ScanDismissListener implements DialogInterface.OnDismissListener {
    // Selects which handler the dismissal is forwarded to
    public final int type;
    public final BaseMvvmActivity activity;

    public ScanDismissListener(BaseMvvmActivity baseMvvmActivity, int case0) {
        this.type = case0;
        this.activity = baseMvvmActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Code 0 needs a ScanIDActivity; any other code needs a ScanQRCodeActivity, or the cast
        // fails when the dialog is dismissed.
        switch (this.type) {
            case 0:
                ScanIDActivity.onDialogDismiss((ScanIDActivity) this.activity, dialogInterface);
                break;
            default:
                ScanQRCodeActivity.resumeScanOnDialogDismiss((ScanQRCodeActivity) this.activity, dialogInterface);
                break;
        }
    }
}
