/*
 * Exposes the views of the activity_add_device_tutorial layout as typed, final fields. These
 * include a pager, a circle indicator, a title bar, a start text and two containers. Static
 * factories either inflate that layout or bind an already inflated view. The non-deprecated
 * inflate and bind overloads supply the default data-binding component and forward to deprecated
 * overloads that take a component. Those overloads pass the layout id to the library. A subclass
 * constructs the instance and supplies each view through the constructor.
 */
package com.talrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.talrotec.app.R;
import com.talrotec.app.views.circleindicator.CircleIndicator;
import com.hjq.bar.TitleBar;

public abstract class ActivityAddDeviceTutorialBinding extends ViewDataBinding {
  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final FrameLayout welcomeFvGroup;

  /**
   * Stores the six view references in order; they are final, so they cannot be swapped after
   * construction, and the base class receives the root and field count.
   */
  public ActivityAddDeviceTutorialBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleIndicator indicator, LinearLayout llBottom, TitleBar titleBar,
      TextView tvStart, ViewPager viewPager, FrameLayout welcomeFvGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.llBottom = llBottom;
    this.titleBar = titleBar;
    this.tvStart = tvStart;
    this.viewPager = viewPager;
    this.welcomeFvGroup = welcomeFvGroup;
  }

  @NonNull
  public static ActivityAddDeviceTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component, which leads to inflation with root null and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddDeviceTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddDeviceTutorialBinding>inflateInternal(inflater, R.layout.activity_add_device_tutorial, null, false, component);
  }

  @NonNull
  public static ActivityAddDeviceTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and only adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddDeviceTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The same layout id is used here and in bind, so both paths yield views of one layout.
    return ViewDataBinding.<ActivityAddDeviceTutorialBinding>inflateInternal(inflater, R.layout.activity_add_device_tutorial, root, attachToRoot, component);
  }

  public static ActivityAddDeviceTutorialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddDeviceTutorialBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the library's general binding result to this type.
    return (ActivityAddDeviceTutorialBinding)bind(component, view, R.layout.activity_add_device_tutorial);
  }
}
