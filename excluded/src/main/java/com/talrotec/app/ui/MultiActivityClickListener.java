/*
 * Forwards a view click to one of twelve static handlers spread over several activities and
 * fragments. The type code set in the constructor picks the handler and also decides which class
 * the stored target is cast to. One listener class serves many screens, so whoever creates an
 * instance must pair each code with a target of the matching class.
 */
package com.talrotec.app.ui;

import android.view.View;

import com.talrotec.app.ui.main.NoteListFragment;
import com.talrotec.app.ui.main.NoteTypeFragment;
import com.talrotec.app.ui.main.NoteTypeFragment$showMorePopu$1;
import com.talrotec.app.ui.main.activity.AddCountDownTypeActivity;
import com.talrotec.app.ui.main.activity.AddDeviceTutorialActivity;
import com.talrotec.app.ui.main.activity.CountDownTypeActivity;
import com.talrotec.app.ui.mine.activity.InvitationActivity;
import com.talrotec.app.ui.mine.activity.VipCenterActivity;
import com.valsanex.jj.dialog.NoteDataDialogFragment;

public final class MultiActivityClickListener implements View.OnClickListener {
    // Selects which handler the click is forwarded to
    public final int type;
    /**
     * Held as Object because its class depends on the type code; it is only cast when a click
     * arrives, so a mismatch surfaces then as a ClassCastException, not at construction.
     */
    public final Object target;

    /**
     * Nothing here checks that code and target agree; for example code 6 needs an
     * AddCountDownTypeActivity and code 9 an InvitationActivity.
     */
    public MultiActivityClickListener(Object obj, int case0) {
        this.type = case0;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0 to 10 each map to one handler; any other code, including 11 or a negative value,
        // falls to the default and expects a NoteDataDialogFragment.
        switch (this.type) {
            case 0:
                // Each handler receives the cast target and the clicked view, so the handler, not
                // this listener, decides what the click does.
                ScanIDActivity.onDialogConfirmClick((ScanIDActivity) this.target, view);
                break;
            case 1:
                ScanQRCodeActivity.resumeScanAfterDismissClick((ScanQRCodeActivity) this.target, view);
                break;
            case 2:
                ViewPagerPhotoViewActivity$afterCreate$1.finishOnPhotoClick((ViewPagerPhotoViewActivity) this.target, view);
                break;
            case 3:
                ViewPagerPhotoViewActivityFileId$afterCreate$1.onPhotoClick((ViewPagerPhotoViewActivityFileId) this.target, view);
                break;
            case 4:
                NoteListFragment.clearSearchText((NoteListFragment) this.target, view);
                break;
            case 5:
                NoteTypeFragment$showMorePopu$1.onDeleteCancelled((NoteTypeFragment) this.target, view);
                break;
            case 6:
                AddCountDownTypeActivity.onSaveClick((AddCountDownTypeActivity) this.target, view);
                break;
            case 7:
                AddDeviceTutorialActivity.handleClick((AddDeviceTutorialActivity) this.target, view);
                break;
            case 8:
                CountDownTypeActivity.dismissDialog((CountDownTypeActivity) this.target, view);
                break;
            case 9:
                InvitationActivity.onInviteClick((InvitationActivity) this.target, view);
                break;
            case 10:
                VipCenterActivity.onFinishClick((VipCenterActivity) this.target, view);
                break;
            default:
                NoteDataDialogFragment.dismissClick((NoteDataDialogFragment) this.target, view);
                break;
        }
    }
}
