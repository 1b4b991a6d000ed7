/*
 * Exposes four static NoteListFragment handlers as one Kotlin one-argument function: the type code
 * selects the handler, the argument is cast to that handler's input, and its return value is
 * returned from invoke.
 */
package com.talrotec.app.ui.main;

import com.talrotec.app.model.NoteListModel;
import com.talrotec.app.model.NoteTypeListModel;

import kotlin.jvm.functions.Function1;

public final class NoteListFragmentFunction implements Function1 {
    // Selects which handler the value is forwarded to
    public final int type;
    public final NoteListFragment fragment;

    public NoteListFragmentFunction(NoteListFragment noteListFragment, int case0) {
        this.type = case0;
        this.fragment = noteListFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Codes 0 and 2 both take a String, 1 takes a NoteTypeListModel, and any other code a
        // NoteListModel.
        switch (this.type) {
            case 0:
                return NoteListFragment.onNoteTypeAddedEvent(this.fragment, (String) obj);
            case 1:
                return NoteListFragment.onNoteTypeListLoaded(this.fragment, (NoteTypeListModel) obj);
            case 2:
                return NoteListFragment.onNoteAddedEvent(this.fragment, (String) obj);
            default:
                return NoteListFragment.onNoteListLoaded(this.fragment, (NoteListModel) obj);
        }
    }
}
