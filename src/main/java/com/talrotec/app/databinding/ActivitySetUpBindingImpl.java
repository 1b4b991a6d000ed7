/*
 * Concrete binding for activity_set_up. It resolves the views once, holds no variables and runs no
 * binding expressions. The constructor uses sViewsWithIds to find each view in the inflated tree,
 * passes the views to the parent in field order, tags the root, and marks the binding dirty. The
 * dirty flag, guarded by the instance lock, is the only state: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it.
 */
package com.talrotec.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talrotec.app.R;

public class ActivitySetUpBindingImpl extends ActivitySetUpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers 1 to 11 index the bindings array. Slot 0 is the root LinearLayout, which
        // has no id entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.tvAccountSafe, 2);
        sViewsWithIds.put(R.id.tvAccountAuth, 3);
        sViewsWithIds.put(R.id.tvLicense, 4);
        sViewsWithIds.put(R.id.tvInfomation, 5);
        sViewsWithIds.put(R.id.tvShareInfomation, 6);
        sViewsWithIds.put(R.id.llClearCache, 7);
        sViewsWithIds.put(R.id.tvCache, 8);
        sViewsWithIds.put(R.id.llVersion, 9);
        sViewsWithIds.put(R.id.tvVersion, 10);
        sViewsWithIds.put(R.id.tvLogOut, 11);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivitySetUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array length 12 covers the root slot plus eleven id slots, so the highest index used, 11
        // for tvLogOut, stays in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivitySetUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical field order, not slot order. For example,
        // tvAccountAuth is the fourth view argument but reads bindings[3], and tvAccountSafe comes
        // next but reads bindings[2]. Swapping two lines here would put a view in the wrong field,
        // or fail the cast when the types differ.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (com.hjq.bar.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared so it no longer carries a layout marker, and setRootTag then
        // associates the root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is set to 1 under the lock before requestRebind, so a rebind started by
                // that call sees pending work.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is recognised. The call stores nothing and returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change can trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag makes hasPendingBindings return false until invalidateAll runs
            // again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
