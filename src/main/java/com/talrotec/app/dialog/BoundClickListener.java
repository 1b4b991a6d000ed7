package com.talrotec.app.dialog;

import android.view.View;

import com.cy.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds three captured values whose real types depend on type, so they are stored as Object and
 * cast only when the click arrives.
 */
public final class BoundClickListener implements View.OnClickListener {
    // Selects which handler onClick calls and how the bound values are cast
    public final int type;
    public final Object owner;
    public final Object value;
    public final List list;

    public BoundClickListener(Object ownerObject, Object valueObject, List list, int i) {
        this.type = i;
        this.owner = ownerObject;
        this.value = valueObject;
        this.list = list;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            // Type 0 expects owner to be an UpdatePermissionCallback and value a BaseDialog; list
            // passes through uncast.
            case 0:
                BaseDialog dialog = (BaseDialog) this.value;
                UpdatePermissionCallback.openPermissionSettings((UpdatePermissionCallback) this.owner, dialog, this.list, view);
                return;
            // Any other type expects an AddClockDialogFragment owner, and both value and list must
            // be ArrayList instances.
            default:
                ArrayList firstList = (ArrayList) this.value;
                ArrayList secondList = (ArrayList) this.list;
                AddClockDialogFragment.onClockViewClick((AddClockDialogFragment) this.owner, firstList, secondList, view);
                return;
        }
    }
}
