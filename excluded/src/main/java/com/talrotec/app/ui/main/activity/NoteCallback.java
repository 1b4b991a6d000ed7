/*
 * Function1 adapter for NoteActivity: it forwards the value and the activity to one of two static
 * handlers and returns the result.
 */
package com.talrotec.app.ui.main.activity;

import com.talrotec.app.model.NoteDataModel;

import kotlin.jvm.functions.Function1;

public final class NoteCallback implements Function1 {
    public final int which;
    public final NoteActivity activity;

    public NoteCallback(NoteActivity noteActivity, int i) {
        this.which = i;
        this.activity = noteActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // 0 casts the value to NoteDataModel for the data-list handler. Any other selector treats
        // it as a String for the filtered-list handler.
        switch (this.which) {
            case 0:
                return NoteActivity.getDataList$lambda$16(this.activity, (NoteDataModel) obj);
            default:
                return NoteActivity.loadFilteredList$lambda$28(this.activity, (String) obj);
        }
    }
}
