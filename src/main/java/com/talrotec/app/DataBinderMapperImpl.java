/*
 * Maps 53 app layouts to their binding classes by overriding the androidx DataBinderMapper
 * methods. A static SparseIntArray turns an R.layout id into a local id from 1 to 53.
 * getDataBinder switches on that local id, checks the root view's tag string, and constructs the
 * matching binding implementation. getLayoutId goes the other way, from tag string to R.layout id,
 * through InnerLayoutIdLookup, and convertBrIdToString reads the one-entry InnerBrLookup. All
 * three tables are filled in static initialisers and only read afterwards, and collectDependencies
 * adds the library's base adapter mapper.
 */
package com.talrotec.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrotec.app.databinding.ActivityAboutUsBindingImpl;
import com.talrotec.app.databinding.ActivityAccountAuthBindingImpl;
import com.talrotec.app.databinding.ActivityAccountSafeBindingImpl;
import com.talrotec.app.databinding.ActivityAddCountDownDayBindingImpl;
import com.talrotec.app.databinding.ActivityAddCountDownTypeBindingImpl;
import com.talrotec.app.databinding.ActivityAddDeviceTutorialBindingImpl;
import com.talrotec.app.databinding.ActivityAddFeedbackBindingImpl;
import com.talrotec.app.databinding.ActivityAddNoteBindingImpl;
import com.talrotec.app.databinding.ActivityAgreementBindingImpl;
import com.talrotec.app.databinding.ActivityAgreementTxtBindingImpl;
import com.talrotec.app.databinding.ActivityChangePwdBindingImpl;
import com.talrotec.app.databinding.ActivityCodeBindingImpl;
import com.talrotec.app.databinding.ActivityCountDownDayBindingImpl;
import com.talrotec.app.databinding.ActivityCountDownTypeBindingImpl;
import com.talrotec.app.databinding.ActivityDeviceBindingImpl;
import com.talrotec.app.databinding.ActivityGuideBindingImpl;
import com.talrotec.app.databinding.ActivityInformationBindingImpl;
import com.talrotec.app.databinding.ActivityInvitationBindingImpl;
import com.talrotec.app.databinding.ActivityLoginBindingImpl;
import com.talrotec.app.databinding.ActivityLoginChinaBindingImpl;
import com.talrotec.app.databinding.ActivityMainBindingImpl;
import com.talrotec.app.databinding.ActivityMainV1BindingImpl;
import com.talrotec.app.databinding.ActivityMainV2BindingImpl;
import com.talrotec.app.databinding.ActivityMessageBindingImpl;
import com.talrotec.app.databinding.ActivityNoteBindingImpl;
import com.talrotec.app.databinding.ActivityNoteDetailBindingImpl;
import com.talrotec.app.databinding.ActivityNoticeDetailBindingImpl;
import com.talrotec.app.databinding.ActivityNoticeListBindingImpl;
import com.talrotec.app.databinding.ActivityPasswordBindingImpl;
import com.talrotec.app.databinding.ActivityPhotoAlbumBindingImpl;
import com.talrotec.app.databinding.ActivityPhotoAlbumDetailBindingImpl;
import com.talrotec.app.databinding.ActivityProblemListBindingImpl;
import com.talrotec.app.databinding.ActivityRegisterBindingImpl;
import com.talrotec.app.databinding.ActivityReminderFrequencyBindingImpl;
import com.talrotec.app.databinding.ActivityScanIdBindingImpl;
import com.talrotec.app.databinding.ActivityScanQrCodeBindingImpl;
import com.talrotec.app.databinding.ActivitySelectHolidaysBindingImpl;
import com.talrotec.app.databinding.ActivitySetUpBindingImpl;
import com.talrotec.app.databinding.ActivityUpdataPhotoBindingImpl;
import com.talrotec.app.databinding.ActivityViewpagerPhotoviewBindingImpl;
import com.talrotec.app.databinding.ActivityVipCenterBindingImpl;
import com.talrotec.app.databinding.ActivityVipCenterV1BindingImpl;
import com.talrotec.app.databinding.ActivityVipListBindingImpl;
import com.talrotec.app.databinding.ActivityWebcontentBindingImpl;
import com.talrotec.app.databinding.ActivityWelcomeBindingImpl;
import com.talrotec.app.databinding.ActivityWriteOffBindingImpl;
import com.talrotec.app.databinding.FragmentAddDeviceTutorial1BindingImpl;
import com.talrotec.app.databinding.FragmentAddDeviceTutorial2BindingImpl;
import com.talrotec.app.databinding.FragmentAddDeviceTutorial3BindingImpl;
import com.talrotec.app.databinding.FragmentAddDeviceTutorial4BindingImpl;
import com.talrotec.app.databinding.FragmentMessageListBindingImpl;
import com.talrotec.app.databinding.FragmentNoteListBindingImpl;
import com.talrotec.app.databinding.FragmentNoteTypeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The class has no instance state, so any two instances answer every call the same way. Knowledge
 * about each layout sits in several places that must agree: the local constant, the R.layout key
 * in INTERNAL_LAYOUT_ID_LOOKUP, the tag literal in the switch, and the tag key in
 * InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 53 with no gaps and no zero. A SparseIntArray lookup of an absent key
   * yields 0, and getDataBinder treats anything not above 0 as an unknown layout. A layout given 0
   * could not be told apart from a miss, and a duplicated value would send two layouts into the
   * same switch case.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYACCOUNTAUTH = 2;

  private static final int LAYOUT_ACTIVITYACCOUNTSAFE = 3;

  private static final int LAYOUT_ACTIVITYADDCOUNTDOWNDAY = 4;

  private static final int LAYOUT_ACTIVITYADDCOUNTDOWNTYPE = 5;

  private static final int LAYOUT_ACTIVITYADDDEVICETUTORIAL = 6;

  private static final int LAYOUT_ACTIVITYADDFEEDBACK = 7;

  private static final int LAYOUT_ACTIVITYADDNOTE = 8;

  private static final int LAYOUT_ACTIVITYAGREEMENT = 9;

  private static final int LAYOUT_ACTIVITYAGREEMENTTXT = 10;

  private static final int LAYOUT_ACTIVITYCHANGEPWD = 11;

  private static final int LAYOUT_ACTIVITYCODE = 12;

  private static final int LAYOUT_ACTIVITYCOUNTDOWNDAY = 13;

  private static final int LAYOUT_ACTIVITYCOUNTDOWNTYPE = 14;

  private static final int LAYOUT_ACTIVITYDEVICE = 15;

  private static final int LAYOUT_ACTIVITYGUIDE = 16;

  private static final int LAYOUT_ACTIVITYINFORMATION = 17;

  private static final int LAYOUT_ACTIVITYINVITATION = 18;

  private static final int LAYOUT_ACTIVITYLOGIN = 19;

  private static final int LAYOUT_ACTIVITYLOGINCHINA = 20;

  /**
   * activity_main and its v1 and v2 variants get three distinct ids, 21, 22 and 23. Each therefore
   * reaches its own case and its own binding class, even though the names share a stem.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 21;

  private static final int LAYOUT_ACTIVITYMAINV1 = 22;

  private static final int LAYOUT_ACTIVITYMAINV2 = 23;

  private static final int LAYOUT_ACTIVITYMESSAGE = 24;

  private static final int LAYOUT_ACTIVITYNOTE = 25;

  private static final int LAYOUT_ACTIVITYNOTEDETAIL = 26;

  private static final int LAYOUT_ACTIVITYNOTICEDETAIL = 27;

  private static final int LAYOUT_ACTIVITYNOTICELIST = 28;

  private static final int LAYOUT_ACTIVITYPASSWORD = 29;

  private static final int LAYOUT_ACTIVITYPHOTOALBUM = 30;

  private static final int LAYOUT_ACTIVITYPHOTOALBUMDETAIL = 31;

  private static final int LAYOUT_ACTIVITYPROBLEMLIST = 32;

  private static final int LAYOUT_ACTIVITYREGISTER = 33;

  private static final int LAYOUT_ACTIVITYREMINDERFREQUENCY = 34;

  private static final int LAYOUT_ACTIVITYSCANID = 35;

  private static final int LAYOUT_ACTIVITYSCANQRCODE = 36;

  private static final int LAYOUT_ACTIVITYSELECTHOLIDAYS = 37;

  private static final int LAYOUT_ACTIVITYSETUP = 38;

  private static final int LAYOUT_ACTIVITYUPDATAPHOTO = 39;

  private static final int LAYOUT_ACTIVITYVIEWPAGERPHOTOVIEW = 40;

  private static final int LAYOUT_ACTIVITYVIPCENTER = 41;

  private static final int LAYOUT_ACTIVITYVIPCENTERV1 = 42;

  private static final int LAYOUT_ACTIVITYVIPLIST = 43;

  private static final int LAYOUT_ACTIVITYWEBCONTENT = 44;

  private static final int LAYOUT_ACTIVITYWELCOME = 45;

  private static final int LAYOUT_ACTIVITYWRITEOFF = 46;

  /**
   * Fragment layouts continue the same sequence after the activity layouts instead of starting
   * again at 1. Every id shares one switch and one lookup table, so restarting would collide with
   * LAYOUT_ACTIVITYABOUTUS and the other low ids.
   */
  private static final int LAYOUT_FRAGMENTADDDEVICETUTORIAL1 = 47;

  private static final int LAYOUT_FRAGMENTADDDEVICETUTORIAL2 = 48;

  private static final int LAYOUT_FRAGMENTADDDEVICETUTORIAL3 = 49;

  private static final int LAYOUT_FRAGMENTADDDEVICETUTORIAL4 = 50;

  private static final int LAYOUT_FRAGMENTMESSAGELIST = 51;

  private static final int LAYOUT_FRAGMENTNOTELIST = 52;

  /**
   * 53 is both the highest local id and the number of layouts, which is the figure both lookup
   * tables are presized to.
   */
  private static final int LAYOUT_FRAGMENTNOTETYPE = 53;

  /**
   * Translates an R.layout resource id into the local id used by the switch in getDataBinder. It
   * is presized to 53 for the 53 puts below; the figure affects only growth, not which lookups
   * succeed.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(53);

  static {
    // The table is filled once, when the class initialises, so it is complete before any
    // getDataBinder call can read it. Keys are resource ids, so a repeated key would overwrite the
    // earlier mapping instead of adding a second one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_auth, LAYOUT_ACTIVITYACCOUNTAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_safe, LAYOUT_ACTIVITYACCOUNTSAFE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_count_down_day, LAYOUT_ACTIVITYADDCOUNTDOWNDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_count_down_type, LAYOUT_ACTIVITYADDCOUNTDOWNTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_device_tutorial, LAYOUT_ACTIVITYADDDEVICETUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_feedback, LAYOUT_ACTIVITYADDFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_note, LAYOUT_ACTIVITYADDNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_agreement, LAYOUT_ACTIVITYAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_agreement_txt, LAYOUT_ACTIVITYAGREEMENTTXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_pwd, LAYOUT_ACTIVITYCHANGEPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_code, LAYOUT_ACTIVITYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_count_down_day, LAYOUT_ACTIVITYCOUNTDOWNDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_count_down_type, LAYOUT_ACTIVITYCOUNTDOWNTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device, LAYOUT_ACTIVITYDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_information, LAYOUT_ACTIVITYINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invitation, LAYOUT_ACTIVITYINVITATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_china, LAYOUT_ACTIVITYLOGINCHINA);
    // For example, a lookup keyed by R.layout.activity_main returns 21. Case LAYOUT_ACTIVITYMAIN
    // in getDataBinder then accepts only the tag layout/activity_main_0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_v1, LAYOUT_ACTIVITYMAINV1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_v2, LAYOUT_ACTIVITYMAINV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_note, LAYOUT_ACTIVITYNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_note_detail, LAYOUT_ACTIVITYNOTEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notice_detail, LAYOUT_ACTIVITYNOTICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notice_list, LAYOUT_ACTIVITYNOTICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_password, LAYOUT_ACTIVITYPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_album, LAYOUT_ACTIVITYPHOTOALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_album_detail, LAYOUT_ACTIVITYPHOTOALBUMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_problem_list, LAYOUT_ACTIVITYPROBLEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reminder_frequency, LAYOUT_ACTIVITYREMINDERFREQUENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_id, LAYOUT_ACTIVITYSCANID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_qr_code, LAYOUT_ACTIVITYSCANQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_holidays, LAYOUT_ACTIVITYSELECTHOLIDAYS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_up, LAYOUT_ACTIVITYSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_updata_photo, LAYOUT_ACTIVITYUPDATAPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_viewpager_photoview, LAYOUT_ACTIVITYVIEWPAGERPHOTOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_center, LAYOUT_ACTIVITYVIPCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_center_v1, LAYOUT_ACTIVITYVIPCENTERV1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_list, LAYOUT_ACTIVITYVIPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webcontent, LAYOUT_ACTIVITYWEBCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_write_off, LAYOUT_ACTIVITYWRITEOFF);
    // Fragment layouts are registered in the same table as activity layouts. getDataBinder treats
    // them no differently; only the id and the tag tell them apart.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_device_tutorial1, LAYOUT_FRAGMENTADDDEVICETUTORIAL1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_device_tutorial2, LAYOUT_FRAGMENTADDDEVICETUTORIAL2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_device_tutorial3, LAYOUT_FRAGMENTADDDEVICETUTORIAL3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_device_tutorial4, LAYOUT_FRAGMENTADDDEVICETUTORIAL4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_list, LAYOUT_FRAGMENTMESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_note_list, LAYOUT_FRAGMENTNOTELIST);
    // This is the last entry. Any layout added here also needs a matching case in getDataBinder.
    // Otherwise the lookup succeeds, the switch matches nothing, and the call ends in return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_note_type, LAYOUT_FRAGMENTNOTETYPE);
  }

  /**
   * Builds the binding for a single root view. A known layout whose view carries the exact
   * expected tag yields a new binding, an unknown layout yields null, and a known layout with a
   * missing or wrong tag throws. Example: R.layout.activity_code maps to 12; a tag of
   * layout/activity_code_0 matches, and a new ActivityCodeBindingImpl wrapping the given component
   * and view is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, so any layout id outside the table
    // comes back as 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Ids that map to 0 skip the tag check entirely and go straight to the final return null, so
    // an unknown layout never throws.
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to this mapper. It is an Object, and each
      // case compares it to a String literal with equals. A tag of any other type therefore never
      // matches and ends in that case's IllegalArgumentException.
      final Object tag = view.getTag();
      // A known layout with no tag on its root view cannot be checked. Throwing RuntimeException
      // here keeps that case apart from the null result that signals an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: compare the tag with layout/<name>_0, construct that
      // layout's binding on a match, otherwise throw with the received tag in the message. Each
      // case either returns or throws, so control never falls into the next case.
      switch(localizedLayoutId) {
        // Example of a mismatch: R.layout.activity_about_us with a root tag of
        // layout/activity_welcome_0 reaches this case by id and fails the equals. It then throws
        // "The tag for activity_about_us is invalid. Received: layout/activity_welcome_0".
        case  LAYOUT_ACTIVITYABOUTUS: {
          if ("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTAUTH: {
          if ("layout/activity_account_auth_0".equals(tag)) {
            return new ActivityAccountAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTSAFE: {
          if ("layout/activity_account_safe_0".equals(tag)) {
            return new ActivityAccountSafeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_safe is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDCOUNTDOWNDAY: {
          if ("layout/activity_add_count_down_day_0".equals(tag)) {
            return new ActivityAddCountDownDayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_count_down_day is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDCOUNTDOWNTYPE: {
          if ("layout/activity_add_count_down_type_0".equals(tag)) {
            return new ActivityAddCountDownTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_count_down_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDDEVICETUTORIAL: {
          if ("layout/activity_add_device_tutorial_0".equals(tag)) {
            return new ActivityAddDeviceTutorialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_device_tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDFEEDBACK: {
          if ("layout/activity_add_feedback_0".equals(tag)) {
            return new ActivityAddFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDNOTE: {
          if ("layout/activity_add_note_0".equals(tag)) {
            return new ActivityAddNoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_note is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAGREEMENT: {
          if ("layout/activity_agreement_0".equals(tag)) {
            return new ActivityAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_agreement is invalid. Received: " + tag);
        }
        // activity_agreement and activity_agreement_txt have separate ids and separate tags.
        // Because equals requires the whole string, layout/activity_agreement_0 on this layout is
        // rejected rather than accepted as a prefix.
        case  LAYOUT_ACTIVITYAGREEMENTTXT: {
          if ("layout/activity_agreement_txt_0".equals(tag)) {
            return new ActivityAgreementTxtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_agreement_txt is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPWD: {
          if ("layout/activity_change_pwd_0".equals(tag)) {
            return new ActivityChangePwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCODE: {
          if ("layout/activity_code_0".equals(tag)) {
            return new ActivityCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_code is invalid. Received: " + tag);
        }
        // activity_count_down_day and activity_add_count_down_day are separate cases with separate
        // literals. Neither tag satisfies the other's check, even though one name contains the
        // other.
        case  LAYOUT_ACTIVITYCOUNTDOWNDAY: {
          if ("layout/activity_count_down_day_0".equals(tag)) {
            return new ActivityCountDownDayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_count_down_day is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUNTDOWNTYPE: {
          if ("layout/activity_count_down_type_0".equals(tag)) {
            return new ActivityCountDownTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_count_down_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICE: {
          if ("layout/activity_device_0".equals(tag)) {
            return new ActivityDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDE: {
          if ("layout/activity_guide_0".equals(tag)) {
            return new ActivityGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINFORMATION: {
          if ("layout/activity_information_0".equals(tag)) {
            return new ActivityInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_information is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITATION: {
          if ("layout/activity_invitation_0".equals(tag)) {
            return new ActivityInvitationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invitation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // The tag only confirms the layout already chosen by id. Passing R.layout.activity_login
        // for a view tagged layout/activity_login_china_0 throws in the login case rather than
        // redirecting here.
        case  LAYOUT_ACTIVITYLOGINCHINA: {
          if ("layout/activity_login_china_0".equals(tag)) {
            return new ActivityLoginChinaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_china is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINV1: {
          if ("layout/activity_main_v1_0".equals(tag)) {
            return new ActivityMainV1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_v1 is invalid. Received: " + tag);
        }
        // The version suffix sits before the _0 in the tag, giving layout/activity_main_v2_0. A
        // view tagged layout/activity_main_0 passed with this id therefore throws.
        case  LAYOUT_ACTIVITYMAINV2: {
          if ("layout/activity_main_v2_0".equals(tag)) {
            return new ActivityMainV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGE: {
          if ("layout/activity_message_0".equals(tag)) {
            return new ActivityMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTE: {
          if ("layout/activity_note_0".equals(tag)) {
            return new ActivityNoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_note is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTEDETAIL: {
          if ("layout/activity_note_detail_0".equals(tag)) {
            return new ActivityNoteDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_note_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTICEDETAIL: {
          if ("layout/activity_notice_detail_0".equals(tag)) {
            return new ActivityNoticeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notice_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTICELIST: {
          if ("layout/activity_notice_list_0".equals(tag)) {
            return new ActivityNoticeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notice_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPASSWORD: {
          if ("layout/activity_password_0".equals(tag)) {
            return new ActivityPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHOTOALBUM: {
          if ("layout/activity_photo_album_0".equals(tag)) {
            return new ActivityPhotoAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photo_album is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHOTOALBUMDETAIL: {
          if ("layout/activity_photo_album_detail_0".equals(tag)) {
            return new ActivityPhotoAlbumDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photo_album_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROBLEMLIST: {
          if ("layout/activity_problem_list_0".equals(tag)) {
            return new ActivityProblemListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_problem_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREMINDERFREQUENCY: {
          if ("layout/activity_reminder_frequency_0".equals(tag)) {
            return new ActivityReminderFrequencyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reminder_frequency is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCANID: {
          if ("layout/activity_scan_id_0".equals(tag)) {
            return new ActivityScanIdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_id is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCANQRCODE: {
          if ("layout/activity_scan_qr_code_0".equals(tag)) {
            return new ActivityScanQrCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_qr_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTHOLIDAYS: {
          if ("layout/activity_select_holidays_0".equals(tag)) {
            return new ActivitySelectHolidaysBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_holidays is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETUP: {
          if ("layout/activity_set_up_0".equals(tag)) {
            return new ActivitySetUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_up is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATAPHOTO: {
          if ("layout/activity_updata_photo_0".equals(tag)) {
            return new ActivityUpdataPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_updata_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIEWPAGERPHOTOVIEW: {
          if ("layout/activity_viewpager_photoview_0".equals(tag)) {
            return new ActivityViewpagerPhotoviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_viewpager_photoview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIPCENTER: {
          if ("layout/activity_vip_center_0".equals(tag)) {
            return new ActivityVipCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip_center is invalid. Received: " + tag);
        }
        // A view tagged for activity_vip_center but passed with this id throws here. It is never
        // bound as the plain vip center layout.
        case  LAYOUT_ACTIVITYVIPCENTERV1: {
          if ("layout/activity_vip_center_v1_0".equals(tag)) {
            return new ActivityVipCenterV1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip_center_v1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIPLIST: {
          if ("layout/activity_vip_list_0".equals(tag)) {
            return new ActivityVipListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBCONTENT: {
          if ("layout/activity_webcontent_0".equals(tag)) {
            return new ActivityWebcontentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webcontent is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWRITEOFF: {
          if ("layout/activity_write_off_0".equals(tag)) {
            return new ActivityWriteOffBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_write_off is invalid. Received: " + tag);
        }
        // The four tutorial fragment cases differ only in the digit. That digit appears in the
        // tag, the lookup entry and the binding class, so each page needs its own entry in every
        // table.
        case  LAYOUT_FRAGMENTADDDEVICETUTORIAL1: {
          if ("layout/fragment_add_device_tutorial1_0".equals(tag)) {
            return new FragmentAddDeviceTutorial1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_device_tutorial1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDDEVICETUTORIAL2: {
          if ("layout/fragment_add_device_tutorial2_0".equals(tag)) {
            return new FragmentAddDeviceTutorial2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_device_tutorial2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDDEVICETUTORIAL3: {
          if ("layout/fragment_add_device_tutorial3_0".equals(tag)) {
            return new FragmentAddDeviceTutorial3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_device_tutorial3 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDDEVICETUTORIAL4: {
          if ("layout/fragment_add_device_tutorial4_0".equals(tag)) {
            return new FragmentAddDeviceTutorial4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_device_tutorial4 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGELIST: {
          if ("layout/fragment_message_list_0".equals(tag)) {
            return new FragmentMessageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTELIST: {
          if ("layout/fragment_note_list_0".equals(tag)) {
            return new FragmentNoteListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_note_list is invalid. Received: " + tag);
        }
        // This is the last case. A local id in the table but without a case here falls out of the
        // switch and returns null, exactly like an unknown layout.
        case  LAYOUT_FRAGMENTNOTETYPE: {
          if ("layout/fragment_note_type_0".equals(tag)) {
            return new FragmentNoteTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_note_type is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, or when a local id has no
    // matching case. In both situations this mapper produces no binding.
    return null;
  }

  /**
   * Variant for a layout inflated as several root views, where only views[0] supplies the tag. Its
   * switch lists no cases, so every call that passes the tag check still returns null. The missing
   * tag is the only way this method throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is indexed, so a null or empty array returns null instead of
    // throwing NullPointerException or ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same SparseIntArray translation as the single-view method. An absent id gives 0 and
    // returns null without reading any view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other elements of the array are never inspected. A
      // null element at index 0 throws NullPointerException on this call.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A known layout whose first view has no tag throws, following the same rule as the
        // single-view method.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to its R.layout id, using InnerLayoutIdLookup.
   * Returns 0 for null and for any unknown tag. Example: layout/activity_guide_0 returns
   * R.layout.activity_guide, while layout/activity_guide_1 is not a key and returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null is answered with 0 before the map is consulted. That is the same value an unknown tag
    // receives, so callers see a single "no layout" result.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when the map held the tag. Unboxing a missing entry would throw
    // NullPointerException, so absence is turned into 0 first.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name using InnerBrLookup. Only id 0 is registered, so 0
   * yields _all. Any other id yields null, which SparseArray.get returns for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Reports the mappers this one relies on: a single mapper from
   * androidx.databinding.library.baseAdapters. A new list and a new mapper instance are built on
   * each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added to the list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Static table from binding variable id to name, read only by convertBrIdToString. It is
   * populated once at class initialisation and nothing in this file writes to it afterwards.
   */
  public static class InnerBrLookup {
    /**
     * Package-private so the enclosing class can read it directly. It is sized for its one entry.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only key, and its name is _all.
      sKeys.put(0, "_all");
    }

    /**
     * The private constructor prevents instances; the class exists only for its static table.
     */
    private InnerBrLookup() {}
  }

  /**
   * Inverse of the tag checks in getDataBinder. Each key is the exact literal a case compares
   * against, and each value is the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP translates. Chained,
   * the two tables turn a tag into a case number. For example, layout/activity_note_0 gives
   * R.layout.activity_note, which gives 25.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Keyed by tag string, so lookups use String hashCode and equals. A key put twice would keep
     * only the last value stored.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(53);

    static {
      // Each key ends in _0, the same suffix every getDataBinder case requires. A tag built any
      // other way maps to nothing and getLayoutId returns 0 for it.
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_account_auth_0", R.layout.activity_account_auth);
      sKeys.put("layout/activity_account_safe_0", R.layout.activity_account_safe);
      sKeys.put("layout/activity_add_count_down_day_0", R.layout.activity_add_count_down_day);
      sKeys.put("layout/activity_add_count_down_type_0", R.layout.activity_add_count_down_type);
      sKeys.put("layout/activity_add_device_tutorial_0", R.layout.activity_add_device_tutorial);
      sKeys.put("layout/activity_add_feedback_0", R.layout.activity_add_feedback);
      sKeys.put("layout/activity_add_note_0", R.layout.activity_add_note);
      sKeys.put("layout/activity_agreement_0", R.layout.activity_agreement);
      sKeys.put("layout/activity_agreement_txt_0", R.layout.activity_agreement_txt);
      sKeys.put("layout/activity_change_pwd_0", R.layout.activity_change_pwd);
      sKeys.put("layout/activity_code_0", R.layout.activity_code);
      sKeys.put("layout/activity_count_down_day_0", R.layout.activity_count_down_day);
      sKeys.put("layout/activity_count_down_type_0", R.layout.activity_count_down_type);
      sKeys.put("layout/activity_device_0", R.layout.activity_device);
      sKeys.put("layout/activity_guide_0", R.layout.activity_guide);
      sKeys.put("layout/activity_information_0", R.layout.activity_information);
      sKeys.put("layout/activity_invitation_0", R.layout.activity_invitation);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_login_china_0", R.layout.activity_login_china);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_main_v1_0", R.layout.activity_main_v1);
      sKeys.put("layout/activity_main_v2_0", R.layout.activity_main_v2);
      sKeys.put("layout/activity_message_0", R.layout.activity_message);
      sKeys.put("layout/activity_note_0", R.layout.activity_note);
      sKeys.put("layout/activity_note_detail_0", R.layout.activity_note_detail);
      sKeys.put("layout/activity_notice_detail_0", R.layout.activity_notice_detail);
      sKeys.put("layout/activity_notice_list_0", R.layout.activity_notice_list);
      sKeys.put("layout/activity_password_0", R.layout.activity_password);
      sKeys.put("layout/activity_photo_album_0", R.layout.activity_photo_album);
      sKeys.put("layout/activity_photo_album_detail_0", R.layout.activity_photo_album_detail);
      sKeys.put("layout/activity_problem_list_0", R.layout.activity_problem_list);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_reminder_frequency_0", R.layout.activity_reminder_frequency);
      sKeys.put("layout/activity_scan_id_0", R.layout.activity_scan_id);
      sKeys.put("layout/activity_scan_qr_code_0", R.layout.activity_scan_qr_code);
      sKeys.put("layout/activity_select_holidays_0", R.layout.activity_select_holidays);
      sKeys.put("layout/activity_set_up_0", R.layout.activity_set_up);
      sKeys.put("layout/activity_updata_photo_0", R.layout.activity_updata_photo);
      sKeys.put("layout/activity_viewpager_photoview_0", R.layout.activity_viewpager_photoview);
      sKeys.put("layout/activity_vip_center_0", R.layout.activity_vip_center);
      sKeys.put("layout/activity_vip_center_v1_0", R.layout.activity_vip_center_v1);
      sKeys.put("layout/activity_vip_list_0", R.layout.activity_vip_list);
      sKeys.put("layout/activity_webcontent_0", R.layout.activity_webcontent);
      sKeys.put("layout/activity_welcome_0", R.layout.activity_welcome);
      sKeys.put("layout/activity_write_off_0", R.layout.activity_write_off);
      // Fragment tags use the same layout/ prefix and _0 suffix as activity tags, so one map
      // serves both kinds of layout.
      sKeys.put("layout/fragment_add_device_tutorial1_0", R.layout.fragment_add_device_tutorial1);
      sKeys.put("layout/fragment_add_device_tutorial2_0", R.layout.fragment_add_device_tutorial2);
      sKeys.put("layout/fragment_add_device_tutorial3_0", R.layout.fragment_add_device_tutorial3);
      sKeys.put("layout/fragment_add_device_tutorial4_0", R.layout.fragment_add_device_tutorial4);
      sKeys.put("layout/fragment_message_list_0", R.layout.fragment_message_list);
      sKeys.put("layout/fragment_note_list_0", R.layout.fragment_note_list);
      // This is the last of the 53 entries. A new layout needs a line here, a constant, an
      // INTERNAL_LAYOUT_ID_LOOKUP entry and a switch case. Otherwise getLayoutId and getDataBinder
      // will disagree about it.
      sKeys.put("layout/fragment_note_type_0", R.layout.fragment_note_type);
    }

    /**
     * The private constructor prevents instances; the class exists only to hold sKeys.
     */
    private InnerLayoutIdLookup() {}
  }
}
