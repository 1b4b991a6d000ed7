/*
 * Gives an activity typed, final references to the views of the activity_add_count_down_type
 * layout, and either inflates that layout or attaches to a view already inflated from it. Each
 * factory without a component argument passes the default data-binding component to its deprecated
 * twin. That twin hands the layout id to the library's inflateInternal or bind. The view fields
 * are filled once, by the constructor, from whatever subclass performs the view lookup.
 */
package com.talrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrotec.app.R;
import com.hjq.bar.TitleBar;

public abstract class ActivityAddCountDownTypeBinding extends ViewDataBinding {
  @NonNull
  public final EditText etName;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvSave;

  /**
   * Each view reference is assigned exactly once, so every field is ready when construction
   * returns; _localFieldCount goes to the base class unchanged.
   */
  public ActivityAddCountDownTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etName, LinearLayout llType, RecyclerView recyclerView, TitleBar titleBar,
      TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
    this.llType = llType;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.tvSave = tvSave;
  }

  @NonNull
  public static ActivityAddCountDownTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the overload below passes root as null and attachToRoot as false,
    // so layout params come from no container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddCountDownTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddCountDownTypeBinding>inflateInternal(inflater, R.layout.activity_add_count_down_type, null, false, component);
  }

  @NonNull
  public static ActivityAddCountDownTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot true adds the inflated tree to root, and the binding still wraps the
    // layout's own root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddCountDownTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddCountDownTypeBinding>inflateInternal(inflater, R.layout.activity_add_count_down_type, root, attachToRoot, component);
  }

  public static ActivityAddCountDownTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddCountDownTypeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library's bind returns the general binding type; the cast narrows it to this class for
    // callers.
    return (ActivityAddCountDownTypeBinding)bind(component, view, R.layout.activity_add_count_down_type);
  }
}
