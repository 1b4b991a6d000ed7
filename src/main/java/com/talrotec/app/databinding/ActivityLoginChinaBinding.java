/*
 * Holds typed references to the fourteen views of the activity_login_china layout so callers use
 * fields instead of lookups by id. The constructor assigns each view once, and none is reassigned
 * after. The static bind methods attach to a root that is already inflated, and the inflate
 * methods create the layout. Every path goes through ViewDataBinding's bind or inflateInternal
 * with R.layout.activity_login_china, and the result is cast to this type.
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
import com.lihang.ShadowLayout;

/**
 * Binding for R.layout.activity_login_china: phone and code login, one-click login and WeChat
 * login. The constructor order is the one ActivityLoginChinaBindingImpl passes.
 */
public abstract class ActivityLoginChinaBinding extends ViewDataBinding {
  /**
   * All fourteen view fields are final, so a layout change that adds or removes one of these views
   * means changing this field list, the constructor and its caller together.
   */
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
  public final ImageView ivLoginWeiXin;

  @NonNull
  public final ShadowLayout mShadowLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCC;

  @NonNull
  public final TextView tvErrTip;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvOneLogin;

  @NonNull
  public final TextView tvServicePrivacy;

  /**
   * The views follow _localFieldCount in field-name order; the Impl passes them so.
   */
  public ActivityLoginChinaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnLogin, CheckBox checkbox1, CheckBox checkbox2, EditText etCode,
      TextInputEditText etPassword, EditText etPhone, ImageView ivLoginWeiXin,
      ShadowLayout mShadowLayout, TitleBar titleBar, TextView tvCC, TextView tvErrTip,
      TextView tvGetCode, TextView tvOneLogin, TextView tvServicePrivacy) {
    // The super call must come before any field assignment; it passes the local field count on to
    // ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.checkbox1 = checkbox1;
    this.checkbox2 = checkbox2;
    this.etCode = etCode;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.ivLoginWeiXin = ivLoginWeiXin;
    this.mShadowLayout = mShadowLayout;
    this.titleBar = titleBar;
    this.tvCC = tvCC;
    this.tvErrTip = tvErrTip;
    this.tvGetCode = tvGetCode;
    this.tvOneLogin = tvOneLogin;
    this.tvServicePrivacy = tvServicePrivacy;
  }

  /**
   * Binds with the default component. The view must be the root of an inflated
   * activity_login_china.
   */
  public static ActivityLoginChinaBinding bind(@NonNull View view) {
    // DataBindingUtil.getDefaultComponent returns whatever component was set app-wide, or null if
    // none was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginChinaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Every inflate overload ends in inflateInternal, so the layout id is given in two places
    // only.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginChinaBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind maps this root against the activity_login_china id, and the cast assumes the
    // root came from that layout.
    return (ActivityLoginChinaBinding)bind(component, view, R.layout.activity_login_china);
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean,
   * Object)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityLoginChinaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated tree is added to root; if false, root only supplies
    // layout parameters for the top view.
    return (ActivityLoginChinaBinding)inflateInternal(inflater, R.layout.activity_login_china, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginChinaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller must attach the result, for example with
    // setContentView(binding.getRoot()).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean,
   * Object)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityLoginChinaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, the same as calling the four-argument
    // overload with those values.
    return (ActivityLoginChinaBinding)inflateInternal(inflater, R.layout.activity_login_china, null, false, component);
  }
}
