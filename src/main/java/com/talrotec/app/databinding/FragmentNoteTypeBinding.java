/*
 * Data binding type for the fragment_note_type layout that exposes its loading layout, recycler
 * view and refresh layout as fields. The inflate and bind overloads that take no component pass
 * DataBindingUtil's default component to the overloads that do, and those call ViewDataBinding's
 * internal inflate or bind with this layout id. The class is abstract, so its fields are filled in
 * by a subclass constructor, and callers get instances through the static methods.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentNoteTypeBinding extends ViewDataBinding {
  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout swipeLayout;

  /**
   * The three views arrive already located from the layout; _localFieldCount is handed to
   * ViewDataBinding unchanged.
   */
  public FragmentNoteTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingLayout loadingLayout, RecyclerView recyclerView, SmartRefreshLayout swipeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingLayout = loadingLayout;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
  }

  @NonNull
  public static FragmentNoteTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNoteTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoteTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater rules: with attachToRoot false, root only
    // supplies layout params and the view is not added to it.
    return ViewDataBinding.<FragmentNoteTypeBinding>inflateInternal(inflater, R.layout.fragment_note_type, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentNoteTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root the layout is inflated with no parent, so it must be added to a container
    // by the caller.
    return ViewDataBinding.<FragmentNoteTypeBinding>inflateInternal(inflater, R.layout.fragment_note_type, null, false, component);
  }

  public static FragmentNoteTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNoteTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that has already been inflated instead of inflating a new one; the cast assumes
    // the view came from fragment_note_type.
    return (FragmentNoteTypeBinding)bind(component, view, R.layout.fragment_note_type);
  }
}
