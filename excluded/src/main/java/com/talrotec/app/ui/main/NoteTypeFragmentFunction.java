/*
 * Wraps two static NoteTypeFragment handlers as a Kotlin one-argument function, picking one by the
 * type code and returning what it returns.
 */
package com.talrotec.app.ui.main;

import com.talrotec.app.model.NoteTypeListModel;

import kotlin.jvm.functions.Function1;

public final class NoteTypeFragmentFunction implements Function1 {
    // Selects which handler the value is forwarded to
    public final int type;
    public final NoteTypeFragment fragment;

    public NoteTypeFragmentFunction(NoteTypeFragment noteTypeFragment, int case0) {
        this.type = case0;
        this.fragment = noteTypeFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Code 0 needs a String; any other code needs a NoteTypeListModel, or the cast throws.
        switch (this.type) {
            case 0:
                return NoteTypeFragment.onNoteTypeAdded(this.fragment, (String) obj);
            default:
                return NoteTypeFragment.onNoteTypeListLoaded(this.fragment, (NoteTypeListModel) obj);
        }
    }
}
