/*
 * One click listener class serves three views of AboutUsActivity. The type fixed at construction
 * chooses which static handler receives the activity and the clicked view.
 */
package com.talrotec.app.ui.mine.activity;

import android.view.View;

public final class AboutUsClickListener implements View.OnClickListener {
    public final int type;
    public final AboutUsActivity activity;

    public AboutUsClickListener(AboutUsActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Type 0 goes to the service handler and type 1 to the privacy handler. Every other value,
        // not only 2, goes to the update handler.
        switch (this.type) {
            case 0:
                AboutUsActivity.onServiceClick(this.activity, view);
                break;
            case 1:
                AboutUsActivity.onPrivacyClick(this.activity, view);
                break;
            default:
                AboutUsActivity.onUpdateClick(this.activity, view);
                break;
        }
    }
}
