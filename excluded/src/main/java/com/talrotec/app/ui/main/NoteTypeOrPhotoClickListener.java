/*
 * Forwards a view click, together with a position captured at construction, to a NoteTypeFragment
 * handler or an UpdataPhotoActivity handler chosen by the type code.
 */
package com.talrotec.app.ui.main;

import android.view.View;

import com.talrotec.app.ui.main.activity.UpdataPhotoActivity;

public final class NoteTypeOrPhotoClickListener implements View.OnClickListener {
    // Selects which handler the click is forwarded to
    public final int type;
    public final Object target;
    /**
     * Bound when the listener is built, so each item needs its own instance carrying its own
     * position.
     */
    public final int position;

    public NoteTypeOrPhotoClickListener(Object obj, int i, int case0) {
        this.type = case0;
        this.target = obj;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // Code 0 needs a NoteTypeFragment target; any other code needs an UpdataPhotoActivity.
        switch (this.type) {
            case 0:
                NoteTypeFragment$showMorePopu$1.onDeleteConfirmed((NoteTypeFragment) this.target, this.position, view);
                break;
            default:
                UpdataPhotoActivity.onPhotoClick((UpdataPhotoActivity) this.target, this.position, view);
                break;
        }
    }
}
