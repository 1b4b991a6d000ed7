/*
 * Routes a Function1 result to NoteDetailActivity. The selector chooses between the note-loading
 * and note-deleting handlers, and their return value is passed back.
 */
package com.talrotec.app.ui.main.activity;

import com.talrotec.app.model.NoteModel;

import kotlin.jvm.functions.Function1;

public final class NoteDetailCallback implements Function1 {
    public final int which;
    public final NoteDetailActivity activity;

    public NoteDetailCallback(NoteDetailActivity noteDetailActivity, int i) {
        this.which = i;
        this.activity = noteDetailActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // 0 expects a NoteModel and all other values expect a String, so a mismatched type throws
        // ClassCastException at invoke time.
        switch (this.which) {
            case 0:
                return NoteDetailActivity.getNoteData$lambda$5(this.activity, (NoteModel) obj);
            default:
                return NoteDetailActivity.deleteNote$lambda$17(this.activity, (String) obj);
        }
    }
}
