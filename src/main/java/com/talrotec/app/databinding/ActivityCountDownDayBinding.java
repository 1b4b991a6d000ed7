/*
 * Exposes the views of the activity_count_down_day layout as typed final fields and offers static
 * factories that either inflate that layout or wrap a view already inflated from it. Each overload
 * without a component argument forwards to its twin with DataBindingUtil's default component.
 * Those twins pass the fixed layout id to the base class, which builds the concrete binding that
 * is then cast to this type. The constructor only stores views handed to it, so a subclass must
 * find them in the tree first.
 */
package com.talrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrotec.app.R;
import com.talrotec.app.views.LoadingLayout;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityCountDownDayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivModel;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final SmartRefreshLayout swipeLayout;

  /**
   * Views arrive already located in the inflated tree. _localFieldCount tells the base class how
   * many observable fields it has to watch; the subclass passes 0.
   */
  public ActivityCountDownDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAdd, ImageView ivModel, LoadingLayout loadingLayout, TitleBar mTitleBar,
      RecyclerView recyclerView, RelativeLayout rlTitle, SmartRefreshLayout swipeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdd = ivAdd;
    this.ivModel = ivModel;
    this.loadingLayout = loadingLayout;
    this.mTitleBar = mTitleBar;
    this.recyclerView = recyclerView;
    this.rlTitle = rlTitle;
    this.swipeLayout = swipeLayout;
  }

  /**
   * The base class is given this layout's id so it can pick the matching concrete binding for the
   * view's hierarchy.
   */
  public static ActivityCountDownDayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCountDownDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCountDownDayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of the base lookup is cast to this abstract type, so the concrete binding chosen
    // for the layout id must extend it.
    return (ActivityCountDownDayBinding)bind(component, view, R.layout.activity_count_down_day);
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean,
   * Object)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityCountDownDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityCountDownDayBinding)inflateInternal(inflater, R.layout.activity_count_down_day, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCountDownDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean,
   * Object)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityCountDownDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the inflated root is left detached and gets
    // no parent layout parameters.
    return (ActivityCountDownDayBinding)inflateInternal(inflater, R.layout.activity_count_down_day, null, false, component);
  }
}
