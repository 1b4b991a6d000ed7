/*
 * Provides typed, final references to the nineteen views of the activity_add_note layout. Among
 * them are title and content edit texts, an AudioView, audio send and cancel controls, a file row,
 * two lists and a confirm text. Static factories either inflate that layout or bind an existing
 * view. The overloads that take no component pass the default data-binding component on to
 * deprecated overloads, which call the library with the layout id. A subclass supplies every view
 * once through the constructor.
 */
package com.talrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrotec.app.R;
import com.talrotec.app.views.AudioView;

public abstract class ActivityAddNoteBinding extends ViewDataBinding {
  @NonNull
  public final AudioView audioView;

  @NonNull
  public final Button btnAudio;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final LinearLayout llAudio;

  @NonNull
  public final LinearLayout llAudioCancel;

  @NonNull
  public final LinearLayout llAudioSend;

  @NonNull
  public final LinearLayout llFile;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final RecyclerView rvNoteType;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final TextView tvAudioCancel;

  @NonNull
  public final TextView tvAudioFile;

  @NonNull
  public final TextView tvAudioSend;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvFile;

  @NonNull
  public final TextView tvType;

  /**
   * Nineteen view parameters follow the three base arguments, and a caller must pass them in this
   * exact order. Many share a type: six LinearLayouts, two RecyclerViews, two EditTexts and five
   * TextViews. Swapping two of them would compile but wire the wrong view.
   */
  public ActivityAddNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AudioView audioView, Button btnAudio, EditText etContent, EditText etTitle,
      ImageView ivReturn, LinearLayout llAudio, LinearLayout llAudioCancel,
      LinearLayout llAudioSend, LinearLayout llFile, LinearLayout llTitle, LinearLayout llType,
      RecyclerView rvNoteType, RecyclerView rvPhoto, TextView tvAudioCancel, TextView tvAudioFile,
      TextView tvAudioSend, TextView tvConfirm, TextView tvFile, TextView tvType) {
    // The base class receives the root and the local field count before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.audioView = audioView;
    this.btnAudio = btnAudio;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.ivReturn = ivReturn;
    this.llAudio = llAudio;
    this.llAudioCancel = llAudioCancel;
    this.llAudioSend = llAudioSend;
    this.llFile = llFile;
    this.llTitle = llTitle;
    this.llType = llType;
    this.rvNoteType = rvNoteType;
    this.rvPhoto = rvPhoto;
    this.tvAudioCancel = tvAudioCancel;
    this.tvAudioFile = tvAudioFile;
    this.tvAudioSend = tvAudioSend;
    this.tvConfirm = tvConfirm;
    this.tvFile = tvFile;
    // With this last assignment, every field is set, so each one is non-null only if the caller
    // passed a non-null view.
    this.tvType = tvType;
  }

  @NonNull
  public static ActivityAddNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and attachToRoot false, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root means the new tree has no parent and gets no parent layout params.
    return ViewDataBinding.<ActivityAddNoteBinding>inflateInternal(inflater, R.layout.activity_add_note, null, false, component);
  }

  @NonNull
  public static ActivityAddNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the caller's parent and attach flag through unchanged, adding only the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the tree is added to root during inflation.
    return ViewDataBinding.<ActivityAddNoteBinding>inflateInternal(inflater, R.layout.activity_add_note, root, attachToRoot, component);
  }

  public static ActivityAddNoteBinding bind(@NonNull View view) {
    // Callers that have no component use this form; it supplies the default one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddNoteBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the library to bind the view against the note layout id, then narrows the general
    // result to this class.
    return (ActivityAddNoteBinding)bind(component, view, R.layout.activity_add_note);
  }
}
