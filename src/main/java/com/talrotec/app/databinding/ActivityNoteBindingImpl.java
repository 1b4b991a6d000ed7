/*
 * Concrete binding for activity_note. It finds the nine identified views and the root LinearLayout
 * in one pass over the inflated tree and hands them to the abstract parent. The layout declares no
 * variables or expressions. The only state the methods share is mDirtyFlags, which is always read
 * and written under the instance lock: invalidateAll sets it, hasPendingBindings tests it, and
 * executeBindings clears it without touching any view.
 */
package com.talrotec.app.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrotec.app.R;

public class ActivityNoteBindingImpl extends ActivityNoteBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so the
    // slots run from 1 to 9.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleBar, 1);
    sViewsWithIds.put(R.id.llTitle, 2);
    sViewsWithIds.put(R.id.ivReturn, 3);
    sViewsWithIds.put(R.id.tabLayout, 4);
    sViewsWithIds.put(R.id.ivData, 5);
    sViewsWithIds.put(R.id.ivCalendar, 6);
    sViewsWithIds.put(R.id.ivEdit, 7);
    sViewsWithIds.put(R.id.viewPager, 8);
    sViewsWithIds.put(R.id.fab, 9);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityNoteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
    // An array size of 10 covers the root in slot 0 plus the nine mapped ids. For example,
    // R.id.fab maps to 9, so bindings[9] becomes the fab field.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityNoteBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[2]
        , (com.google.android.material.tabs.TabLayout) bindings[4]
        , (com.hjq.bar.TitleBar) bindings[1]
        , (androidx.viewpager.widget.ViewPager) bindings[8]
        );
    // Slot 0 holds the root LinearLayout. Its tag is cleared, and setRootTag then attaches this
    // binding to the root view.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs last, after every field is assigned, so the rebind it schedules never sees a half-built
    // object.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // Bit 0 is the only flag this layout uses. Because the field starts as all ones,
          // hasPendingBindings already reports true before this line runs.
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
      // Neither argument is read or stored, and every call returns true.
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // With no expressions to evaluate, clearing the flags is the whole rebind, and afterwards
        // hasPendingBindings returns false.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
