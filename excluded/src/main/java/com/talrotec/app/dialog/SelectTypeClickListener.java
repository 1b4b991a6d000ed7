/*
 * Sends view clicks to one of two static handlers on a SelectTypeDialogFragment, chosen by the
 * type code set at construction.
 */
package com.talrotec.app.dialog;

import android.view.View;

public final class SelectTypeClickListener implements View.OnClickListener {
    // Selects which fragment handler onClick calls
    public final int type;
    public final SelectTypeDialogFragment fragment;

    public SelectTypeClickListener(SelectTypeDialogFragment selectTypeDialogFragment, int i) {
        this.type = i;
        this.fragment = selectTypeDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only code 0 reaches onFirstViewClick. Any other value, such as 1 or -1, goes to
        // onSecondViewClick.
        switch (this.type) {
            case 0:
                SelectTypeDialogFragment.onFirstViewClick(this.fragment, view);
                return;
            default:
                SelectTypeDialogFragment.onSecondViewClick(this.fragment, view);
                return;
        }
    }
}
