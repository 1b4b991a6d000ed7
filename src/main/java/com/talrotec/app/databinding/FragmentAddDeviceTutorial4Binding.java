/*
 * Creates or attaches the binding for a fourth tutorial page layout with no bound views. Short
 * factories add the default binding component; the component-taking ones call ViewDataBinding's
 * bind or inflateInternal with this layout's id and cast the returned binding to this type, which
 * the generated Impl subclass extends.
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
 * Binding for R.layout.fragment_add_device_tutorial4, a static tutorial page with no bound views.
 */
public abstract class FragmentAddDeviceTutorial4Binding extends ViewDataBinding {
  /**
   * No view fields are stored here; the Impl subclass passes 0 as the local field count.
   */
  public FragmentAddDeviceTutorial4Binding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Binds with the default component. The view must be the root of an inflated
   * fragment_add_device_tutorial4.
   */
  public static FragmentAddDeviceTutorial4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAddDeviceTutorial4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is the only addition; root and attachToRoot reach inflateInternal
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddDeviceTutorial4Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding for this layout id is of some other type.
    return (FragmentAddDeviceTutorial4Binding)bind(component, view, R.layout.fragment_add_device_tutorial4);
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean,
   * Object)} instead.
   */
  @Deprecated
  @NonNull
  public static FragmentAddDeviceTutorial4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentAddDeviceTutorial4Binding)inflateInternal(inflater, R.layout.fragment_add_device_tutorial4, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddDeviceTutorial4Binding inflate(@NonNull LayoutInflater inflater) {
    // Adds the default component and forwards to the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean,
   * Object)} instead.
   */
  @Deprecated
  @NonNull
  public static FragmentAddDeviceTutorial4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because the parent is null and attachToRoot is false, the returned root view is not added to
    // any parent.
    return (FragmentAddDeviceTutorial4Binding)inflateInternal(inflater, R.layout.fragment_add_device_tutorial4, null, false, component);
  }
}
