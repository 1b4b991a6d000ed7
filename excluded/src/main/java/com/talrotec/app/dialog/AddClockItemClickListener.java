/*
 * Forwards a click, along with the list given at construction, to the fragment's AM or PM
 * selection handler, picked by an int type fixed when the listener is built.
 */
package com.talrotec.app.dialog;

import android.view.View;

import java.util.ArrayList;

public final class AddClockItemClickListener implements View.OnClickListener {
    public final AddClockDialogFragment fragment;

    /**
     * Raw list passed through to the handler as it was received.
     */
    public final ArrayList items;
    public final int type;

    public AddClockItemClickListener(AddClockDialogFragment addClockDialogFragment, ArrayList list, int type) {
        this.type = type;
        this.fragment = addClockDialogFragment;
        this.items = list;
    }

    public void onClick(View view) {
        // Only 0 selects AM; every other value falls through to the PM handler.
        switch(this.type) {
            case 0:
                AddClockDialogFragment.selectAm(this.fragment, this.items, view);
                return;
            default:
                AddClockDialogFragment.selectPm(this.fragment, this.items, view);
                return;
        }
    }
}
