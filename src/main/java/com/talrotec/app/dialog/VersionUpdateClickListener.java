/*
 * Routes a click to one of two static handlers on a VersionUpdateDialog. Code 0 goes to
 * onConfirmClicked, and every other code goes to onCloseClicked.
 */
package com.talrotec.app.dialog;

import android.view.View;

public final class VersionUpdateClickListener implements View.OnClickListener {
    // Selects which dialog handler onClick calls
    public final int type;
    public final VersionUpdateDialog dialog;

    public VersionUpdateClickListener(VersionUpdateDialog versionUpdateDialog, int i) {
        this.type = i;
        this.dialog = versionUpdateDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                VersionUpdateDialog.onConfirmClicked(this.dialog, view);
                return;
            default:
                VersionUpdateDialog.onCloseClicked(this.dialog, view);
                return;
        }
    }
}
