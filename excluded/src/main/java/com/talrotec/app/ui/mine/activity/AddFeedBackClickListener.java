/*
 * One listener class serves two buttons of AddFeedBackActivity, and the type passed to the
 * constructor picks the static handler.
 */
package com.talrotec.app.ui.mine.activity;

import android.view.View;

public final class AddFeedBackClickListener implements View.OnClickListener {
    public final int type;
    public final AddFeedBackActivity activity;

    public AddFeedBackClickListener(AddFeedBackActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Type 0 closes the result dialog, and any other value runs the submit handler, so submit
        // is the default path.
        switch (this.type) {
            case 0:
                AddFeedBackActivity.onResultDialogClose(this.activity, view);
                break;
            default:
                AddFeedBackActivity.onSubmitClick(this.activity, view);
                break;
        }
    }
}
