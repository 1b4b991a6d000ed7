/*
 * Puts three two-argument calls behind Kotlin's Function2 interface, chosen by the type code. Code
 * 0 compares two SelectTypeModel values through SelectTypeDialogFragment.compareTypeModels. The
 * other codes call members of Kotlin's coroutine context classes.
 */
package com.talrotec.app.dialog;

import com.talrotec.app.model.SelectTypeModel;

import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class TypeComparatorFunction implements Function2 {
    // Selects which function invoke calls
    public final int type;

    public TypeComparatorFunction(int i) {
        this.type = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        // Arguments are cast for the chosen code with no checks, so passing the wrong types throws
        // ClassCastException before any target runs.
        switch (this.type) {
            case 0:
                return SelectTypeDialogFragment.compareTypeModels((SelectTypeModel) first, (SelectTypeModel) second);
            case 1:
                return CombinedContext.a((String) first, (CoroutineContext.Element) second);
            default:
                return CoroutineContext.DefaultImpls.a((CoroutineContext) first, (CoroutineContext.Element) second);
        }
    }
}
