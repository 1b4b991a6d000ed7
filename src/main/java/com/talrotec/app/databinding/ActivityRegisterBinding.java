/*
 * Holds typed references to the twelve views with ids in the activity_register layout. It also
 * offers static ways to inflate that layout or to attach to a view already inflated from it. Every
 * field is final and set once in the constructor, so callers read views directly instead of
 * searching the tree. The overloads without a component fetch DataBindingUtil's default component
 * and forward to the overloads that take one. Those overloads call the ViewDataBinding helpers
 * with R.layout.activity_register and cast the result to this type.
 */
package com.talrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrotec.app.R;
import com.google.android.material.textfield.TextInputEditText;
import com.hjq.bar.TitleBar;

public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final CheckBox checkbox1;

  @NonNull
  public final CheckBox checkbox2;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivLoginGoogle;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvServicePrivacy;

  /**
   * The root, component and local field count go to ViewDataBinding unchanged. The view arguments
   * are stored as given, so the caller must pass views of the declared types in this parameter
   * order.
   */
  public ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnLogin, CheckBox checkbox1, CheckBox checkbox2, EditText etCode,
      TextInputEditText etPassword, EditText etPhone, ImageView ivLoginGoogle, TitleBar titleBar,
      TextView tvCode, TextView tvLogin, TextView tvRegister, TextView tvServicePrivacy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.checkbox1 = checkbox1;
    this.checkbox2 = checkbox2;
    this.etCode = etCode;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.ivLoginGoogle = ivLoginGoogle;
    this.titleBar = titleBar;
    this.tvCode = tvCode;
    this.tvLogin = tvLogin;
    this.tvRegister = tvRegister;
    this.tvServicePrivacy = tvServicePrivacy;
  }

  /**
   * Expects view to be the root of a hierarchy inflated from activity_register, and binds it with
   * the default component.
   */
  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot keep their LayoutInflater meaning: root supplies layout params, and
    // when attachToRoot is true the inflated tree is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Marked deprecated. The layout id lets the library pick the binding for activity_register,
    // and the given component is used instead of the default.
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_register through ViewDataBinding, which returns the binding for the new
    // tree; it is cast here to this type.
    return (ActivityRegisterBinding)inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout is inflated detached and the caller must attach getRoot()
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument inflate with root null and attachToRoot false.
    return (ActivityRegisterBinding)inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }
}
