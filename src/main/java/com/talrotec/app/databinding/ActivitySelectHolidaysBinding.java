/*
 * Exposes the views of the activity_select_holidays layout as typed public fields and provides
 * static factories that inflate that layout or attach to a view already inflated from it. Each
 * overload without a component argument passes DataBindingUtil.getDefaultComponent() to the
 * deprecated overload, which gives the layout id to ViewDataBinding, so every path ends in
 * inflateInternal or bind. A concrete subclass finds the views and hands them to the constructor,
 * and callers then read the fields directly.
 */
package com.talrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrotec.app.R;
import com.hjq.bar.TitleBar;

public abstract class ActivitySelectHolidaysBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwitchCompat swLater;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvType1;

  @NonNull
  public final TextView tvType2;

  @NonNull
  public final TextView tvType3;

  @NonNull
  public final TextView tvType4;

  /**
   * Stores the view references supplied by the subclass and passes the local field count on to
   * ViewDataBinding. The fields are final, so they cannot be reassigned for the life of this
   * binding.
   */
  public ActivitySelectHolidaysBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SwitchCompat swLater, TitleBar titleBar, TextView tvType1,
      TextView tvType2, TextView tvType3, TextView tvType4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swLater = swLater;
    this.titleBar = titleBar;
    this.tvType1 = tvType1;
    this.tvType2 = tvType2;
    this.tvType3 = tvType3;
    this.tvType4 = tvType4;
  }

  @NonNull
  public static ActivitySelectHolidaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectHolidaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the layout's root is returned detached and its
    // own layout parameters are not resolved against any parent.
    return ViewDataBinding.<ActivitySelectHolidaysBinding>inflateInternal(inflater, R.layout.activity_select_holidays, null, false, component);
  }

  @NonNull
  public static ActivitySelectHolidaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectHolidaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectHolidaysBinding>inflateInternal(inflater, R.layout.activity_select_holidays, root, attachToRoot, component);
  }

  public static ActivitySelectHolidaysBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectHolidaysBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view that was already inflated from activity_select_holidays. The base bind
    // returns a ViewDataBinding, and the cast narrows it to this type.
    return (ActivitySelectHolidaysBinding)bind(component, view, R.layout.activity_select_holidays);
  }
}
