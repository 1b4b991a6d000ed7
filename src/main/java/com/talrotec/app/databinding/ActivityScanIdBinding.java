/*
 * Gives typed access to the two CheckedTextViews, the ScannerView and the TitleBar of
 * activity_scan_id. It also provides the static bind and inflate entry points for that layout.
 * Calls without a component use DataBindingUtil's default one and forward to the deprecated
 * component overloads. Those overloads hand the layout id to ViewDataBinding and cast its result
 * to this type.
 */
package com.talrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrotec.app.R;
import com.hjq.bar.TitleBar;
import com.shouzhong.scanner.ScannerView;

public abstract class ActivityScanIdBinding extends ViewDataBinding {
  @NonNull
  public final CheckedTextView ctvFlash;

  @NonNull
  public final CheckedTextView ctvImg;

  @NonNull
  public final ScannerView scannerView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * ViewDataBinding keeps the root and component, and each view argument is stored as it is.
   */
  public ActivityScanIdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckedTextView ctvFlash, CheckedTextView ctvImg, ScannerView scannerView, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvFlash = ctvFlash;
    this.ctvImg = ctvImg;
    this.scannerView = scannerView;
    this.titleBar = titleBar;
  }

  /**
   * view should be the root of an activity_scan_id hierarchy.
   */
  public static ActivityScanIdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityScanIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; otherwise root only provides
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanIdBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which layout's binding to create for view.
    return (ActivityScanIdBinding)bind(component, view, R.layout.activity_scan_id);
  }

  @Deprecated
  @NonNull
  public static ActivityScanIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated; uses the caller's component instead of the default.
    return (ActivityScanIdBinding)inflateInternal(inflater, R.layout.activity_scan_id, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScanIdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout is inflated detached and the caller attaches it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScanIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to inflating with root null and attachToRoot false.
    return (ActivityScanIdBinding)inflateInternal(inflater, R.layout.activity_scan_id, null, false, component);
  }
}
