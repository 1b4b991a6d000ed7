/*
 * Holds typed, final references to the nine views of the activity_note layout, including a
 * TitleBar, a TabLayout with a ViewPager and a FloatingActionButton, and offers static entry
 * points that inflate that layout or attach to a view that is already inflated. Each overload
 * without a component argument supplies DataBindingUtil.getDefaultComponent() and forwards to the
 * deprecated overload that takes one. Only those overloads name R.layout.activity_note and call
 * the ViewDataBinding helpers. The object they return is whichever subclass the library has
 * registered for the layout, cast to this type.
 */
package com.talrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.talrotec.app.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;

public abstract class ActivityNoteBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final ImageView ivData;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The first three arguments go straight to ViewDataBinding. The view arguments follow in
   * alphabetical order of field name, from fab through viewPager, not in layout order, so a
   * subclass must pass its views in that order.
   */
  public ActivityNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fab, ImageView ivCalendar, ImageView ivData, ImageView ivEdit,
      ImageView ivReturn, LinearLayout llTitle, TabLayout tabLayout, TitleBar titleBar,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fab = fab;
    this.ivCalendar = ivCalendar;
    this.ivData = ivData;
    this.ivEdit = ivEdit;
    this.ivReturn = ivReturn;
    this.llTitle = llTitle;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  public static ActivityNoteBinding bind(@NonNull View view) {
    // Uses the default component, so a call with no component behaves the same as bind(view,
    // DataBindingUtil.getDefaultComponent()).
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNoteBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up the binding class registered for activity_note and builds it over the
    // given view. The cast succeeds only if that class extends this type.
    return (ActivityNoteBinding)bind(component, view, R.layout.activity_note);
  }

  @Deprecated
  @NonNull
  public static ActivityNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; when it is false, root only
    // supplies layout parameters.
    return (ActivityNoteBinding)inflateInternal(inflater, R.layout.activity_note, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree, so the caller must add
    // binding.getRoot() to a window or container itself.
    return (ActivityNoteBinding)inflateInternal(inflater, R.layout.activity_note, null, false, component);
  }
}
