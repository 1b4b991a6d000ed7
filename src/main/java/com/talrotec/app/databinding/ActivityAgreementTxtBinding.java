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

/**
 * Binding for R.layout.activity_agreement_txt: a title bar over the agreement's title, date and
 * text.
 */
public abstract class ActivityAgreementTxtBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * The views follow _localFieldCount in field-name order; the Impl passes them so.
   */
  public ActivityAgreementTxtBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar titleBar, TextView tvContent, TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  /**
   * Binds with the default component. The view must be the root of an inflated
   * activity_agreement_txt.
   */
  public static ActivityAgreementTxtBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAgreementTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the view is left unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAgreementTxtBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAgreementTxtBinding)bind(component, view, R.layout.activity_agreement_txt);
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean,
   * Object)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityAgreementTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityAgreementTxtBinding)inflateInternal(inflater, R.layout.activity_agreement_txt, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAgreementTxtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean,
   * Object)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityAgreementTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach leave the view unattached with no parent layout params.
    return (ActivityAgreementTxtBinding)inflateInternal(inflater, R.layout.activity_agreement_txt, null, false, component);
  }
}
