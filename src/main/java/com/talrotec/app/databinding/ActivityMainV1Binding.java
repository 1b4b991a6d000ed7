/*
 * Holds typed references to the views of the activity_main_v1 layout, whose root is a DrawerLayout
 * with the main content and a side drawer, and exposes static factories that produce a binding for
 * that layout. The inflate overloads create new views from the layout, while the bind overloads
 * attach to a view tree that already exists. Every factory resolves to the same layout resource,
 * so the returned object always has these fields filled for that layout. All fields are final and
 * set once by the constructor, and the concrete subclass supplies the views in that constructor's
 * parameter order.
 */
package com.talrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.talrotec.app.R;
import com.talrotec.app.views.AudioView;
import com.talrotec.app.views.ControlledScrollRecyclerView;
import com.talrotec.app.views.LoadingLayout;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.hjq.bar.TitleBar;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public abstract class ActivityMainV1Binding extends ViewDataBinding {
  /**
   * Each field below is annotated non-null because the constructor receives one view per field and
   * never reassigns it afterwards.
   */
  @NonNull
  public final AudioView audioView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final Button btnTalk;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final LinearLayout drawer;

  /**
   * Root of the whole layout: the subclass passes bindings[0], the root of the mapped view tree,
   * for this parameter.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivAiHead;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivSetUp;

  @NonNull
  public final ImageView ivUnLike;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final LinearLayout llAudio;

  @NonNull
  public final LinearLayout llAudioCancel;

  @NonNull
  public final LinearLayout llAudioSend;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llCreateTrip;

  @NonNull
  public final LinearLayout llManuallyCreate;

  /**
   * Typed as RelativeLayout, as are llPhoto and llTrip, so any cast or layout params built for
   * these must use RelativeLayout types rather than LinearLayout ones.
   */
  @NonNull
  public final RelativeLayout llMeal;

  @NonNull
  public final LinearLayout llMealManuallyCreate;

  @NonNull
  public final RelativeLayout llPhoto;

  @NonNull
  public final LinearLayout llPhotoManuallyCreate;

  @NonNull
  public final LinearLayout llScroll;

  @NonNull
  public final RelativeLayout llTrip;

  @NonNull
  public final LinearLayout llTripManuallyCreate;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final ShadowLayout mShadowLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RelativeLayout rlVip;

  /**
   * Uses the app's ControlledScrollRecyclerView rather than a plain RecyclerView, so code that
   * drives its scrolling can use that class's own members.
   */
  @NonNull
  public final ControlledScrollRecyclerView rvMsg;

  @NonNull
  public final RecyclerView rvTake;

  @NonNull
  public final SwitchCompat swStickTop;

  @NonNull
  public final SmartRefreshLayout swipeLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final TextView tvAiHello;

  @NonNull
  public final TextView tvAudioCancel;

  @NonNull
  public final TextView tvAudioSend;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvBuyVip;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvInvitation;

  @NonNull
  public final TextView tvManuallyCreate;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvSetUp;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes one argument per field, in the same order as the field list; the subclass builds this
   * argument list from its bindings array, so inserting, removing or reordering a parameter shifts
   * every later view into the wrong field.
   */
  public ActivityMainV1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AudioView audioView, Banner banner, Button btnTalk, CalendarLayout calendarLayout,
      CalendarView calendarView, LinearLayout drawer, DrawerLayout drawerLayout, EditText etInput,
      ImageView ivAdd, ImageView ivAiHead, ImageView ivExpand, ImageView ivHead, ImageView ivLike,
      ImageView ivNotice, ImageView ivScan, ImageView ivSetUp, ImageView ivUnLike,
      ImageView ivVoice, LinearLayout llAudio, LinearLayout llAudioCancel,
      LinearLayout llAudioSend, LinearLayout llBottom, LinearLayout llContent,
      LinearLayout llCreateTrip, LinearLayout llManuallyCreate, RelativeLayout llMeal,
      LinearLayout llMealManuallyCreate, RelativeLayout llPhoto,
      LinearLayout llPhotoManuallyCreate, LinearLayout llScroll, RelativeLayout llTrip,
      LinearLayout llTripManuallyCreate, LinearLayout llUser, LoadingLayout loadingLayout,
      ShadowLayout mShadowLayout, NestedScrollView nestedScrollView, RelativeLayout rlVip,
      ControlledScrollRecyclerView rvMsg, RecyclerView rvTake, SwitchCompat swStickTop,
      SmartRefreshLayout swipeLayout, TitleBar titleBar, TextView tvAboutUs, TextView tvAiHello,
      TextView tvAudioCancel, TextView tvAudioSend, TextView tvBuy, TextView tvBuyVip,
      TextView tvCountdown, TextView tvDay, TextView tvDevice, TextView tvHelp,
      TextView tvInvitation, TextView tvManuallyCreate, TextView tvMessage, TextView tvNickName,
      TextView tvPoints, TextView tvSend, TextView tvSetUp, TextView tvTime, TextView tvTimer,
      TextView tvTitle) {
    // The binding component, root view and count of observed local fields go to ViewDataBinding
    // first, as Java requires, before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.audioView = audioView;
    this.banner = banner;
    this.btnTalk = btnTalk;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.drawer = drawer;
    this.drawerLayout = drawerLayout;
    this.etInput = etInput;
    this.ivAdd = ivAdd;
    this.ivAiHead = ivAiHead;
    this.ivExpand = ivExpand;
    this.ivHead = ivHead;
    this.ivLike = ivLike;
    this.ivNotice = ivNotice;
    this.ivScan = ivScan;
    this.ivSetUp = ivSetUp;
    this.ivUnLike = ivUnLike;
    this.ivVoice = ivVoice;
    this.llAudio = llAudio;
    this.llAudioCancel = llAudioCancel;
    this.llAudioSend = llAudioSend;
    this.llBottom = llBottom;
    this.llContent = llContent;
    this.llCreateTrip = llCreateTrip;
    this.llManuallyCreate = llManuallyCreate;
    this.llMeal = llMeal;
    this.llMealManuallyCreate = llMealManuallyCreate;
    this.llPhoto = llPhoto;
    this.llPhotoManuallyCreate = llPhotoManuallyCreate;
    this.llScroll = llScroll;
    this.llTrip = llTrip;
    this.llTripManuallyCreate = llTripManuallyCreate;
    this.llUser = llUser;
    this.loadingLayout = loadingLayout;
    this.mShadowLayout = mShadowLayout;
    this.nestedScrollView = nestedScrollView;
    this.rlVip = rlVip;
    this.rvMsg = rvMsg;
    this.rvTake = rvTake;
    this.swStickTop = swStickTop;
    this.swipeLayout = swipeLayout;
    this.titleBar = titleBar;
    this.tvAboutUs = tvAboutUs;
    this.tvAiHello = tvAiHello;
    this.tvAudioCancel = tvAudioCancel;
    this.tvAudioSend = tvAudioSend;
    this.tvBuy = tvBuy;
    this.tvBuyVip = tvBuyVip;
    this.tvCountdown = tvCountdown;
    this.tvDay = tvDay;
    this.tvDevice = tvDevice;
    this.tvHelp = tvHelp;
    this.tvInvitation = tvInvitation;
    this.tvManuallyCreate = tvManuallyCreate;
    this.tvMessage = tvMessage;
    this.tvNickName = tvNickName;
    this.tvPoints = tvPoints;
    this.tvSend = tvSend;
    this.tvSetUp = tvSetUp;
    this.tvTime = tvTime;
    this.tvTimer = tvTimer;
    this.tvTitle = tvTitle;
  }

  /**
   * Uses the default binding component from DataBindingUtil, so callers that do not set one get
   * the same behaviour as the four-argument overload.
   */
  @NonNull
  public static ActivityMainV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates activity_main_v1 under root; when attachToRoot is true the inflated tree is also
   * added to root, and when false root only supplies layout parameters.
   */
  @Deprecated
  @NonNull
  public static ActivityMainV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainV1Binding>inflateInternal(inflater, R.layout.activity_main_v1, root, attachToRoot, component);
  }

  /**
   * Convenience entry point for an activity, which has no parent ViewGroup at inflation time.
   */
  @NonNull
  public static ActivityMainV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root with attachToRoot false means LayoutInflater has no parent to build
    // layout params from, so the layout's root params come from no parent; the caller then sets
    // the returned root as content.
    return ViewDataBinding.<ActivityMainV1Binding>inflateInternal(inflater, R.layout.activity_main_v1, null, false, component);
  }

  /**
   * For a view tree that was already inflated from activity_main_v1, for example by
   * setContentView, rather than inflating a new one.
   */
  public static ActivityMainV1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainV1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was laid out from activity_main_v1; the layout id passed here
    // selects which binding class is created for it.
    return (ActivityMainV1Binding)bind(component, view, R.layout.activity_main_v1);
  }
}
