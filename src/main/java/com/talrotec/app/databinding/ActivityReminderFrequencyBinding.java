/*
 * Exposes the two RecyclerViews, the SwitchCompat and the TitleBar of activity_reminder_frequency
 * as final fields. It also gives static ways to inflate that layout or to bind a view already
 * inflated from it. The overloads without a component fetch DataBindingUtil's default component
 * and forward to the component-taking overloads. Those overloads call into ViewDataBinding with
 * the layout id and cast the result to this type.
 */
package com.talrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrotec.app.R;
import com.hjq.bar.TitleBar;

public abstract class ActivityReminderFrequencyBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvCount;

  @NonNull
  public final RecyclerView rvInterval;

  @NonNull
  public final SwitchCompat swLater;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Fields are assigned from the arguments in order; the subclass in this package passes the views
   * it located with mapBindings.
   */
  public ActivityReminderFrequencyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvCount, RecyclerView rvInterval, SwitchCompat swLater,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCount = rvCount;
    this.rvInterval = rvInterval;
    this.swLater = swLater;
    this.titleBar = titleBar;
  }

  /**
   * view should be the root of an activity_reminder_frequency hierarchy.
   */
  public static ActivityReminderFrequencyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityReminderFrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root; otherwise root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReminderFrequencyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Marked deprecated; the given component is handed to the binding instead of the default.
    return (ActivityReminderFrequencyBinding)bind(component, view, R.layout.activity_reminder_frequency);
  }

  @Deprecated
  @NonNull
  public static ActivityReminderFrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated, whatever the caller passes as root.
    return (ActivityReminderFrequencyBinding)inflateInternal(inflater, R.layout.activity_reminder_frequency, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReminderFrequencyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params apply and the caller attaches the root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReminderFrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument inflate with root null and attachToRoot false.
    return (ActivityReminderFrequencyBinding)inflateInternal(inflater, R.layout.activity_reminder_frequency, null, false, component);
  }
}
