/*
 * Routes a view click to one of two static handlers, picked by the type code fixed at
 * construction; each handler gets the stored MainActivityV1 and the clicked view.
 */
package com.talrotec.app.ui;

import android.view.View;

public final class MainActivityV1ClickListener implements View.OnClickListener {
    // Selects which handler the click is forwarded to
    public final int type;
    public final MainActivityV1 activity;

    public MainActivityV1ClickListener(MainActivityV1 mainActivityV1, int case0) {
        this.type = case0;
        this.activity = mainActivityV1;
    }

    @Override
    public final void onClick(View view) {
        // Only code 0 is matched, so every other code, such as 1 or -5, takes the default branch.
        switch (this.type) {
            case 0:
                MainActivityV1.onExpandClick(this.activity, view);
                break;
            default:
                MainActivityV1$ScanQr$1.onDeniedCancelClick(this.activity, view);
                break;
        }
    }
}
