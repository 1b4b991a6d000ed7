/*
 * Gives typed access to the activity_viewpager_photoview layout: a RelativeLayout, a TextView, a
 * title bar and a ViewPager. Static inflate and bind methods produce instances. The overloads
 * without a component fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * forms, which pass R.layout.activity_viewpager_photoview to ViewDataBinding. The constructor
 * stores the views handed in by the subclass in final fields that callers read directly.
 */
package com.talrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.talrotec.app.R;
import com.hjq.bar.TitleBar;

public abstract class ActivityViewpagerPhotoviewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout popLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores each view unchanged in its matching field and forwards the binding component, root and
   * local field count to ViewDataBinding.
   */
  public ActivityViewpagerPhotoviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout popLayout, TextView textView, TitleBar titleBar,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.popLayout = popLayout;
    this.textView = textView;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityViewpagerPhotoviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityViewpagerPhotoviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the root comes back unattached and its XML
    // layout parameters are left unresolved.
    return ViewDataBinding.<ActivityViewpagerPhotoviewBinding>inflateInternal(inflater, R.layout.activity_viewpager_photoview, null, false, component);
  }

  @NonNull
  public static ActivityViewpagerPhotoviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityViewpagerPhotoviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Forwards root and attachToRoot unchanged. When attachToRoot is true, root must be a non-null
    // ViewGroup to receive the inflated tree.
    return ViewDataBinding.<ActivityViewpagerPhotoviewBinding>inflateInternal(inflater, R.layout.activity_viewpager_photoview, root, attachToRoot, component);
  }

  public static ActivityViewpagerPhotoviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityViewpagerPhotoviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from activity_viewpager_photoview. The layout id lets the base bind pair
    // it with this layout, and the result is cast to this type.
    return (ActivityViewpagerPhotoviewBinding)bind(component, view, R.layout.activity_viewpager_photoview);
  }
}
