package com.talrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrotec.app.R;

/**
 * Binding for R.layout.activity_write_off: the agreement checkbox and its sentence.
 */
public abstract class ActivityWriteOffBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView tvServicePrivacy;

  /**
   * The views follow _localFieldCount in field-name order; the Impl passes them so.
   */
  public ActivityWriteOffBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox, TextView tvServicePrivacy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.tvServicePrivacy = tvServicePrivacy;
  }

  /**
   * Binds with the default component. The view must be the root of an inflated
   * activity_write_off.
   */
  public static ActivityWriteOffBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWriteOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the view is left unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWriteOffBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWriteOffBinding)bind(component, view, R.layout.activity_write_off);
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean,
   * Object)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityWriteOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityWriteOffBinding)inflateInternal(inflater, R.layout.activity_write_off, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWriteOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean,
   * Object)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityWriteOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach leave the view unattached with no parent layout params.
    return (ActivityWriteOffBinding)inflateInternal(inflater, R.layout.activity_write_off, null, false, component);
  }
}
