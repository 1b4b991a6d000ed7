/*
 * Binds the activity_account_safe layout, exposing its title bar and two text rows as final public
 * fields. Callers obtain an instance through bind, for an inflated tree, or inflate, for a new
 * one. These paths add DataBindingUtil's default component and end in ViewDataBinding calls keyed
 * to R.layout.activity_account_safe. Field values come only from the constructor.
 */
package com.talrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrotec.app.R;
import com.hjq.bar.TitleBar;

@SuppressWarnings("ALL")
public abstract class ActivityAccountSafeBinding extends ViewDataBinding {

  public @NonNull final TitleBar titleBar;

  public @NonNull final TextView tvDeleteAccount;

  public @NonNull final TextView tvSetPassword;

  /**
   * Wraps existing views from activity_account_safe rather than creating new ones.
   */
  public static ActivityAccountSafeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and no attachment, through the deprecated two-argument overload.
   */
  public static @NonNull ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root provides layout parameters, and attachToRoot decides whether the new tree is added to it.
   */
  public static @NonNull ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountSafeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
      return (ActivityAccountSafeBinding)bind(bindingComponent, view, R.layout.activity_account_safe);
  }

  @Deprecated
  public static @NonNull ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (ActivityAccountSafeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_account_safe, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  public static @NonNull ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityAccountSafeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_account_safe, null, false, bindingComponent);
  }

  /**
   * Arguments are stored unchecked, so callers must keep the order: title bar, then
   * tvDeleteAccount, then tvSetPassword.
   */
  public ActivityAccountSafeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull TitleBar titleBar, @NonNull TextView tvDeleteAccount,
      @NonNull TextView tvSetPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvSetPassword = tvSetPassword;
  }
}
