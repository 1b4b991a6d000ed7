/*
 * Exposes the title bar and three account rows of activity_account_auth, each row a LinearLayout
 * paired with a TextView, as final public fields. Static bind and inflate methods create a binding
 * for that layout. The non-deprecated ones add DataBindingUtil's default component and forward to
 * deprecated overloads, which call ViewDataBinding to either wrap an existing tree or inflate
 * R.layout.activity_account_auth. The constructor stores whatever views it receives, so a subclass
 * must find them in the tree first.
 */
package com.talrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrotec.app.R;
import com.hjq.bar.TitleBar;

@SuppressWarnings("ALL")
public abstract class ActivityAccountAuthBinding extends ViewDataBinding {

  public @NonNull final LinearLayout llGoogle;

  public @NonNull final LinearLayout llInstagram;

  public @NonNull final LinearLayout llWeiXin;

  public @NonNull final TitleBar titleBar;

  public @NonNull final TextView tvGoogle;

  public @NonNull final TextView tvInstagram;

  public @NonNull final TextView tvWeiXin;

  /**
   * Use this when the tree already exists, for example after setContentView, rather than inflating
   * a second copy.
   */
  public static ActivityAccountAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Goes through the two-argument deprecated overload, which inflates with no parent and leaves
   * the tree unattached.
   */
  public static @NonNull ActivityAccountAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters. With true, the inflated tree is
   * also added to root.
   */
  public static @NonNull ActivityAccountAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountAuthBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
      // The result of ViewDataBinding.bind is cast to this type, so the view must come from
      // activity_account_auth.
      return (ActivityAccountAuthBinding)bind(bindingComponent, view, R.layout.activity_account_auth);
  }

  @Deprecated
  public static @NonNull ActivityAccountAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (ActivityAccountAuthBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_account_auth, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  public static @NonNull ActivityAccountAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityAccountAuthBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_account_auth, null, false, bindingComponent);
  }

  /**
   * Seven views are assigned without checks, in parameter order: the three rows first, then the
   * title bar, then the three labels.
   */
  public ActivityAccountAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull LinearLayout llGoogle, @NonNull LinearLayout llInstagram,
      @NonNull LinearLayout llWeiXin, @NonNull TitleBar titleBar, @NonNull TextView tvGoogle,
      @NonNull TextView tvInstagram, @NonNull TextView tvWeiXin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llGoogle = llGoogle;
    this.llInstagram = llInstagram;
    this.llWeiXin = llWeiXin;
    this.titleBar = titleBar;
    this.tvGoogle = tvGoogle;
    this.tvInstagram = tvInstagram;
    this.tvWeiXin = tvWeiXin;
  }
}
