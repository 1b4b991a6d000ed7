/*
 * Holds typed references to the four named views of the activity_vip_list layout: a LoadingLayout,
 * a SmartRefreshLayout, a RecyclerView and a TitleBar. The static bind and inflate overloads all
 * end in the base class with R.layout.activity_vip_list, supplying
 * DataBindingUtil.getDefaultComponent() when no component is given. A subclass fills the final
 * fields once through the constructor.
 */
package com.talrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrotec.app.R;
import com.talrotec.app.views.LoadingLayout;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityVipListBinding extends ViewDataBinding {
  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout swipeLayout;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Parameters follow the field names alphabetically, so a subclass must pass loadingLayout,
   * recyclerView, swipeLayout and titleBar in that order.
   */
  public ActivityVipListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingLayout loadingLayout, RecyclerView recyclerView, SmartRefreshLayout swipeLayout,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingLayout = loadingLayout;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
    this.titleBar = titleBar;
  }

  /**
   * The view must be the root of an activity_vip_list tree; the layout id passed further down
   * selects the binding built for it.
   */
  public static ActivityVipListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVipListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVipListBinding)bind(component, view, R.layout.activity_vip_list);
  }

  @Deprecated
  @NonNull
  public static ActivityVipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityVipListBinding)inflateInternal(inflater, R.layout.activity_vip_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVipListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Explicit-component variant with the null parent and false fixed.
    return (ActivityVipListBinding)inflateInternal(inflater, R.layout.activity_vip_list, null, false, component);
  }
}
