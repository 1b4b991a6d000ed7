/*
 * Click listener for NoticeListActivity: it sends the activity and the clicked view to one of two
 * setupClickListeners handlers chosen by the selector.
 */
package com.talrotec.app.ui.main.activity;

import android.view.View;

public final class NoticeListClickListener implements View.OnClickListener {
    public final int which;
    public final NoticeListActivity activity;

    public NoticeListClickListener(NoticeListActivity noticeListActivity, int i) {
        this.which = i;
        this.activity = noticeListActivity;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 reaches lambda$0. 1 and any other value, including negatives, reach lambda$1.
        switch (this.which) {
            case 0:
                NoticeListActivity.setupClickListeners$lambda$0(this.activity, view);
                return;
            default:
                NoticeListActivity.setupClickListeners$lambda$1(this.activity, view);
                return;
        }
    }
}
