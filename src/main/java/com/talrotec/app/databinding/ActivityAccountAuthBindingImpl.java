/*
 * Concrete binding for activity_account_auth. It locates its views through an ID-to-index table
 * and declares no variables, so a rebind does nothing except reset a dirty flag. The constructor
 * gathers the views with mapBindings, hands them to the parent in the parent's parameter order,
 * clears and resets the root tag, and calls invalidateAll to request the first pass.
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

@SuppressWarnings("ALL")
public class ActivityAccountAuthBindingImpl extends ActivityAccountAuthBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view ID to its index in the bindings array. Index 0 is left for the root
    // LinearLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleBar, 1);
    sViewsWithIds.put(R.id.llWeiXin, 2);
    sViewsWithIds.put(R.id.tvWeiXin, 3);
    sViewsWithIds.put(R.id.llInstagram, 4);
    sViewsWithIds.put(R.id.tvInstagram, 5);
    sViewsWithIds.put(R.id.llGoogle, 6);
    sViewsWithIds.put(R.id.tvGoogle, 7);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityAccountAuthBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 8 covers the seven views with IDs plus the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityAccountAuthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts are taken by index, not by position: llGoogle is the first argument but sits at
    // bindings[6] because it was registered sixth.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[2]
        , (com.hjq.bar.TitleBar) bindings[1]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's inflation tag is removed before setRootTag attaches this binding to the root
    // instead.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Starts the binding in a dirty state so the first executeBindings call can run.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough, since no variables or expressions need separate tracking.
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
    // Any variable ID is accepted without effect, and true is returned.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0, no observed field exists to report a change.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Only the flag is cleared, which makes hasPendingBindings return false until the next
        // invalidateAll.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
