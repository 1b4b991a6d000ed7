/*
 * Holds typed references to the views of the activity_vip_center_v1 layout and offers static bind
 * and inflate entry points for it. Each overload ends in the base class's bind or inflateInternal
 * with R.layout.activity_vip_center_v1, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). A subclass fills the public final fields once through the
 * constructor, and callers read views from those fields afterwards.
 */
package com.talrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrotec.app.R;
import com.hjq.bar.TitleBar;

public abstract class ActivityVipCenterV1Binding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llType1;

  @NonNull
  public final LinearLayout llType2;

  @NonNull
  public final LinearLayout llType3;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlType0;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvOldMoney0;

  @NonNull
  public final TextView tvOldMoney1;

  @NonNull
  public final TextView tvOldMoney2;

  @NonNull
  public final TextView tvOldMoney3;

  @NonNull
  public final TextView tvUserName;

  /**
   * Parameters follow the field names alphabetically; a subclass must pass views in this order.
   * llType1, llType2, llType3 and llUser share a type, as do the four tvOldMoney views, so a swap
   * among them fails no cast.
   */
  public ActivityVipCenterV1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm, ImageView ivHead, LinearLayout llDetail, LinearLayout llType1,
      LinearLayout llType2, LinearLayout llType3, LinearLayout llUser,
      RecyclerView recyclerView, RelativeLayout rlType0, TitleBar titleBar, TextView tvOldMoney0,
      TextView tvOldMoney1, TextView tvOldMoney2, TextView tvOldMoney3, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.ivHead = ivHead;
    this.llDetail = llDetail;
    this.llType1 = llType1;
    this.llType2 = llType2;
    this.llType3 = llType3;
    this.llUser = llUser;
    this.recyclerView = recyclerView;
    this.rlType0 = rlType0;
    this.titleBar = titleBar;
    this.tvOldMoney0 = tvOldMoney0;
    this.tvOldMoney1 = tvOldMoney1;
    this.tvOldMoney2 = tvOldMoney2;
    this.tvOldMoney3 = tvOldMoney3;
    this.tvUserName = tvUserName;
  }

  /**
   * The view must be the root of an activity_vip_center_v1 tree; the layout id passed further down
   * selects which binding is built for it.
   */
  public static ActivityVipCenterV1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVipCenterV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root, when given, supplies layout parameters; with attachToRoot true the tree is also added
    // to root while the binding still refers to the inflated views.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVipCenterV1Binding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVipCenterV1Binding)bind(component, view, R.layout.activity_vip_center_v1);
  }

  @Deprecated
  @NonNull
  public static ActivityVipCenterV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityVipCenterV1Binding)inflateInternal(inflater, R.layout.activity_vip_center_v1, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVipCenterV1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places getRoot() itself, for example with
    // setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVipCenterV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Explicit-component variant of the parent-less inflate; the null parent and false are fixed
    // here.
    return (ActivityVipCenterV1Binding)inflateInternal(inflater, R.layout.activity_vip_center_v1, null, false, component);
  }
}
