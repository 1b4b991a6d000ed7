/*
 * Forwards plain view clicks to a static handler on one of three dialog fragments, picked by the
 * stored type code. The fragment is held as the shared DialogFragment type so that one class can
 * serve all three.
 */
package com.talrotec.app.dialog;

import android.view.View;

import androidx.fragment.app.DialogFragment;

public final class FragmentClickListener implements View.OnClickListener {
    // Selects which fragment handler onClick calls
    public final int type;
    public final DialogFragment fragment;

    /**
     * Codes: 0 for NoticeDialogFragment, 1 for SelectFilterDialogFragment, any other value for
     * SelectLevelDialogFragment. The cast happens in onClick, so a wrong pairing fails at click
     * time.
     */
    public FragmentClickListener(DialogFragment dialogFragment, int i) {
        this.type = i;
        this.fragment = dialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                NoticeDialogFragment.onNoticeViewClick((NoticeDialogFragment) this.fragment, view);
                return;
            case 1:
                SelectFilterDialogFragment.onFilterViewClick((SelectFilterDialogFragment) this.fragment, view);
                return;
            default:
                SelectLevelDialogFragment.onLevelViewClick((SelectLevelDialogFragment) this.fragment, view);
                return;
        }
    }
}
