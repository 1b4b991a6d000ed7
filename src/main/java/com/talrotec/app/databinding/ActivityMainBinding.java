/*
 * Declares the typed view holder for the activity_main layout: one public final field per view
 * with an id, each assigned once by the constructor. Static factories either inflate the layout or
 * bind a view that is already inflated. They delegate to ViewDataBinding, which creates the
 * concrete binding registered for R.layout.activity_main and returns it cast to this type. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent(). The class is
 * abstract, so instances come only through those factories or through ActivityMainBindingImpl,
 * which passes the views to the constructor by position.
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
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.hjq.bar.TitleBar;
import com.lihang.ShadowLayout;
import com.youth.banner.Banner;

public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * Fields are listed in alphabetical order of their names, which is also the constructor's
   * parameter order. A new field has to go in the same place in both lists and in the super call
   * of ActivityMainBindingImpl.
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
   * Receives the layout's root view, because ActivityMainBindingImpl passes bindings[0] here.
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
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final ImageView ivRight;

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
   * Declared as RelativeLayout, as are llNote, llPhoto, llTitle and llTrip, while the other ll
   * fields are LinearLayout. The casts in the subclass must use these exact types, or creating the
   * binding throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llMeal;

  @NonNull
  public final LinearLayout llMealManuallyCreate;

  @NonNull
  public final RelativeLayout llNote;

  @NonNull
  public final RelativeLayout llPhoto;

  @NonNull
  public final LinearLayout llPhotoManuallyCreate;

  @NonNull
  public final LinearLayout llScroll;

  @NonNull
  public final RelativeLayout llTitle;

  @NonNull
  public final RelativeLayout llTrip;

  @NonNull
  public final LinearLayout llTripManuallyCreate;

  @NonNull
  public final LinearLayout llUser;

  /**
   * Sorted under its full name, so it sits between llUser and nestedScrollView in every positional
   * list.
   */
  @NonNull
  public final ShadowLayout mShadowLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RelativeLayout rlVip;

  /**
   * Typed as a view class from this app's own views package, while rvTake uses the library
   * RecyclerView type.
   */
  @NonNull
  public final ControlledScrollRecyclerView rvMsg;

  @NonNull
  public final RecyclerView rvTake;

  @NonNull
  public final SwitchCompat swStickTop;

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
  public final TextView tvDate;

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

  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AudioView audioView, Banner banner, Button btnTalk, CalendarLayout calendarLayout,
      CalendarView calendarView, LinearLayout drawer, DrawerLayout drawerLayout, EditText etInput,
      ImageView ivAdd, ImageView ivAiHead, ImageView ivExpand, ImageView ivHead, ImageView ivLeft,
      ImageView ivLike, ImageView ivMore, ImageView ivNotice, ImageView ivRight, ImageView ivScan,
      ImageView ivSetUp, ImageView ivUnLike, ImageView ivVoice, LinearLayout llAudio,
      LinearLayout llAudioCancel, LinearLayout llAudioSend, LinearLayout llBottom,
      LinearLayout llContent, LinearLayout llCreateTrip, LinearLayout llManuallyCreate,
      RelativeLayout llMeal, LinearLayout llMealManuallyCreate, RelativeLayout llNote,
      RelativeLayout llPhoto, LinearLayout llPhotoManuallyCreate, LinearLayout llScroll,
      RelativeLayout llTitle, RelativeLayout llTrip, LinearLayout llTripManuallyCreate,
      LinearLayout llUser, ShadowLayout mShadowLayout, NestedScrollView nestedScrollView,
      RelativeLayout rlVip, ControlledScrollRecyclerView rvMsg, RecyclerView rvTake,
      SwitchCompat swStickTop, TitleBar titleBar, TextView tvAboutUs, TextView tvAiHello,
      TextView tvAudioCancel, TextView tvAudioSend, TextView tvBuy, TextView tvBuyVip,
      TextView tvCountdown, TextView tvDate, TextView tvDay, TextView tvDevice, TextView tvHelp,
      TextView tvInvitation, TextView tvManuallyCreate, TextView tvMessage, TextView tvNickName,
      TextView tvPoints, TextView tvSend, TextView tvSetUp, TextView tvTime, TextView tvTimer,
      TextView tvTitle) {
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
    this.ivLeft = ivLeft;
    this.ivLike = ivLike;
    this.ivMore = ivMore;
    this.ivNotice = ivNotice;
    this.ivRight = ivRight;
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
    this.llNote = llNote;
    this.llPhoto = llPhoto;
    this.llPhotoManuallyCreate = llPhotoManuallyCreate;
    this.llScroll = llScroll;
    this.llTitle = llTitle;
    this.llTrip = llTrip;
    this.llTripManuallyCreate = llTripManuallyCreate;
    this.llUser = llUser;
    this.mShadowLayout = mShadowLayout;
    this.nestedScrollView = nestedScrollView;
    this.rlVip = rlVip;
    this.rvMsg = rvMsg;
    this.rvTake = rvTake;
    this.swStickTop = swStickTop;
    this.titleBar = titleBar;
    this.tvAboutUs = tvAboutUs;
    this.tvAiHello = tvAiHello;
    this.tvAudioCancel = tvAudioCancel;
    this.tvAudioSend = tvAudioSend;
    this.tvBuy = tvBuy;
    this.tvBuyVip = tvBuyVip;
    this.tvCountdown = tvCountdown;
    this.tvDate = tvDate;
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
   * Binds a view that is already inflated, using whatever component DataBindingUtil currently
   * holds as its default.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree is added to root. When it is false, root only
    // supplies layout params for the new tree's root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding by layout id. The cast holds because that id is
    // registered to a subclass of this type.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_main and builds its binding in one call, passing the component
    // argument through untyped.
    return (ActivityMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent, so the inflated root is not attached and gets no parent layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so it behaves like inflate(inflater, null, false, component).
    return (ActivityMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }
}
