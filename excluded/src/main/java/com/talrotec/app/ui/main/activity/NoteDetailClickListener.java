/*
 * Click listener for the two buttons of NoteDetailActivity's delete-confirm dialog. The selector
 * chooses which static handler receives the activity and the view.
 */
package com.talrotec.app.ui.main.activity;

import android.view.View;

public final class NoteDetailClickListener implements View.OnClickListener {
    public final int which;
    public final NoteDetailActivity activity;

    public NoteDetailClickListener(NoteDetailActivity noteDetailActivity, int i) {
        this.which = i;
        this.activity = noteDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        // 0 goes to lambda$10 and every other value to lambda$12; both handlers belong to the same
        // showDeleteConfirmDialog setup.
        switch (this.which) {
            case 0:
                NoteDetailActivity.showDeleteConfirmDialog$lambda$13$lambda$10(this.activity, view);
                return;
            default:
                NoteDetailActivity.showDeleteConfirmDialog$lambda$13$lambda$12(this.activity, view);
                return;
        }
    }
}
