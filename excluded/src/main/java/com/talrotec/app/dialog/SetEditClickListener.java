/*
 * Sends view clicks to one of two static handlers on a SetEditDialogFragment, selected by the type
 * code set once in the constructor.
 */
package com.talrotec.app.dialog;

import android.view.View;

public final class SetEditClickListener implements View.OnClickListener {
    // Selects which fragment handler onClick calls
    public final int type;
    public final SetEditDialogFragment fragment;

    public SetEditClickListener(SetEditDialogFragment setEditDialogFragment, int i) {
        this.type = i;
        this.fragment = setEditDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only code 0 reaches onFirstViewClick. Any other value goes to onSecondViewClick.
        switch (this.type) {
            case 0:
                SetEditDialogFragment.onFirstViewClick(this.fragment, view);
                return;
            default:
                SetEditDialogFragment.onSecondViewClick(this.fragment, view);
                return;
        }
    }
}
