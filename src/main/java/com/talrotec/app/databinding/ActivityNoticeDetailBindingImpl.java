/*
 * Concrete binding for activity_notice_detail. One pass over the inflated tree fills a seven-slot
 * array with the root LinearLayout and six identified views, which are cast and handed to the
 * parent. The layout binds no variables. mDirtyFlags, guarded by the instance lock, only records
 * that a rebind is pending until executeBindings clears it.
 */
package com.talrotec.app.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrotec.app.R;

public class ActivityNoticeDetailBindingImpl extends ActivityNoticeDetailBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Ids map to slots 1 to 6, and slot 0 is left for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rlTitle, 1);
    sViewsWithIds.put(R.id.ivReturn, 2);
    sViewsWithIds.put(R.id.tvRight, 3);
    sViewsWithIds.put(R.id.tvTitle, 4);
    sViewsWithIds.put(R.id.tvTime, 5);
    sViewsWithIds.put(R.id.tvContent, 6);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityNoticeDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
    // The size 7 is six mapped ids plus the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityNoticeDetailBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
    // The parent expects alphabetical order. For example, tvTitle is in slot 4 but is passed last,
    // and tvContent, from slot 6, is passed third.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's tag is cleared, then setRootTag stores this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Called last, so the scheduled rebind sees every field already assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // Bit 0 is the only flag. The initial all-ones value also counts as pending.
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
    boolean variableSet = true;
      // The arguments are ignored, and the result is always true.
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0 no observable is watched, so this always returns false.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Clearing the flags completes the rebind, since no view receives a value.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
