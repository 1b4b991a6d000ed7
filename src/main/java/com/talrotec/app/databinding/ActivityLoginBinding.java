package com.talrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrotec.app.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding for R.layout.activity_login: e-mail and password fields, the consent checkbox and the
 * agreement sentence.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox2;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView tvServicePrivacy;

  /**
   * The views follow _localFieldCount in field-name order; the Impl passes them so.
   */
  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox2, TextInputEditText etPassword, EditText etPhone,
      TextView tvServicePrivacy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox2 = checkbox2;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.tvServicePrivacy = tvServicePrivacy;
  }

  /**
   * Binds with the default component. The view must be the root of an inflated
   * activity_login.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the view is left unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean,
   * Object)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityLoginBinding)inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean,
   * Object)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach leave the view unattached with no parent layout params.
    return (ActivityLoginBinding)inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }
}
