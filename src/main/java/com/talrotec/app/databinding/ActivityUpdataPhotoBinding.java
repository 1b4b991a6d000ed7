/*
 * Holds the four views of the activity_updata_photo layout, a title bar, two TextViews and a
 * RecyclerView, as final public fields. It offers inflate and bind factories, all of which end in
 * ViewDataBinding calls carrying R.layout.activity_updata_photo. Overloads that omit the component
 * argument fill it from DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.talrotec.app.R;
import com.hjq.bar.TitleBar;

public abstract class ActivityUpdataPhotoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvNum;

  /**
   * Receives the views already resolved by the subclass and stores them as given. The local field
   * count goes straight to ViewDataBinding.
   */
  public ActivityUpdataPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TitleBar titleBar, TextView tvConfirm, TextView tvNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.tvConfirm = tvConfirm;
    this.tvNum = tvNum;
  }

  @NonNull
  public static ActivityUpdataPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUpdataPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent. The returned root is detached, and the root's XML layout
    // parameters are not resolved against a parent.
    return ViewDataBinding.<ActivityUpdataPhotoBinding>inflateInternal(inflater, R.layout.activity_updata_photo, null, false, component);
  }

  @NonNull
  public static ActivityUpdataPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUpdataPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot through unchanged. With attachToRoot true, the inflated tree is
    // added to root before this binding is returned.
    return ViewDataBinding.<ActivityUpdataPhotoBinding>inflateInternal(inflater, R.layout.activity_updata_photo, root, attachToRoot, component);
  }

  public static ActivityUpdataPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpdataPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_updata_photo. The result of the base bind is cast down
    // to this type.
    return (ActivityUpdataPhotoBinding)bind(component, view, R.layout.activity_updata_photo);
  }
}
