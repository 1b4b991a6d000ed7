/*
 * Connects the views of activity_scan_qr_code to the abstract binding, for a layout that declares
 * no variables or expressions. The public constructor has mapBindings collect the RelativeLayout
 * root into slot 0 and the four ids into the slots set in sViewsWithIds. The private constructor
 * casts each slot to a superclass field. invalidateAll and executeBindings set and clear
 * mDirtyFlags under the binding's lock, and hasPendingBindings reads it the same way.
 */
package com.talrotec.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talrotec.app.R;

public class ActivityScanQrCodeBindingImpl extends ActivityScanQrCodeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are declared.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots must line up with the casts below; mZXingView is slot 1, so bindings[1] is cast to
        // ZXingView.
        sViewsWithIds.put(R.id.mZXingView, 1);
        sViewsWithIds.put(R.id.titleBar, 2);
        sViewsWithIds.put(R.id.ctvFlash, 3);
        sViewsWithIds.put(R.id.ctvImg, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ActivityScanQrCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 5: slot 0 for the root plus four id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityScanQrCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, since nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.CheckedTextView) bindings[3]
            , (android.widget.CheckedTextView) bindings[4]
            , (cn.bingoogolapple.qrcode.zxing.ZXingView) bindings[1]
            , (com.hjq.bar.TitleBar) bindings[2]
            );
        // Throws ClassCastException if the layout's root is not a RelativeLayout.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on the root view once the root's tag is cleared.
        setRootTag(root);
        // Marks a rebind pending, so the first executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending for any set bit, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is accepted and ignored, because the layout has none.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, this never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so only the flag is reset.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
