/*
 * Gives typed access to the two CheckedTextViews, the ZXingView and the TitleBar of
 * activity_scan_qr_code. It also provides the static entry points that inflate that layout or bind
 * an existing view from it. Overloads without a component pass DataBindingUtil's default component
 * on to the deprecated component overloads. Those overloads call ViewDataBinding with the layout
 * id and cast what it returns to this type.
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

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.talrotec.app.R;
import com.hjq.bar.TitleBar;

public abstract class ActivityScanQrCodeBinding extends ViewDataBinding {
  @NonNull
  public final CheckedTextView ctvFlash;

  @NonNull
  public final CheckedTextView ctvImg;

  @NonNull
  public final ZXingView mZXingView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * ViewDataBinding receives the root and component, and the four view arguments are stored in the
   * final fields as given.
   */
  public ActivityScanQrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckedTextView ctvFlash, CheckedTextView ctvImg, ZXingView mZXingView, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvFlash = ctvFlash;
    this.ctvImg = ctvImg;
    this.mZXingView = mZXingView;
    this.titleBar = titleBar;
  }

  /**
   * view should be the root of a hierarchy inflated from activity_scan_qr_code.
   */
  public static ActivityScanQrCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityScanQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot behave as in LayoutInflater: root gives layout params, and
    // attachToRoot true adds the tree to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanQrCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library choose the binding for activity_scan_qr_code.
    return (ActivityScanQrCodeBinding)bind(component, view, R.layout.activity_scan_qr_code);
  }

  @Deprecated
  @NonNull
  public static ActivityScanQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated; passes the caller's component in place of the default.
    return (ActivityScanQrCodeBinding)inflateInternal(inflater, R.layout.activity_scan_qr_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScanQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScanQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument inflate with root null and attachToRoot false.
    return (ActivityScanQrCodeBinding)inflateInternal(inflater, R.layout.activity_scan_qr_code, null, false, component);
  }
}
