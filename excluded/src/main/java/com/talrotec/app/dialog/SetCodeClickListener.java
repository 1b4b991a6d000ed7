/*
 * Sends view clicks to one of three static handlers on a SetCodeDialogFragment, chosen by the type
 * code. Several views of the dialog can share this class, each with a different code.
 */
package com.talrotec.app.dialog;

import android.view.View;

public final class SetCodeClickListener implements View.OnClickListener {
    // Selects which fragment handler onClick calls
    public final int type;
    public final SetCodeDialogFragment fragment;

    public SetCodeClickListener(SetCodeDialogFragment setCodeDialogFragment, int i) {
        this.type = i;
        this.fragment = setCodeDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 runs onFirstViewClick and 1 runs onSecondViewClick. Every other value falls to
        // onThirdViewClick.
        switch (this.type) {
            case 0:
                SetCodeDialogFragment.onFirstViewClick(this.fragment, view);
                return;
            case 1:
                SetCodeDialogFragment.onSecondViewClick(this.fragment, view);
                return;
            default:
                SetCodeDialogFragment.onThirdViewClick(this.fragment, view);
                return;
        }
    }
}
