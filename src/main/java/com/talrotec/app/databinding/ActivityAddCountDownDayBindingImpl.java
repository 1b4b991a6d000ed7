/*
 * Concrete binding for activity_add_count_down_day that declares no variables, so a binding pass
 * only clears a dirty flag. Its table maps twelve view IDs to array slots 1 to 12. mapBindings
 * fills those slots and puts the root at slot 0, and the private constructor then passes the views
 * to the parent in parameter order. After construction the root carries this binding as its tag
 * and a first rebind has been requested.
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
public class ActivityAddCountDownDayBindingImpl extends ActivityAddCountDownDayBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers follow the registration order below, with 0 reserved for the root LinearLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleBar, 1);
    sViewsWithIds.put(R.id.etName, 2);
    sViewsWithIds.put(R.id.tvGregorianCalendar, 3);
    sViewsWithIds.put(R.id.tvLunarCalendar, 4);
    sViewsWithIds.put(R.id.tvSelectDate, 5);
    sViewsWithIds.put(R.id.llType, 6);
    sViewsWithIds.put(R.id.ivType, 7);
    sViewsWithIds.put(R.id.tvType, 8);
    sViewsWithIds.put(R.id.swStickTop, 9);
    sViewsWithIds.put(R.id.llRepeat, 10);
    sViewsWithIds.put(R.id.tvRepeat, 11);
    sViewsWithIds.put(R.id.tvSave, 12);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityAddCountDownDayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Length 13 is twelve ID'd views plus the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ActivityAddCountDownDayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each argument is read from its registered slot: etName from bindings[2] and ivType from
    // bindings[7], so a changed entry in sViewsWithIds shifts which view each field receives.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[2]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[6]
        , (androidx.appcompat.widget.SwitchCompat) bindings[9]
        , (com.hjq.bar.TitleBar) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[8]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Removes the inflation tag from the root before setRootTag stores this binding there.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Requests the first binding pass; until it runs, hasPendingBindings returns true.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit suffices because there are no variables whose changes need separate
        // tracking.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Reads the flag under the same lock that invalidateAll and executeBindings use when they
        // write it.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables are declared, so every ID is ignored while success is still reported.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count of 0 means nothing is observed, so false is always returned.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Clears the flag only; no view content is set by this pass.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
