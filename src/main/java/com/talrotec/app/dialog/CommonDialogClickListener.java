package com.talrotec.app.dialog;

import android.view.View;

import com.cy.dialog.BaseDialog;

/**
 * The field is typed BaseDialog so that one class can serve both dialogs. Type 0 goes to the
 * UpdatePermissionCallback handler, and any other value goes to CommonDialog.
 */
public final class CommonDialogClickListener implements View.OnClickListener {
    // Selects which dialog handler onClick calls
    public final int type;
    public final BaseDialog dialog;

    public CommonDialogClickListener(BaseDialog baseDialog, int i) {
        this.type = i;
        this.dialog = baseDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                UpdatePermissionCallback.dismissDialog(this.dialog, view);
                return;
            case 1:
                CommonDialog.dismissDialog(this.dialog, view);
                return;
            default:
                CommonDialog.dismissDialogOnClick(this.dialog, view);
                return;
        }
    }
}
