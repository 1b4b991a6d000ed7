/*
 * Sends a click to the logout dialog's logout or cancel handler, selected by the int stored as
 * action at construction.
 */
package com.talrotec.app.dialog;

import android.view.View;

public final class LoginOutClickListener implements View.OnClickListener {
    public final int action;
    public final LoginOutDialogFragment fragment;

    public LoginOutClickListener(LoginOutDialogFragment loginOutDialogFragment, int type) {
        this.action = type;
        this.fragment = loginOutDialogFragment;
    }

    public void onClick(View view) {
        // Only 0 logs out; any other value is handled as cancel.
        switch(this.action) {
            case 0:
                LoginOutDialogFragment.onLogoutClick(this.fragment, view);
                return;
            default:
                LoginOutDialogFragment.onCancelClick(this.fragment, view);
                return;
        }
    }
}
