/*
 * Creates the concrete binding for activity_device. A static table puts ten view ids into slots 1
 * to 10, mapBindings walks the inflated tree into an eleven-element array, and the private
 * constructor casts every slot to its field's type. A single dirty flag, read and written under
 * this object's lock, records whether a rebind is due. executeBindings only resets that flag, so a
 * rebind changes no view.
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

public class ActivityDeviceBindingImpl extends ActivityDeviceBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots begin at 1 because index 0 holds the root, and ten ids ending at slot 10 explain the
    // array size 11 passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rlTitle, 1);
    sViewsWithIds.put(R.id.tvReturn, 2);
    sViewsWithIds.put(R.id.ivAdd, 3);
    sViewsWithIds.put(R.id.ivModel, 4);
    sViewsWithIds.put(R.id.swipeLayout, 5);
    sViewsWithIds.put(R.id.llNoDevice, 6);
    sViewsWithIds.put(R.id.rvDevice, 7);
    sViewsWithIds.put(R.id.tvRecommend, 8);
    sViewsWithIds.put(R.id.loading_layout, 9);
    sViewsWithIds.put(R.id.rvRecommend, 10);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * -1 sets every bit, so the binding counts as dirty until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public ActivityDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ActivityDeviceBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The two RecyclerViews come from slots 7 and 10 and the two TextViews from slots 8 and 2, so
    // these indexes must stay aligned with the table when ids change.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[6]
        , (com.talrotec.app.views.LoadingLayout) bindings[9]
        , (android.widget.RelativeLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the layout tag on the root before setRootTag attaches this binding to it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Schedules the rebind after the flag is set to 1, and executeBindings later returns it to 0.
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
        // There are no watched fields, so every call reports that nothing was handled.
        return false;
    }
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Resetting to 0 makes hasPendingBindings return false until invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
}
