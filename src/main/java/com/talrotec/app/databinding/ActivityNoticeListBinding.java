/*
 * Exposes typed, final references to the six views of the activity_notice_list layout: a title row
 * with a return icon and right-hand label, a LoadingLayout, a SmartRefreshLayout and the
 * RecyclerView it holds. Static factories either inflate that layout or bind to an existing view.
 * Overloads lacking a component argument supply DataBindingUtil.getDefaultComponent() and forward
 * to the deprecated overloads, which alone pass R.layout.activity_notice_list to the
 * ViewDataBinding helpers. The fields are set once in the constructor and never reassigned.
 */
package com.talrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public abstract class ActivityNoticeListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final SmartRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvRight;

  /**
   * The parameters follow alphabetical order of field name, from ivReturn to tvRight, so the
   * loadingLayout argument comes second even though its view appears later in the layout.
   */
  public ActivityNoticeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivReturn, LoadingLayout loadingLayout, RecyclerView recyclerView,
      RelativeLayout rlTitle, SmartRefreshLayout swipeLayout, TextView tvRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivReturn = ivReturn;
    this.loadingLayout = loadingLayout;
    this.recyclerView = recyclerView;
    this.rlTitle = rlTitle;
    this.swipeLayout = swipeLayout;
    this.tvRight = tvRight;
  }

  public static ActivityNoticeListBinding bind(@NonNull View view) {
    // Uses the default component, matching the two-argument bind below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNoticeListBinding bind(@NonNull View view, @Nullable Object component) {
    // The library builds the binding class registered for activity_notice_list over the view. The
    // cast holds only if that class extends this type.
    return (ActivityNoticeListBinding)bind(component, view, R.layout.activity_notice_list);
  }

  @Deprecated
  @NonNull
  public static ActivityNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false a non-null root still supplies layout parameters, but the tree is
    // not added to it.
    return (ActivityNoticeListBinding)inflateInternal(inflater, R.layout.activity_notice_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNoticeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root to a container itself.
    return (ActivityNoticeListBinding)inflateInternal(inflater, R.layout.activity_notice_list, null, false, component);
  }
}
