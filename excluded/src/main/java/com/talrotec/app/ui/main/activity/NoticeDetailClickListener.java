/*
 * Click listener for NoticeDetailActivity whose selector picks one of the two handlers set up in
 * setupClickListeners.
 */
package com.talrotec.app.ui.main.activity;

import android.view.View;

public final class NoticeDetailClickListener implements View.OnClickListener {
    public final int which;
    public final NoticeDetailActivity activity;

    public NoticeDetailClickListener(NoticeDetailActivity noticeDetailActivity, int i) {
        this.which = i;
        this.activity = noticeDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        // 0 maps to lambda$0 and every other value to lambda$1, so a third selector would silently
        // reuse lambda$1.
        switch (this.which) {
            case 0:
                NoticeDetailActivity.setupClickListeners$lambda$0(this.activity, view);
                return;
            default:
                NoticeDetailActivity.setupClickListeners$lambda$1(this.activity, view);
                return;
        }
    }
}
