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

/**
 * Binding for R.layout.activity_photo_album_detail: the album's name, photo count and date over
 * the photo grid.
 */
public abstract class ActivityPhotoAlbumDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTime;

  /**
   * The views follow _localFieldCount in field-name order; the Impl passes them so.
   */
  public ActivityPhotoAlbumDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView tvName, TextView tvNum, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvTime = tvTime;
  }

  /**
   * Binds with the default component. The view must be the root of an inflated
   * activity_photo_album_detail.
   */
  public static ActivityPhotoAlbumDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPhotoAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the view is left unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhotoAlbumDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPhotoAlbumDetailBinding)bind(component, view, R.layout.activity_photo_album_detail);
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean,
   * Object)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityPhotoAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityPhotoAlbumDetailBinding)inflateInternal(inflater, R.layout.activity_photo_album_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPhotoAlbumDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean,
   * Object)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityPhotoAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach leave the view unattached with no parent layout params.
    return (ActivityPhotoAlbumDetailBinding)inflateInternal(inflater, R.layout.activity_photo_album_detail, null, false, component);
  }
}
