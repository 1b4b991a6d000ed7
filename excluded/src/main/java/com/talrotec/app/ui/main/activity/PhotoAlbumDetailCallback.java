/*
 * Function1 adapter for PhotoAlbumDetailActivity covering album delete and edit, the initial data
 * load and photo delete. The selector picks the static handler, and its result is returned.
 */
package com.talrotec.app.ui.main.activity;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class PhotoAlbumDetailCallback implements Function1 {
    public final int which;
    public final PhotoAlbumDetailActivity activity;

    public PhotoAlbumDetailCallback(PhotoAlbumDetailActivity photoAlbumDetailActivity, int i) {
        this.which = i;
        this.activity = photoAlbumDetailActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // 0 and 1 cast to String, 2 to ArrayList, and any other value to Integer for deletePhoto,
        // for example selector 3 with an Integer argument.
        switch (this.which) {
            case 0:
                return PhotoAlbumDetailActivity.deleteAlbum$lambda$15(this.activity, (String) obj);
            case 1:
                return PhotoAlbumDetailActivity.editAlbum$lambda$12(this.activity, (String) obj);
            case 2:
                return PhotoAlbumDetailActivity.initData$lambda$2(this.activity, (ArrayList) obj);
            default:
                return PhotoAlbumDetailActivity.deletePhoto$lambda$22(this.activity, (Integer) obj);
        }
    }
}
