/*
 * Sends view clicks to one of three static handlers on a SelectImgDialogFragment, selected by the
 * type code. One class can therefore back several views of the same dialog, each with its own
 * code.
 */
package com.talrotec.app.dialog;

import android.view.View;

public final class SelectImgClickListener implements View.OnClickListener {
    // Selects which fragment handler onClick calls
    public final int type;
    public final SelectImgDialogFragment fragment;

    public SelectImgClickListener(SelectImgDialogFragment selectImgDialogFragment, int i) {
        this.type = i;
        this.fragment = selectImgDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 runs onFirstViewClick and 1 runs onSecondViewClick. Every other value, negatives
        // included, falls to onThirdViewClick.
        switch (this.type) {
            case 0:
                SelectImgDialogFragment.onFirstViewClick(this.fragment, view);
                return;
            case 1:
                SelectImgDialogFragment.onSecondViewClick(this.fragment, view);
                return;
            default:
                SelectImgDialogFragment.onThirdViewClick(this.fragment, view);
                return;
        }
    }
}
