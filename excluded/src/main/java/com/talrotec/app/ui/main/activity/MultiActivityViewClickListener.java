/*
 * Single view click listener shared by several screens, holding an untyped target, argument and
 * position that the selector decides how to cast and pass on. The four-argument constructor takes
 * the selector third, while the three-argument one fixes it at 2 for note-detail pictures. Each
 * branch casts at click time, so a mismatch between selector and stored objects shows up as a
 * ClassCastException only when the view is clicked.
 */
package com.talrotec.app.ui.main.activity;

import android.view.View;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public final class MultiActivityViewClickListener implements View.OnClickListener {
    public final int which;
    /**
     * Holds the owning activity for selectors 0, 1 and 3, the picture list for 2, and a
     * BannerAdapter for default.
     */
    public final Object target;
    public final Object argument;
    public final int position;

    /**
     * Parameter order differs from field order: (position, target, selector, argument). For
     * example, (5, deviceActivity, 1, adapter) handles position 5 through the DeviceActivity
     * branch.
     */
    public MultiActivityViewClickListener(int i, Object obj, int i2, Object obj2) {
        this.which = i2;
        this.target = obj;
        this.argument = obj2;
        this.position = i;
    }

    /**
     * Puts the list in target and the activity in argument, matching the casts in case 2.
     */
    public MultiActivityViewClickListener(List list, int i, NoteDetailActivity noteDetailActivity) {
        this.which = 2;
        this.target = list;
        this.position = i;
        this.argument = noteDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.which) {
            case 0:
                CountDownTypeActivity.setupListRecyclerView$lambda$2$lambda$1((CountDownTypeActivity) this.target, (BaseQuickAdapter) this.argument, this.position, view);
                return;
            case 1:
                DeviceActivity.setUpItemListener$lambda$2$lambda$1((DeviceActivity) this.target, (BaseQuickAdapter) this.argument, this.position, view);
                return;
            case 2:
                NoteDetailActivity noteDetailActivity = (NoteDetailActivity) this.argument;
                // Here the list comes first and the activity third, unlike the other branches,
                // which lead with the target activity.
                NoteDetailActivity$initBanner$1.onPictureClick((List) this.target, this.position, noteDetailActivity, view);
                return;
            case 3:
                PhotoAlbumDetailActivity.onPhotoItemChildClick$lambda$6$lambda$5((PhotoAlbumDetailActivity) this.target, (BaseQuickAdapter) this.argument, this.position, view);
                return;
            default:
                // Any selector outside 0 to 3 lands here, so target must then be a BannerAdapter;
                // argument is passed without a cast.
                BannerAdapter.a((BannerAdapter) this.target, this.argument, this.position, view);
                return;
        }
    }
}
