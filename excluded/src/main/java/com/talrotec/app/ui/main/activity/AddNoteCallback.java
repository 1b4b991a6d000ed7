/*
 * Routes a single Function1 instance to one of four static AddNoteActivity handlers, chosen by the
 * selector fixed at construction. The activity reference is passed as the first argument to each
 * handler.
 */
package com.talrotec.app.ui.main.activity;

import com.talrotec.app.model.FileInfoModel;
import com.talrotec.app.model.NoteTypeListModel;

import kotlin.jvm.functions.Function1;

public final class AddNoteCallback implements Function1 {
    public final int which;
    public final AddNoteActivity activity;

    public AddNoteCallback(AddNoteActivity addNoteActivity, int i) {
        this.which = i;
        this.activity = addNoteActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Selectors 0, 1 and 2 go to the note-type, save and image-list handlers, with
        // NoteTypeListModel, String and FileInfoModel casts. Any other value, such as 3, falls to
        // the String handler in default.
        switch (this.which) {
            case 0:
                return AddNoteActivity.getNoteTypeList$lambda$1(this.activity, (NoteTypeListModel) obj);
            case 1:
                return AddNoteActivity.saveNoteData$lambda$5(this.activity, (String) obj);
            case 2:
                return AddNoteActivity.updateImgList$lambda$9(this.activity, (FileInfoModel) obj);
            default:
                return AddNoteActivity.updateImgList$lambda$11(this.activity, (String) obj);
        }
    }
}
