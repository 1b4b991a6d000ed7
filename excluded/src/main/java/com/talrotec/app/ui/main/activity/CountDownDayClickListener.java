/*
 * Lets one View.OnClickListener class stand in for three CountDownDayActivity click handlers. The
 * selector set in the constructor decides which static method receives the activity and the
 * clicked view.
 */
package com.talrotec.app.ui.main.activity;

import android.view.View;

public final class CountDownDayClickListener implements View.OnClickListener {
    public final int which;
    public final CountDownDayActivity activity;

    public CountDownDayClickListener(CountDownDayActivity countDownDayActivity, int i) {
        this.which = i;
        this.activity = countDownDayActivity;
    }

    @Override
    public final void onClick(View view) {
        // 0 picks the handler set up in initListeners, 1 the list-view click, and any other value
        // the delete-confirm dialog handler.
        switch (this.which) {
            case 0:
                CountDownDayActivity.initListeners$lambda$0(this.activity, view);
                return;
            case 1:
                CountDownDayActivity.onListViewClick$lambda$6(this.activity, view);
                return;
            default:
                CountDownDayActivity.showDeleteConfirmDialog$lambda$10$lambda$8(this.activity, view);
                return;
        }
    }
}
