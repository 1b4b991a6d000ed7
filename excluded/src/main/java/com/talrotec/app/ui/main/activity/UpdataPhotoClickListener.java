/*
 * Click listener for UpdataPhotoActivity whose selector decides between the submit and close
 * handlers, each given the activity and the clicked view.
 */
package com.talrotec.app.ui.main.activity;

import android.view.View;

public final class UpdataPhotoClickListener implements View.OnClickListener {
    public final int which;
    public final UpdataPhotoActivity activity;

    public UpdataPhotoClickListener(UpdataPhotoActivity updataPhotoActivity, int i) {
        this.which = i;
        this.activity = updataPhotoActivity;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 submits and every other value closes, so a listener built with an unexpected
        // selector acts as a close button.
        switch (this.which) {
            case 0:
                UpdataPhotoActivity.onSubmitClick(this.activity, view);
                return;
            default:
                UpdataPhotoActivity.onCloseClick(this.activity, view);
                return;
        }
    }
}
