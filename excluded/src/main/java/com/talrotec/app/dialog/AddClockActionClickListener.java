/*
 * Routes a click to one of three static handlers on AddClockDialogFragment, chosen by the int
 * fixed at construction, so one listener class can serve several views of that dialog.
 */
package com.talrotec.app.dialog;

import android.view.View;

public final class AddClockActionClickListener implements View.OnClickListener {
    public final AddClockDialogFragment fragment;
    public final int type;

    public AddClockActionClickListener(AddClockDialogFragment addClockDialogFragment, int type) {
        this.type = type;
        this.fragment = addClockDialogFragment;
    }

    public void onClick(View view) {
        // Type 0 goes to the holiday picker handler and 1 to the frequency picker handler; any
        // other value, including a negative one, dismisses the dialog.
        switch(this.type) {
            case 0:
                AddClockDialogFragment.openHolidayPicker(this.fragment, view);
                return;
            case 1:
                AddClockDialogFragment.openFrequencyPicker(this.fragment, view);
                return;
            default:
                AddClockDialogFragment.dismissDialog(this.fragment, view);
                return;
        }
    }
}
