/*
 * Gives typed access to the five id-bearing views of activity_count_down_type and provides static
 * ways to inflate that layout or bind to a view already inflated from it. The overloads without a
 * component fill in DataBindingUtil's default component and delegate. The component-taking
 * versions name R.layout.activity_count_down_type to the base class and cast what it returns.
 * Field values are fixed once in the constructor.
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
import com.talrotec.app.views.LoadingLayout;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityCountDownTypeBinding extends ViewDataBinding {
  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout swipeLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAdd;

  /**
   * Stores the views in the order given; the caller is responsible for matching each argument to
   * its field type, because only assignment happens here.
   */
  public ActivityCountDownTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingLayout loadingLayout, RecyclerView recyclerView, SmartRefreshLayout swipeLayout,
      TitleBar titleBar, TextView tvAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingLayout = loadingLayout;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
    this.titleBar = titleBar;
    this.tvAdd = tvAdd;
  }

  /**
   * Uses the default component; the deprecated overload below does the layout-id lookup.
   */
  public static ActivityCountDownTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCountDownTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root. False only borrows root's layout parameters and
    // leaves the tree detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCountDownTypeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the binding that the base class creates for this layout id is a
    // subclass of this type.
    return (ActivityCountDownTypeBinding)bind(component, view, R.layout.activity_count_down_type);
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean,
   * Object)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityCountDownTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding in one step, using the same root
    // and attach rules as LayoutInflater.
    return (ActivityCountDownTypeBinding)inflateInternal(inflater, R.layout.activity_count_down_type, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCountDownTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean,
   * Object)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityCountDownTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means no parent is consulted, so the returned root has no
    // parent-derived layout parameters.
    return (ActivityCountDownTypeBinding)inflateInternal(inflater, R.layout.activity_count_down_type, null, false, component);
  }
}
