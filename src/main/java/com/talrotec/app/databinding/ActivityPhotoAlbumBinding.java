package com.talrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrotec.app.R;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.activity_photo_album: the title area with the device name, and the
 * refreshable album grid.
 */
public abstract class ActivityPhotoAlbumBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final SmartRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvLeft;

  /**
   * The views follow _localFieldCount in field-name order; the Impl passes them so.
   */
  public ActivityPhotoAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar mTitleBar, RecyclerView recyclerView, RelativeLayout rlTitle,
      SmartRefreshLayout swipeLayout, TextView tvLeft) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mTitleBar = mTitleBar;
    this.recyclerView = recyclerView;
    this.rlTitle = rlTitle;
    this.swipeLayout = swipeLayout;
    this.tvLeft = tvLeft;
  }

  /**
   * Binds with the default component. The view must be the root of an inflated
   * activity_photo_album.
   */
  public static ActivityPhotoAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the view is left unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhotoAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPhotoAlbumBinding)bind(component, view, R.layout.activity_photo_album);
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean,
   * Object)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityPhotoAlbumBinding)inflateInternal(inflater, R.layout.activity_photo_album, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean,
   * Object)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach leave the view unattached with no parent layout params.
    return (ActivityPhotoAlbumBinding)inflateInternal(inflater, R.layout.activity_photo_album, null, false, component);
  }
}
