/*
 * Gives typed access to the views of the activity_set_up layout: the title bar, two LinearLayout
 * rows and nine TextViews. The static inflate and bind methods are the only ways to obtain an
 * instance. Overloads without a component fill in the default component from DataBindingUtil and
 * delegate to the deprecated variant that names R.layout.activity_set_up. The subclass resolves
 * the views, and this constructor copies them into final public fields that callers use directly.
 */
package com.talrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrotec.app.R;
import com.hjq.bar.TitleBar;

public abstract class ActivitySetUpBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llClearCache;

  @NonNull
  public final LinearLayout llVersion;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAccountAuth;

  @NonNull
  public final TextView tvAccountSafe;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvInfomation;

  @NonNull
  public final TextView tvLicense;

  @NonNull
  public final TextView tvLogOut;

  @NonNull
  public final TextView tvShareInfomation;

  @NonNull
  public final TextView tvVersion;

  /**
   * Parameters arrive in the same order as the fields, alphabetical by name, and each is stored
   * unchanged. _localFieldCount goes to ViewDataBinding, which uses it to size its observed-field
   * tracking.
   */
  public ActivitySetUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llClearCache, LinearLayout llVersion, TitleBar titleBar, TextView tvAccountAuth,
      TextView tvAccountSafe, TextView tvCache, TextView tvInfomation, TextView tvLicense,
      TextView tvLogOut, TextView tvShareInfomation, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llClearCache = llClearCache;
    this.llVersion = llVersion;
    this.titleBar = titleBar;
    this.tvAccountAuth = tvAccountAuth;
    this.tvAccountSafe = tvAccountSafe;
    this.tvCache = tvCache;
    this.tvInfomation = tvInfomation;
    this.tvLicense = tvLicense;
    this.tvLogOut = tvLogOut;
    this.tvShareInfomation = tvShareInfomation;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static ActivitySetUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySetUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the inflated tree is not added to any parent, and the root's
    // layout parameters from XML are not resolved against one.
    return ViewDataBinding.<ActivitySetUpBinding>inflateInternal(inflater, R.layout.activity_set_up, null, false, component);
  }

  @NonNull
  public static ActivitySetUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySetUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root must be the parent that receives the inflated tree. When it
    // is false, root only supplies layout parameters.
    return ViewDataBinding.<ActivitySetUpBinding>inflateInternal(inflater, R.layout.activity_set_up, root, attachToRoot, component);
  }

  public static ActivitySetUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetUpBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from activity_set_up. The layout id is passed so
    // ViewDataBinding can match the view to its layout, and the result is cast from
    // ViewDataBinding.
    return (ActivitySetUpBinding)bind(component, view, R.layout.activity_set_up);
  }
}
