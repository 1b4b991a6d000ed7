/*
 * Holds typed references to the views of the activity_vip_center layout and offers static entry
 * points that either inflate that layout or wrap a view tree already inflated from it. Every bind
 * and inflate overload ends in the base class's bind or inflateInternal with
 * R.layout.activity_vip_center, and the overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The result is cast to this abstract type, whose public
 * final fields a subclass fills once through the constructor, so callers reach each view through a
 * field instead of a lookup.
 */
package com.talrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

/**
 * Abstract, so an instance exists only through a subclass constructor that supplies every view;
 * the fields are final, so none is reassigned after construction.
 */
public abstract class ActivityVipCenterBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llMoneyType;

  @NonNull
  public final LinearLayout llType1;

  @NonNull
  public final LinearLayout llType2;

  @NonNull
  public final LinearLayout llType3;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlType0;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCurrency1;

  @NonNull
  public final TextView tvCurrency2;

  @NonNull
  public final TextView tvCurrency3;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvName3;

  @NonNull
  public final TextView tvOldMoney0;

  @NonNull
  public final TextView tvOldMoney1;

  @NonNull
  public final TextView tvOldMoney2;

  @NonNull
  public final TextView tvOldMoney3;

  @NonNull
  public final TextView tvPrice1;

  @NonNull
  public final TextView tvPrice2;

  @NonNull
  public final TextView tvPrice3;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType1;

  @NonNull
  public final TextView tvType2;

  @NonNull
  public final TextView tvType2Title;

  /**
   * Parameters follow the field names alphabetically, not the order of views in the layout, and a
   * subclass must pass views in exactly this order. Neighbours of the same type, such as llType1,
   * llType2 and llType3 or the tvPrice views, can be swapped without any cast failing.
   * _localFieldCount tells ViewDataBinding how many observable slots to allocate.
   */
  public ActivityVipCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm, LinearLayout llContent, LinearLayout llDetail, LinearLayout llMoneyType,
      LinearLayout llType1, LinearLayout llType2, LinearLayout llType3,
      RecyclerView recyclerView, RelativeLayout rlType0, TitleBar titleBar, TextView tvContent,
      TextView tvCurrency1, TextView tvCurrency2, TextView tvCurrency3, TextView tvName1,
      TextView tvName2, TextView tvName3, TextView tvOldMoney0, TextView tvOldMoney1,
      TextView tvOldMoney2, TextView tvOldMoney3, TextView tvPrice1, TextView tvPrice2,
      TextView tvPrice3, TextView tvTitle, TextView tvType1, TextView tvType2,
      TextView tvType2Title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.llContent = llContent;
    this.llDetail = llDetail;
    this.llMoneyType = llMoneyType;
    this.llType1 = llType1;
    this.llType2 = llType2;
    this.llType3 = llType3;
    this.recyclerView = recyclerView;
    this.rlType0 = rlType0;
    this.titleBar = titleBar;
    this.tvContent = tvContent;
    this.tvCurrency1 = tvCurrency1;
    this.tvCurrency2 = tvCurrency2;
    this.tvCurrency3 = tvCurrency3;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvName3 = tvName3;
    this.tvOldMoney0 = tvOldMoney0;
    this.tvOldMoney1 = tvOldMoney1;
    this.tvOldMoney2 = tvOldMoney2;
    this.tvOldMoney3 = tvOldMoney3;
    this.tvPrice1 = tvPrice1;
    this.tvPrice2 = tvPrice2;
    this.tvPrice3 = tvPrice3;
    this.tvTitle = tvTitle;
    this.tvType1 = tvType1;
    this.tvType2 = tvType2;
    this.tvType2Title = tvType2Title;
  }

  /**
   * The view must be the root of an activity_vip_center tree; the layout id passed further down
   * selects which binding is built for it.
   */
  public static ActivityVipCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When root is given it supplies layout parameters for the inflated root; with attachToRoot true
   * the tree is also added to root, yet the returned binding still points at the inflated layout's
   * own views.
   */
  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVipCenterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVipCenterBinding)bind(component, view, R.layout.activity_vip_center);
  }

  @Deprecated
  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityVipCenterBinding)inflateInternal(inflater, R.layout.activity_vip_center, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller places getRoot() itself, for
   * example with setContentView.
   */
  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the parent-less inflate above but with an explicit component; the null parent and
    // false are fixed here.
    return (ActivityVipCenterBinding)inflateInternal(inflater, R.layout.activity_vip_center, null, false, component);
  }
}
