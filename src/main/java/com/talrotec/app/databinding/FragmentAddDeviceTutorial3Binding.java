/*
 * Creates or attaches the binding for a third tutorial page layout that binds no views. The public
 * factories differ only in whether the caller gives the binding component; all of them reach
 * ViewDataBinding's bind or inflateInternal with this layout's id and cast the result to this
 * type, which the generated Impl subclass extends.
 */
package com.talrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrotec.app.R;

/**
 * Binding for R.layout.fragment_add_device_tutorial3, a static tutorial page with no bound views.
 */
public abstract class FragmentAddDeviceTutorial3Binding extends ViewDataBinding {
  /**
   * Has no view fields; the Impl subclass calls this with a local field count of 0.
   */
  public FragmentAddDeviceTutorial3Binding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Binds with the default component. The view must be the root of an inflated
   * fragment_add_device_tutorial3.
   */
  public static FragmentAddDeviceTutorial3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAddDeviceTutorial3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component; root and attachToRoot go on to inflateInternal as passed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddDeviceTutorial3Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails with ClassCastException if the binding built for this layout id is of another
    // class.
    return (FragmentAddDeviceTutorial3Binding)bind(component, view, R.layout.fragment_add_device_tutorial3);
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean,
   * Object)} instead.
   */
  @Deprecated
  @NonNull
  public static FragmentAddDeviceTutorial3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentAddDeviceTutorial3Binding)inflateInternal(inflater, R.layout.fragment_add_device_tutorial3, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddDeviceTutorial3Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and delegates to the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean,
   * Object)} instead.
   */
  @Deprecated
  @NonNull
  public static FragmentAddDeviceTutorial3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false leaves the inflated root detached from any
    // parent.
    return (FragmentAddDeviceTutorial3Binding)inflateInternal(inflater, R.layout.fragment_add_device_tutorial3, null, false, component);
  }
}
