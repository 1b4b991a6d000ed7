/*
 * Exposes the LinearLayout and three TextViews of activity_guide as final fields and provides
 * static factories to inflate that layout or bind an existing view from it. Calls without a
 * component use DataBindingUtil's default component and delegate to the deprecated forms. Those
 * forms name R.layout.activity_guide to the base class and cast the binding it returns.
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

public abstract class ActivityGuideBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvNotAgree;

  @NonNull
  public final TextView tvServicePrivacy;

  /**
   * Only stores the four views; the superclass receives the component, the root and the
   * watched-field count.
   */
  public ActivityGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout ll, TextView tvAgree, TextView tvNotAgree, TextView tvServicePrivacy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ll = ll;
    this.tvAgree = tvAgree;
    this.tvNotAgree = tvNotAgree;
    this.tvServicePrivacy = tvServicePrivacy;
  }

  /**
   * Binds through the default component; the layout id is added by the overload below.
   */
  public static ActivityGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root, and false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class resolves the binding by the activity_guide id, and the cast relies on that
    // binding extending this type.
    return (ActivityGuideBinding)bind(component, view, R.layout.activity_guide);
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean,
   * Object)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityGuideBinding)inflateInternal(inflater, R.layout.activity_guide, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent by way of the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean,
   * Object)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned tree is detached.
    return (ActivityGuideBinding)inflateInternal(inflater, R.layout.activity_guide, null, false, component);
  }
}
