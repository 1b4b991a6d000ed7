/*
 * Concrete binding for activity_notice_list. It scans the inflated tree once, places the root
 * LinearLayout and six identified views into an indexed array, and passes them to the parent in
 * that parent's order. There are no bound variables. mDirtyFlags, shared under the instance lock,
 * only marks that a rebind is pending until executeBindings resets it.
 */
package com.talrotec.app.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrotec.app.R;

public class ActivityNoticeListBindingImpl extends ActivityNoticeListBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 1 to 6 follow this listing, and slot 0 is kept for the root. The id spelled
    // loading_layout is the one that feeds the loadingLayout field.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rlTitle, 1);
    sViewsWithIds.put(R.id.ivReturn, 2);
    sViewsWithIds.put(R.id.tvRight, 3);
    sViewsWithIds.put(R.id.loading_layout, 4);
    sViewsWithIds.put(R.id.swipeLayout, 5);
    sViewsWithIds.put(R.id.recyclerView, 6);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityNoticeListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
    // The size 7 covers six ids plus the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityNoticeListBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
    // Slots are reordered into alphabetical parameter order. For example, loading_layout maps to
    // slot 4, so bindings[4] becomes the second argument, loadingLayout.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (com.talrotec.app.views.LoadingLayout) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.widget.RelativeLayout) bindings[1]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root tag is cleared first, then setRootTag records this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs after all fields are set, so the scheduled rebind finds a complete object.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // Bit 0 marks the pending rebind. The all-ones starting value is already pending before
          // this runs.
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
      // Every call returns true and leaves both arguments unread.
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered, because the parent was given a local field count of 0.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Resetting the flags is all the rebind does, as no view takes a bound value.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
