/*
 * Receives a child-view click inside an adapter item and forwards the adapter, the view and the
 * item position to one of five static handlers, chosen by the type code, on the fragment or
 * activity stored as the target.
 */
package com.talrotec.app.ui.main;

import android.view.View;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.talrotec.app.ui.main.activity.AddNoteActivity;
import com.talrotec.app.ui.main.activity.DeviceActivity;
import com.talrotec.app.ui.main.activity.PhotoAlbumDetailActivity;
import com.talrotec.app.ui.main.activity.UpdataPhotoActivity;

public final class ItemChildClickDispatcher implements BaseQuickAdapter.OnItemChildClickListener {
    // Selects which handler the click is forwarded to
    public final int type;
    public final Object target;

    public ItemChildClickDispatcher(Object obj, int case0) {
        this.type = case0;
        this.target = obj;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Codes 0 to 3 map to one handler each and any other code uses the default; the target
        // must be the class the chosen code casts to.
        switch (this.type) {
            case 0:
                NoteTypeFragment.onNoteTypeMoreClick((NoteTypeFragment) this.target, baseQuickAdapter, view, i);
                break;
            case 1:
                AddNoteActivity.onPhotoRemoved((AddNoteActivity) this.target, baseQuickAdapter, view, i);
                break;
            case 2:
                // The DeviceActivity and PhotoAlbumDetailActivity handlers take the position
                // before the view, the reverse of the other three.
                DeviceActivity.onDeleteDeviceClick((DeviceActivity) this.target, baseQuickAdapter, i, view);
                break;
            case 3:
                PhotoAlbumDetailActivity.onItemDeleteClick((PhotoAlbumDetailActivity) this.target, baseQuickAdapter, i, view);
                break;
            default:
                UpdataPhotoActivity.onPhotoItemChildClick((UpdataPhotoActivity) this.target, baseQuickAdapter, view, i);
                break;
        }
    }
}
