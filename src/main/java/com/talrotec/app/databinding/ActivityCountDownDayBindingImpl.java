/*
 * Builds the concrete binding for activity_count_down_day. A static table assigns each view with
 * an id a slot, mapBindings fills an array with those views from the inflated tree, and the
 * private constructor hands the slots to the superclass fields in its parameter order. The only
 * mutable state is the dirty-flag field, which is guarded by this object's monitor. invalidateAll
 * sets that field and schedules a rebind, and executeBindings binds nothing and only clears the
 * flag.
 */
package com.talrotec.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrotec.app.R;

public class ActivityCountDownDayBindingImpl extends ActivityCountDownDayBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Values are indexes into the bindings array. Slot 0 is kept for the root, so ids start at 1,
    // and the highest slot, 7, gives the array length 8 that mapBindings receives.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rlTitle, 1);
    sViewsWithIds.put(R.id.mTitleBar, 2);
    sViewsWithIds.put(R.id.ivAdd, 3);
    sViewsWithIds.put(R.id.ivModel, 4);
    sViewsWithIds.put(R.id.loading_layout, 5);
    sViewsWithIds.put(R.id.swipeLayout, 6);
    sViewsWithIds.put(R.id.recyclerView, 7);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts at -1, with every bit set, so hasPendingBindings already answers true before the
   * constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public ActivityCountDownDayBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ActivityCountDownDayBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order differs from parameter order; for example ivAdd is slot 3 but the first argument,
    // so each cast must follow the table above.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (com.talrotec.app.views.LoadingLayout) bindings[5]
        , (com.hjq.bar.TitleBar) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (android.widget.RelativeLayout) bindings[1]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the tag the root carried from the layout before setRootTag records this binding on
    // the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // requestRebind schedules executeBindings instead of running it, so the flag stays 1 until
    // that pass runs.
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
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        // With a local field count of 0 there are no watched fields, so every change report is
        // declined.
        return false;
    }
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
