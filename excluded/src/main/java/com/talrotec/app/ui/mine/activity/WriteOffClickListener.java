/*
 * Routes the cancel and confirm buttons of WriteOffActivity's delete prompt to its static
 * handlers, according to the type given at construction.
 */
package com.talrotec.app.ui.mine.activity;

import android.view.View;

public final class WriteOffClickListener implements View.OnClickListener {
    public final int type;
    public final WriteOffActivity activity;

    public WriteOffClickListener(WriteOffActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Type 0 cancels, and every other value confirms the delete, so confirm is the default
        // path.
        switch (this.type) {
            case 0:
                WriteOffActivity.onCancelDelete(this.activity, view);
                break;
            default:
                WriteOffActivity.onConfirmDelete(this.activity, view);
                break;
        }
    }
}
