/*
 * Holds typed references to the ten id-bearing views of activity_device, including two
 * RecyclerViews, a SmartRefreshLayout, a LoadingLayout and a LinearLayout named llNoDevice. Static
 * methods either inflate R.layout.activity_device or wrap a view that already came from it.
 * Overloads without a component pass DataBindingUtil's default component to the deprecated
 * variants, which do the base-class call and the downcast. A concrete subclass supplies the views
 * to the constructor after locating them.
 */
package com.talrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrotec.app.R;
import com.talrotec.app.views.LoadingLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivModel;

  @NonNull
  public final LinearLayout llNoDevice;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvDevice;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final SmartRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvReturn;

  /**
   * Takes ten views, and each parameter is copied to the field of the same name. Two parameters
   * share the type RecyclerView and two share TextView, so swapping same-typed arguments would not
   * fail at compile time.
   */
  public ActivityDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAdd, ImageView ivModel, LinearLayout llNoDevice, LoadingLayout loadingLayout,
      RelativeLayout rlTitle, RecyclerView rvDevice, RecyclerView rvRecommend,
      SmartRefreshLayout swipeLayout, TextView tvRecommend, TextView tvReturn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdd = ivAdd;
    this.ivModel = ivModel;
    this.llNoDevice = llNoDevice;
    this.loadingLayout = loadingLayout;
    this.rlTitle = rlTitle;
    this.rvDevice = rvDevice;
    this.rvRecommend = rvRecommend;
    this.swipeLayout = swipeLayout;
    this.tvRecommend = tvRecommend;
    this.tvReturn = tvReturn;
  }

  /**
   * Delegates with the default component, so behaviour matches the two-argument bind below.
   */
  public static ActivityDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, root must not be null because the tree is added to it. When it is
    // false, root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class pick the binding class for activity_device, and the cast
    // then narrows that result to this type.
    return (ActivityDeviceBinding)bind(component, view, R.layout.activity_device);
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean,
   * Object)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding happen together through inflateInternal with the caller's parent and
    // attach choice.
    return (ActivityDeviceBinding)inflateInternal(inflater, R.layout.activity_device, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent, through the component overload that
    // follows.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean,
   * Object)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null and false keep the result unattached and without parent layout parameters.
    return (ActivityDeviceBinding)inflateInternal(inflater, R.layout.activity_device, null, false, component);
  }
}
