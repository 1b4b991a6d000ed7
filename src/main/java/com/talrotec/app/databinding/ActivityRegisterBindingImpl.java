/*
 * Wires the activity_register views into the abstract binding and runs the rebinding cycle for a
 * layout with no variables or expressions. The public constructor has mapBindings walk the
 * inflated tree, placing the root in slot 0 and each view with an id in the slot given by
 * sViewsWithIds. The private constructor then casts those slots into the superclass fields. After
 * setup, invalidateAll marks the binding dirty and requests a rebind, and executeBindings only
 * clears that flag. mDirtyFlags is the only mutable state, and the methods that read or write it
 * synchronize on this binding.
 */
package com.talrotec.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talrotec.app.R;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // twelve ids use slots 1 to 12 and the array size passed below is 13. Adding a view id
        // needs a new slot, a larger size and a matching cast in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.etPhone, 2);
        sViewsWithIds.put(R.id.etPassword, 3);
        sViewsWithIds.put(R.id.etCode, 4);
        sViewsWithIds.put(R.id.tvCode, 5);
        sViewsWithIds.put(R.id.checkbox2, 6);
        sViewsWithIds.put(R.id.tvServicePrivacy, 7);
        sViewsWithIds.put(R.id.btnLogin, 8);
        sViewsWithIds.put(R.id.tvRegister, 9);
        sViewsWithIds.put(R.id.checkbox1, 10);
        sViewsWithIds.put(R.id.tvLogin, 11);
        sViewsWithIds.put(R.id.ivLoginGoogle, 12);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView rootLayout;

    public ActivityRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs first so that the private constructor receives views that are already
        // found.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot assigned above; for example, btnLogin is slot 8, so
        // bindings[8] is cast to TextView and becomes btnLogin. The 0 is the local field count,
        // since nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (com.hjq.bar.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        // The cast throws if the layout's root is not a NestedScrollView.
        this.rootLayout = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the root's tag, and setRootTag then stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts with a rebind pending, so hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; any nonzero value means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts as all ones, so the binding counts as pending even before
            // invalidateAll sets the flag to 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no layout variables, so the id and value are ignored and every call returns
        // true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a field change never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to write to views, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
