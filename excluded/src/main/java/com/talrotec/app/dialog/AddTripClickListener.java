/*
 * One listener class serves all of the trip dialog's controls: the int type chosen at construction
 * decides which static handler on AddTripDialogFragment receives the clicked view.
 */
package com.talrotec.app.dialog;

import android.view.View;

public final class AddTripClickListener implements View.OnClickListener {
    public final AddTripDialogFragment fragment;
    public final int type;

    public AddTripClickListener(AddTripDialogFragment addTripDialogFragment, int type) {
        this.type = type;
        this.fragment = addTripDialogFragment;
    }

    public void onClick(View view) {
        // Codes 0 to 3 go to the start date, start time, end date and end time handlers, 4 to
        // repeat and 5 to cancel; any other value submits, so an unexpected code submits rather
        // than doing nothing.
        switch(this.type) {
            case 0:
                AddTripDialogFragment.onStartDateClick(this.fragment, view);
                return;
            case 1:
                AddTripDialogFragment.onStartTimeClick(this.fragment, view);
                return;
            case 2:
                AddTripDialogFragment.onEndDateClick(this.fragment, view);
                return;
            case 3:
                AddTripDialogFragment.onEndTimeClick(this.fragment, view);
                return;
            case 4:
                AddTripDialogFragment.onRepeatClick(this.fragment, view);
                return;
            case 5:
                AddTripDialogFragment.onCancelClick(this.fragment, view);
                return;
            default:
                AddTripDialogFragment.onSubmitClick(this.fragment, view);
                return;
        }
    }
}
