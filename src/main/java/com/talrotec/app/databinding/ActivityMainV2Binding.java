/*
 * Gives typed, final access to the views of the activity_main_v2 layout, plus static entry points
 * that either inflate that layout or wrap a view already inflated from it. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.activity_main_v2. Both bind overloads end
 * in ViewDataBinding.bind with the same layout id. The concrete object comes from
 * ActivityMainV2BindingImpl, which extends this class and finds every view in the inflated tree
 * before passing it up. Because the view fields are filled once in the constructor and never
 * reassigned, callers read them straight after inflation without any findViewById lookups.
 */
package com.talrotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.talrotec.app.views.wechatvoice.WeChatVoiceTextView;
import com.talrotec.app.views.wechatvoice.WeChatVoiceView;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.hjq.bar.TitleBar;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public abstract class ActivityMainV2Binding extends ViewDataBinding {
  @NonNull
  public final AudioView audioView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final WeChatVoiceTextView btnTalk;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final LinearLayout drawer;

  /**
   * Holds the root of the layout. ActivityMainV2BindingImpl fills it from bindings[0], the slot
   * mapBindings keeps for the root, which has no entry in the id table.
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
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llCreateTrip;

  @NonNull
  public final LinearLayout llManuallyCreate;

  /**
   * The field type must match the view class declared in the layout for this id. Otherwise the
   * cast in ActivityMainV2BindingImpl throws ClassCastException during construction. The same
   * holds for llPhoto and llTrip, which are also RelativeLayouts.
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

  /**
   * Found through the id R.id.loading_layout, so the field name and the id differ in form.
   * Searching for one will not find the other.
   */
  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final ShadowLayout mShadowLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RelativeLayout rlVip;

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
   * Found through the id R.id.voice_view, not through an id spelled like the field.
   */
  @NonNull
  public final WeChatVoiceView voiceView;

  /**
   * Hands the binding component, the root view and the count of observed local fields to
   * ViewDataBinding, then stores each view. Parameters are positional and must line up one for one
   * with the casts in ActivityMainV2BindingImpl. Swapping two views of the same type, such as two
   * ImageViews or two TextViews, still compiles but binds the wrong view to the field.
   */
  public ActivityMainV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AudioView audioView, Banner banner, WeChatVoiceTextView btnTalk,
      CalendarLayout calendarLayout, CalendarView calendarView, LinearLayout drawer,
      DrawerLayout drawerLayout, EditText etInput, ImageView ivAdd, ImageView ivAiHead,
      ImageView ivExpand, ImageView ivHead, ImageView ivLike, ImageView ivNotice, ImageView ivScan,
      ImageView ivSetUp, ImageView ivUnLike, ImageView ivVoice, LinearLayout llBottom,
      LinearLayout llContent, LinearLayout llCreateTrip, LinearLayout llManuallyCreate,
      RelativeLayout llMeal, LinearLayout llMealManuallyCreate, RelativeLayout llPhoto,
      LinearLayout llPhotoManuallyCreate, LinearLayout llScroll, RelativeLayout llTrip,
      LinearLayout llTripManuallyCreate, LinearLayout llUser, LoadingLayout loadingLayout,
      ShadowLayout mShadowLayout, NestedScrollView nestedScrollView, RelativeLayout rlVip,
      ControlledScrollRecyclerView rvMsg, RecyclerView rvTake, SwitchCompat swStickTop,
      SmartRefreshLayout swipeLayout, TitleBar titleBar, TextView tvAboutUs, TextView tvAiHello,
      TextView tvBuy, TextView tvBuyVip, TextView tvCountdown, TextView tvDay, TextView tvDevice,
      TextView tvHelp, TextView tvInvitation, TextView tvManuallyCreate, TextView tvMessage,
      TextView tvNickName, TextView tvPoints, TextView tvSend, TextView tvSetUp, TextView tvTime,
      TextView tvTimer, TextView tvTitle, WeChatVoiceView voiceView) {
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
    this.voiceView = voiceView;
  }

  /**
   * Same as the four-argument form, using whatever default component DataBindingUtil currently
   * holds.
   */
  @NonNull
  public static ActivityMainV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, through the two-argument overload below.
   */
  @NonNull
  public static ActivityMainV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflation with a parent ends here. inflateInternal inflates R.layout.activity_main_v2 and
   * returns the binding built for that layout id. A non-null root supplies layout parameters for
   * the inflated tree, and with attachToRoot true it also becomes that tree's parent.
   */
  @Deprecated
  @NonNull
  public static ActivityMainV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main_v2, root, attachToRoot, component);
  }

  /**
   * Equivalent to the four-argument form with a null parent and attachToRoot false. The root's
   * layout parameters are then not resolved against any container.
   */
  @Deprecated
  @NonNull
  public static ActivityMainV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main_v2, null, false, component);
  }

  /**
   * Wraps an existing view tree using the default component from DataBindingUtil.
   */
  public static ActivityMainV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * ViewDataBinding.bind asks the library to build the binding registered for this layout id over
   * the given view. The cast holds only when the view was inflated from activity_main_v2.
   */
  @Deprecated
  public static ActivityMainV2Binding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainV2Binding)bind(component, view, R.layout.activity_main_v2);
  }
}
