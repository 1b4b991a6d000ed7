/*
 * Dispatches clicks from ChangePwdActivity's get-code and confirm buttons to its static handlers,
 * and the type given at construction decides which.
 */
package com.talrotec.app.ui.mine.activity;

import android.view.View;

public final class ChangePwdClickListener implements View.OnClickListener {
    public final int type;
    public final ChangePwdActivity activity;

    public ChangePwdClickListener(ChangePwdActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Type 0 requests a code, and any other value runs the confirm handler.
        switch (this.type) {
            case 0:
                ChangePwdActivity.onGetCodeClick(this.activity, view);
                break;
            default:
                ChangePwdActivity.onConfirmClick(this.activity, view);
                break;
        }
    }
}
