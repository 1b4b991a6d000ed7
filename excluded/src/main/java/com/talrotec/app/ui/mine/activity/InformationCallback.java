/*
 * Wraps four InformationActivity result handlers as a Kotlin one-argument function, with each
 * instance bound to one handler by its type code.
 */
package com.talrotec.app.ui.mine.activity;

import com.talrotec.app.model.UserModel;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class InformationCallback implements Function1 {
    public final int type;
    public final InformationActivity activity;

    public InformationCallback(InformationActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        // Each cast must match what the source delivers: 0 takes a UserModel, 1 and 2 a String,
        // and any other type an ArrayList of regions. A mismatched value throws
        // ClassCastException, and the handler's return value goes back to the caller.
        switch (this.type) {
            case 0:
                return InformationActivity.onUserModelChanged(this.activity, (UserModel) value);
            case 1:
                return InformationActivity.onUpdateFileResult(this.activity, (String) value);
            case 2:
                return InformationActivity.onUpdateInformationResult(this.activity, (String) value);
            default:
                return InformationActivity.onAllRegionsLoaded(this.activity, (ArrayList) value);
        }
    }
}
