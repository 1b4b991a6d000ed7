/*
 * Maps the inflated activity_vip_center tree into a slot array by view id, hands each slot to the
 * parent's fields, and tracks pending work in one dirty-flag word. Construction runs mapBindings
 * with 29 slots, tags the root with this binding, then calls invalidateAll, which sets bit 0 and
 * asks for a rebind. No variables or observable fields are bound, so executeBindings only clears
 * the flags, and hasPendingBindings reads them under the same lock.
 */
package com.talrotec.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talrotec.app.R;

public class ActivityVipCenterBindingImpl extends ActivityVipCenterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to the slot that mapBindings fills with that view; ids use slots 1 to 28
        // and slot 0 is reserved for the root, so the array needs 29 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.tvType2, 2);
        sViewsWithIds.put(R.id.tvType1, 3);
        sViewsWithIds.put(R.id.llContent, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.tvType2Title, 6);
        sViewsWithIds.put(R.id.tvContent, 7);
        sViewsWithIds.put(R.id.rlType0, 8);
        sViewsWithIds.put(R.id.tvOldMoney0, 9);
        sViewsWithIds.put(R.id.llDetail, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
        sViewsWithIds.put(R.id.llMoneyType, 12);
        sViewsWithIds.put(R.id.llType1, 13);
        sViewsWithIds.put(R.id.tvName1, 14);
        sViewsWithIds.put(R.id.tvCurrency1, 15);
        sViewsWithIds.put(R.id.tvPrice1, 16);
        sViewsWithIds.put(R.id.tvOldMoney1, 17);
        sViewsWithIds.put(R.id.llType2, 18);
        sViewsWithIds.put(R.id.tvName2, 19);
        sViewsWithIds.put(R.id.tvCurrency2, 20);
        sViewsWithIds.put(R.id.tvPrice2, 21);
        sViewsWithIds.put(R.id.tvOldMoney2, 22);
        sViewsWithIds.put(R.id.llType3, 23);
        sViewsWithIds.put(R.id.tvName3, 24);
        sViewsWithIds.put(R.id.tvCurrency3, 25);
        sViewsWithIds.put(R.id.tvPrice3, 26);
        sViewsWithIds.put(R.id.tvOldMoney3, 27);
        sViewsWithIds.put(R.id.btnConfirm, 28);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityVipCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and stores each view whose id is in sViewsWithIds at its
        // slot; for example R.id.btnConfirm maps to 28, so bindings[28] becomes the Button handed
        // first to the parent constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityVipCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable slots; the casts follow the parent's parameter
        // order, so a view of an unexpected type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[28]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.hjq.bar.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        // Slot 0 holds the root, which must be a LinearLayout; a null slot makes the setTag call
        // below throw.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so later lookups for the same view return this
        // object.
        setRootTag(root);
        // Until this runs the flag word holds its initializer, all 64 bits set; invalidateAll
        // replaces it with 0x1 and requests the first rebind, and it runs last so every field is
        // assigned first.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so whatever was pending collapses to the single bit
                // 0x1; the lock pairs with the read in hasPendingBindings and the reset in
                // executeBindings.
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
        // Stores nothing and reports true for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Writes no view; it only resets the flags, so after one pass hasPendingBindings returns
        // false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
