/*
 * Concrete binding for activity_note_detail. It walks the inflated tree once, collects thirteen
 * identified views plus the root LinearLayout into an indexed array, and passes them to the
 * abstract parent in that parent's parameter order. There are no layout variables or expressions.
 * The dirty-flag field shared by invalidateAll, hasPendingBindings and executeBindings only tracks
 * whether a rebind is still pending.
 */
package com.talrotec.app.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrotec.app.R;

public class ActivityNoteDetailBindingImpl extends ActivityNoteDetailBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 1 to 13 follow the order in which the ids are listed here. Slot 0 stays free for the
    // root view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rlTitle, 1);
    sViewsWithIds.put(R.id.ivReturn, 2);
    sViewsWithIds.put(R.id.ivShare, 3);
    sViewsWithIds.put(R.id.ivDelete, 4);
    sViewsWithIds.put(R.id.rlImage, 5);
    sViewsWithIds.put(R.id.banner, 6);
    sViewsWithIds.put(R.id.videoView, 7);
    sViewsWithIds.put(R.id.ivVideo, 8);
    sViewsWithIds.put(R.id.tvTitle, 9);
    sViewsWithIds.put(R.id.tvContent, 10);
    sViewsWithIds.put(R.id.tvAudio, 11);
    sViewsWithIds.put(R.id.tvFile, 12);
    sViewsWithIds.put(R.id.tvTime, 13);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityNoteDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
    // The size 14 is the thirteen mapped ids plus the root in slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ActivityNoteDetailBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
    // The casts reorder slots into alphabetical parameter order. For example, videoView sits in
    // slot 7 but is passed last, and banner, from slot 6, is passed first.
    super(bindingComponent, root, 0
        , (com.youth.banner.Banner) bindings[6]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[9]
        , (androidx.media3.ui.PlayerView) bindings[7]
        );
    // The root LinearLayout from slot 0 has its tag cleared before setRootTag records this binding
    // on the root view.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Called after every field is set, so the pending rebind starts from a complete object.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // Only bit 0 is used. The field's initial value of all ones already counts as pending.
          mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The check runs under the lock so that it cannot interleave with a concurrent clear in
      // executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // No variable is stored, and every call returns true whatever the id.
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, since the parent was given a local field count of 0, so
    // no change ever asks for a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Resetting the flags is the entire rebind, because no view receives a bound value.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
