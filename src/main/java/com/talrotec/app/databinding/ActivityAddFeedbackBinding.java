/*
 * Wraps the views of the activity_add_feedback layout in typed, final fields. These include title
 * and content edit texts with their rows, a list, a title bar, labels, a clear text and a submit
 * button. Static inflate overloads create the view tree from the layout id. The bind overloads
 * adopt a view that already exists. Overloads without a component argument supply the library's
 * default component and delegate to the deprecated forms, which call the library. All view
 * references arrive through the constructor and never change afterwards.
 */
package com.talrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public abstract class ActivityAddFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvProblem;

  @NonNull
  public final TextView tvType;

  /**
   * Takes ten views after the base arguments, and the order must match the subclass call exactly,
   * since two EditTexts, two LinearLayouts and three TextViews share types and a swap would still
   * compile.
   */
  public ActivityAddFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, EditText etContent, EditText etTitle, LinearLayout llContent,
      LinearLayout llTitle, RecyclerView recyclerView, TitleBar titleBar, TextView tvClear,
      TextView tvProblem, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.llContent = llContent;
    this.llTitle = llTitle;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.tvClear = tvClear;
    this.tvProblem = tvProblem;
    this.tvType = tvType;
  }

  @NonNull
  public static ActivityAddFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent by routing through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the new tree unattached and without parent layout params.
    return ViewDataBinding.<ActivityAddFeedbackBinding>inflateInternal(inflater, R.layout.activity_add_feedback, null, false, component);
  }

  @NonNull
  public static ActivityAddFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component; the caller's parent and attach flag go through untouched.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddFeedbackBinding>inflateInternal(inflater, R.layout.activity_add_feedback, root, attachToRoot, component);
  }

  public static ActivityAddFeedbackBinding bind(@NonNull View view) {
    // Uses the default component so callers need not supply one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns its general binding type, and the cast gives callers this class.
    return (ActivityAddFeedbackBinding)bind(component, view, R.layout.activity_add_feedback);
  }
}
