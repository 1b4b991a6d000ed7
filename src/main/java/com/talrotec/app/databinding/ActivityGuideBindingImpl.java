/*
 * Produces the concrete binding for activity_guide, whose root is a ConstraintLayout. Four view
 * ids are given slots 1 to 4, mapBindings gathers them and the root into a five-element array, and
 * the private constructor passes the cast slots to the superclass. The dirty flag, under this
 * object's lock, is the only mutable state. invalidateAll sets it and requests a rebind, and
 * executeBindings simply clears it.
 */
package com.talrotec.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrotec.app.R;

public class ActivityGuideBindingImpl extends ActivityGuideBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Index 0 is the root, so four ids occupy slots 1 to 4 and the array length is 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll, 1);
    sViewsWithIds.put(R.id.tv_service_privacy, 2);
    sViewsWithIds.put(R.id.tv_agree, 3);
    sViewsWithIds.put(R.id.tv_not_agree, 4);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Begins as -1, so a rebind is reported as pending from the moment the object exists.
   */
  private long mDirtyFlags = -1L;

  public ActivityGuideBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityGuideBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // tvServicePrivacy reads slot 2 but is the last argument, so the casts follow the slot table
    // rather than the argument order.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // The root's layout tag is cleared before setRootTag stores this binding on the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // The rebind is queued rather than run inline, and executeBindings later clears the flag.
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
        // No local fields are tracked, so every change notice is declined.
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
