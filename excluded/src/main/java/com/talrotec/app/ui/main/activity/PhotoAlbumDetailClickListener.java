/*
 * Click listener for PhotoAlbumDetailActivity's dialogs. The selector chooses between cancelling
 * album deletion, confirming it, and dismissing the photo dialog.
 */
package com.talrotec.app.ui.main.activity;

import android.view.View;

public final class PhotoAlbumDetailClickListener implements View.OnClickListener {
    public final int which;
    public final PhotoAlbumDetailActivity activity;

    public PhotoAlbumDetailClickListener(PhotoAlbumDetailActivity photoAlbumDetailActivity, int i) {
        this.which = i;
        this.activity = photoAlbumDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        // 0 cancels, 1 confirms the album delete, and any other value reaches the photo-dialog
        // handler; each handler receives the activity and the clicked view.
        switch (this.which) {
            case 0:
                PhotoAlbumDetailActivity.onCancelDeleteClick(this.activity, view);
                return;
            case 1:
                PhotoAlbumDetailActivity.onDeleteAlbumConfirmed(this.activity, view);
                return;
            default:
                PhotoAlbumDetailActivity.showDismissPhotoDialog$lambda$27$lambda$26(this.activity, view);
                return;
        }
    }
}
