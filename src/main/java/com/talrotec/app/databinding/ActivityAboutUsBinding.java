/*
 * Holds typed references to the views with IDs in the activity_about_us layout and provides the
 * static entry points that produce a binding for that layout. Each bind or inflate overload
 * without a component argument fetches DataBindingUtil's default component and forwards to the
 * matching deprecated overload. That overload either wraps an existing view tree or inflates
 * R.layout.activity_about_us through ViewDataBinding. The constructor only stores the views it is
 * given, so a concrete subclass has to locate them first.
 */
package com.talrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrotec.app.R;
import com.hjq.bar.TitleBar;

@SuppressWarnings("ALL")
public abstract class ActivityAboutUsBinding extends ViewDataBinding {

  public @NonNull final ImageView ivLogo;

  public @NonNull final TitleBar titleBar;

  public @NonNull final TextView tvPrivacy;

  public @NonNull final TextView tvService;

  public @NonNull final TextView tvTitle;

  public @NonNull final TextView tvUpdata;

  /**
   * Wraps a view tree already inflated from activity_about_us instead of inflating a new one.
   */
  public static ActivityAboutUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Produces a detached tree: the forwarded overload inflates with a null parent and attachToRoot
   * false.
   */
  public static @NonNull ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout parameters for the inflated tree, and when attachToRoot is true the tree
   * is also added to it.
   */
  public static @NonNull ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutUsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
      return (ActivityAboutUsBinding)bind(bindingComponent, view, R.layout.activity_about_us);
  }

  @Deprecated
  public static @NonNull ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (ActivityAboutUsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_about_us, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  public static @NonNull ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityAboutUsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_about_us, null, false, bindingComponent);
  }

  /**
   * No argument is checked here. Views are stored exactly as received, so a caller must pass them
   * in this parameter order and not in layout order.
   */
  public ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ImageView ivLogo, @NonNull TitleBar titleBar, @NonNull TextView tvPrivacy,
      @NonNull TextView tvService, @NonNull TextView tvTitle, @NonNull TextView tvUpdata) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
    this.titleBar = titleBar;
    this.tvPrivacy = tvPrivacy;
    this.tvService = tvService;
    this.tvTitle = tvTitle;
    this.tvUpdata = tvUpdata;
  }
}
