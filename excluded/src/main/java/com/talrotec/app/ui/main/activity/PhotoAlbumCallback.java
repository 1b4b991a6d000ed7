/*
 * One Function1 class covers four PhotoAlbumActivity callbacks: album-list loading, add, delete
 * and edit results. The selector picks the handler, and the value is cast to that handler's type.
 */
package com.talrotec.app.ui.main.activity;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class PhotoAlbumCallback implements Function1 {
    public final int which;
    public final PhotoAlbumActivity activity;

    public PhotoAlbumCallback(PhotoAlbumActivity photoAlbumActivity, int i) {
        this.which = i;
        this.activity = photoAlbumActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // 0 takes an ArrayList, while 1, 2 and any other value take a String, so only selector 0
        // accepts the list result.
        switch (this.which) {
            case 0:
                return PhotoAlbumActivity.getPhotoAlbumList$lambda$1(this.activity, (ArrayList) obj);
            case 1:
                return PhotoAlbumActivity.showAddDialog$lambda$4$lambda$19(this.activity, (String) obj);
            case 2:
                return PhotoAlbumActivity.delete$lambda$25(this.activity, (String) obj);
            default:
                return PhotoAlbumActivity.showEditDialog$lambda$21$lambda$20(this.activity, (String) obj);
        }
    }
}
