/*
 * Exposes typed, final references to the thirteen views of the activity_note_detail layout, among
 * them a Banner, a media3 PlayerView, action ImageViews and several TextViews. Static factories
 * either inflate that layout or bind to an existing view. Overloads without a component argument
 * fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take
 * one. Only those overloads name R.layout.activity_note_detail and call the ViewDataBinding
 * helpers. The views are fixed when the object is built, so the fields cannot be pointed at
 * different views later.
 */
package com.talrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.talrotec.app.R;
import com.youth.banner.Banner;

public abstract class ActivityNoteDetailBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final FrameLayout rlImage;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvAudio;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFile;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final PlayerView videoView;

  /**
   * The three leading arguments go to ViewDataBinding. The thirteen views follow in alphabetical
   * order of field name, from banner to videoView, and a subclass must match that order exactly
   * because several parameters share the type TextView or ImageView.
   */
  public ActivityNoteDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, ImageView ivDelete, ImageView ivReturn, ImageView ivShare, ImageView ivVideo,
      FrameLayout rlImage, RelativeLayout rlTitle, TextView tvAudio, TextView tvContent,
      TextView tvFile, TextView tvTime, TextView tvTitle, PlayerView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.ivDelete = ivDelete;
    this.ivReturn = ivReturn;
    this.ivShare = ivShare;
    this.ivVideo = ivVideo;
    this.rlImage = rlImage;
    this.rlTitle = rlTitle;
    this.tvAudio = tvAudio;
    this.tvContent = tvContent;
    this.tvFile = tvFile;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.videoView = videoView;
  }

  public static ActivityNoteDetailBinding bind(@NonNull View view) {
    // Passing the default component keeps this call equivalent to the two-argument form below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNoteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout id is fixed further down, so callers choose only the inflater, the parent and
    // whether to attach.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNoteDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The library builds the binding class registered for activity_note_detail over the given
    // view. The cast holds only if that class extends this type.
    return (ActivityNoteDetailBinding)bind(component, view, R.layout.activity_note_detail);
  }

  @Deprecated
  @NonNull
  public static ActivityNoteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false still lends its layout parameters to the inflated
    // tree without adding the tree to root.
    return (ActivityNoteDetailBinding)inflateInternal(inflater, R.layout.activity_note_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNoteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNoteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null parent yields a detached tree, which the caller must place in a
    // container itself.
    return (ActivityNoteDetailBinding)inflateInternal(inflater, R.layout.activity_note_detail, null, false, component);
  }
}
