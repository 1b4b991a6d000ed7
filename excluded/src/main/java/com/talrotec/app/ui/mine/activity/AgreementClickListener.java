/*
 * Routes clicks on AgreementActivity's agree and disagree buttons to its static handlers, choosing
 * by the type fixed at construction.
 */
package com.talrotec.app.ui.mine.activity;

import android.view.View;

public final class AgreementClickListener implements View.OnClickListener {
    public final int type;
    public final AgreementActivity activity;

    public AgreementClickListener(AgreementActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only type 0 means agree; any other value is treated as disagree.
        switch (this.type) {
            case 0:
                AgreementActivity.onAgreeClick(this.activity, view);
                break;
            default:
                AgreementActivity.onDisagreeClick(this.activity, view);
                break;
        }
    }
}
