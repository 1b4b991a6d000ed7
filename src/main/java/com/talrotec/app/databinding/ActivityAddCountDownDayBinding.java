/*
 * Provides typed access to the twelve views with IDs in activity_add_count_down_day: a name field,
 * calendar and date labels, type and repeat rows, a stick-to-top switch, a save label and the
 * title bar. Static bind and inflate overloads are the entry points. Those without a component
 * argument add DataBindingUtil's default component and forward to deprecated overloads, which call
 * ViewDataBinding with R.layout.activity_add_count_down_day. The constructor simply stores the
 * views it receives, so a subclass has to collect them from the inflated tree in the expected
 * parameter order.
 */
package com.talrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrotec.app.R;
import com.hjq.bar.TitleBar;

@SuppressWarnings("ALL")
public abstract class ActivityAddCountDownDayBinding extends ViewDataBinding {

  /**
   * An EditText, so its contents can be read and changed directly, unlike the TextView labels.
   */
  public @NonNull final EditText etName;

  public @NonNull final ImageView ivType;

  public @NonNull final LinearLayout llRepeat;

  public @NonNull final LinearLayout llType;

  /**
   * A SwitchCompat, so its checked state is read from the view itself; nothing in this binding
   * stores it.
   */
  public @NonNull final SwitchCompat swStickTop;

  public @NonNull final TitleBar titleBar;

  public @NonNull final TextView tvGregorianCalendar;

  public @NonNull final TextView tvLunarCalendar;

  public @NonNull final TextView tvRepeat;

  public @NonNull final TextView tvSave;

  public @NonNull final TextView tvSelectDate;

  public @NonNull final TextView tvType;

  /**
   * Attaches to a tree already inflated from this layout rather than inflating another.
   */
  public static ActivityAddCountDownDayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Creates an unattached tree, because the forwarded overload passes a null parent and false.
   */
  public static @NonNull ActivityAddCountDownDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root gives the layout parameters, and when attachToRoot is true the tree is added under it.
   */
  public static @NonNull ActivityAddCountDownDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddCountDownDayBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
      // The bind result is cast to this type, so the view has to come from
      // activity_add_count_down_day.
      return (ActivityAddCountDownDayBinding)bind(bindingComponent, view, R.layout.activity_add_count_down_day);
  }

  @Deprecated
  public static @NonNull ActivityAddCountDownDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // Inflation and view lookup both happen inside ViewDataBinding.inflateInternal, which returns
    // the binding for this layout.
    return (ActivityAddCountDownDayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_count_down_day, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  public static @NonNull ActivityAddCountDownDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityAddCountDownDayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_count_down_day, null, false, bindingComponent);
  }

  /**
   * Twelve views are stored without checks. The order is alphabetical by field name, not the order
   * in which they appear in the layout, and callers must follow it exactly.
   */
  public ActivityAddCountDownDayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull EditText etName, @NonNull ImageView ivType,
      @NonNull LinearLayout llRepeat, @NonNull LinearLayout llType,
      @NonNull SwitchCompat swStickTop, @NonNull TitleBar titleBar,
      @NonNull TextView tvGregorianCalendar, @NonNull TextView tvLunarCalendar,
      @NonNull TextView tvRepeat, @NonNull TextView tvSave, @NonNull TextView tvSelectDate,
      @NonNull TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
    this.ivType = ivType;
    this.llRepeat = llRepeat;
    this.llType = llType;
    this.swStickTop = swStickTop;
    this.titleBar = titleBar;
    this.tvGregorianCalendar = tvGregorianCalendar;
    this.tvLunarCalendar = tvLunarCalendar;
    this.tvRepeat = tvRepeat;
    this.tvSave = tvSave;
    this.tvSelectDate = tvSelectDate;
    this.tvType = tvType;
  }
}
