/*
 * Sends the app's backend requests through OkhttpUtil and hands each outcome to the UI through one
 * of two channels. Most methods first clear the params map inherited from BaseViewModel, fill it
 * with their own fields, and send one request with the shared headerMap. Query methods put the
 * parsed result into a dedicated MutableLiveData field, or null after a failure. Command methods
 * publish on a LiveDataBus channel named by a string key, usually echoing the id or JSON they
 * sent, and null after a failure. Several methods share one key or one LiveData field, so an
 * observer receives results from all of them without knowing which call produced each value.
 */
package com.talrotec.app.viewmodel;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.talrotec.app.MyApplication;
import com.talrotec.app.R;
import com.talrotec.app.base.BaseViewModel;
import com.talrotec.app.livedata.LiveDataBus;
import com.talrotec.app.model.AgreementTxtModel;
import com.talrotec.app.model.AllRegionsModel;
import com.talrotec.app.model.CountDownDayModel;
import com.talrotec.app.model.CountDownTypeModel;
import com.talrotec.app.model.DeviceModel;
import com.talrotec.app.model.FileInfoModel;
import com.talrotec.app.model.InvitationModel;
import com.talrotec.app.model.LoginModel;
import com.talrotec.app.model.MessageListModel;
import com.talrotec.app.model.NoteDataModel;
import com.talrotec.app.model.NoteListModel;
import com.talrotec.app.model.NoteModel;
import com.talrotec.app.model.NoteTypeListModel;
import com.talrotec.app.model.NoticeModel;
import com.talrotec.app.model.PhotoAlbumModel;
import com.talrotec.app.model.PictureRespVO;
import com.talrotec.app.model.RecommendListModel;
import com.talrotec.app.model.ShareModel;
import com.talrotec.app.model.TripModel;
import com.talrotec.app.model.UserModel;
import com.talrotec.app.model.VersionUpdateEntity;
import com.talrotec.app.model.VipFunctionModel;
import com.talrotec.app.model.VipListModel;
import com.talrotec.app.model.VipPriceModel;
import com.talrotec.app.okhttp.CallBackUtil;
import com.talrotec.app.okhttp.OkhttpUtil;
import com.talrotec.app.ui.ViewPagerPhotoViewActivity;
import com.talrotec.app.util.UserHelper;
import com.mob.pushsdk.MobPush;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Holds no request state of its own apart from the LiveData fields below; params and headerMap
 * come from BaseViewModel and are reused by every method. Results arrive later, from the HTTP
 * callbacks, never as return values. Success values are always delivered with postValue, which
 * LiveData accepts from any thread and dispatches on the main thread. Observers should therefore
 * react to the fields or bus keys rather than expect data right after calling a method.
 */
public class MainViewModel extends BaseViewModel {

    /**
     * Receives results from postEmailRegister, postGoogleLogin, postLogin, postOneLogin,
     * postPhoneLogin, postWeiXinLogin, queryOneLogin and postToken, and receives null after a
     * failure of any of them. An observer on this field cannot tell which login path or token
     * refresh produced a value, so screens that fire two of these calls close together see both
     * results in arrival order.
     */
    public MutableLiveData<LoginModel> loginModel = new MutableLiveData<>();
    /**
     * Filled only by getInformation; null means the profile request failed. By the time this value
     * is delivered, UserHelper already holds the same user.
     */
    public MutableLiveData<UserModel> userModel = new MutableLiveData<>();
    public MutableLiveData<ArrayList<AllRegionsModel>> allRegions = new MutableLiveData<>();
    /**
     * Set only when updateFileAll succeeds. Its failures are reported on the UpdateFileErr bus key
     * instead, so after a failed upload this field still holds the previous file's info, or
     * nothing.
     */
    public MutableLiveData<FileInfoModel> fileInfo = new MutableLiveData<>();
    /**
     * Filled by getTripList with the trips of one day for the current user, or null on failure.
     */
    public MutableLiveData<List<TripModel>> tripList = new MutableLiveData<>();
    public MutableLiveData<List<String>> monthScheduleList = new MutableLiveData<>();
    /**
     * Filled by getNoticeList and holds one page of entries, or null on failure; noticeModel below
     * holds a single entry from getNoticeDetail.
     */
    public MutableLiveData<ArrayList<NoticeModel>> noticeList = new MutableLiveData<>();
    public MutableLiveData<NoticeModel> noticeModel = new MutableLiveData<>();
    public MutableLiveData<ArrayList<VipListModel>> vipList = new MutableLiveData<>();
    public MutableLiveData<RecommendListModel> recommendList = new MutableLiveData<>();
    public MutableLiveData<ArrayList<CountDownDayModel>> countDownDayList = new MutableLiveData<>();
    public MutableLiveData<ArrayList<DeviceModel>> deviceList = new MutableLiveData<>();
    public MutableLiveData<ArrayList<PhotoAlbumModel>> photoAlbumList = new MutableLiveData<>();
    public MutableLiveData<ArrayList<PictureRespVO>> photoList = new MutableLiveData<>();
    public MutableLiveData<MessageListModel> messageList = new MutableLiveData<>();
    public MutableLiveData<List<CountDownTypeModel>> countDownTypeList = new MutableLiveData<>();
    public MutableLiveData<ShareModel> shareModel = new MutableLiveData<>();
    public MutableLiveData<List<InvitationModel>> invitationList = new MutableLiveData<>();
    /**
     * Filled by getVersion with the server's answer for the installed version name, or null when
     * the check fails.
     */
    public MutableLiveData<VersionUpdateEntity> updateModel = new MutableLiveData<>();
    public MutableLiveData<AgreementTxtModel> agreementTxtModel = new MutableLiveData<>();
    public MutableLiveData<List<VipPriceModel>> vipPriceModelList = new MutableLiveData<>();
    public MutableLiveData<List<VipFunctionModel>> vipFunctionModelList = new MutableLiveData<>();
    /**
     * Note fields: noteTypeList is filled by getNoteTypeList, noteList by getNoteList,
     * noteDataModel by getNoteData and noteDetailModel by getNoteDetail, each with null after its
     * request fails.
     */
    public MutableLiveData<NoteTypeListModel> noteTypeList = new MutableLiveData<>();
    public MutableLiveData<NoteListModel> noteList = new MutableLiveData<>();
    public MutableLiveData<NoteDataModel> noteDataModel = new MutableLiveData<>();
    public MutableLiveData<NoteModel> noteDetailModel = new MutableLiveData<>();

    /**
     * 注销推送别名
     *
     * @param userId
     */
    public void deleteAlias(String userId) {
        // Sends userId and a fixed loginDeviceType of android as a JSON body. Both callbacks below
        // are empty, so neither success nor failure reaches the UI and nothing is shown to the
        // user either way.
        params.clear();
        params.put("userId", userId);
        params.put("loginDeviceType", "android");
        OkhttpUtil.okHttpPostJson("https://api.example/api/app-api/frontEnd/calendar/mob-push-alias/deleteMobPushAlias", GsonUtils.toJson(params), headerMap, new CallBackUtil<String>() {

            @Override
            public String onParseResponse(Call call, Response response) {
                return null;
            }

            @Override
            public void onResponse(String response) {

            }

            @Override
            public void onFailure(Call call, Exception e, String msg) {

            }
        });

    }

    /**
     * 删除自定义时间
     *
     * @param id
     */
    public void deleteCountDownDay(String id, int position) {
        // The id goes into the DELETE parameters. The bus key AddCountDownDay is also used by
        // postCountDownDay, so its observers receive either a deleted id or a created entry's
        // JSON, plus null whenever either request fails.
        params.clear();
        params.put("id", id);
        final String interacted = "AddCountDownDay";
        OkhttpUtil.okHttpDelete("https://api.example/api/app-api/frontEnd/calendar/countdown-day/delete", params, headerMap, new CallBackUtil<String>() {
            @Override
            public String onParseResponse(Call call, Response response) {
                return null;
            }

            @Override
            public void onResponse(String response) {
                // Echoes the id sent rather than the server's body, so the observer can locate the
                // matching row in its own list.
                LiveDataBus.get().with(interacted, String.class).postValue(id);
            }

            @Override
            public void onFailure(Call call, Exception e, String msg) {
                ToastUtils.showShort(msg);
                // setValue delivers at once but, as LiveData requires, only when called on the
                // main thread; postValue in the success branch carries no such requirement.
                LiveDataBus.get().with(interacted, String.class).setValue(null);
            }
        });
    }

    /**
     * 删除个人自定义类型
     *
     * @param id
     */
    public void deleteCountDownType(String id, int position) {
        // Same flow as deleteCountDownDay, but on key AddCountDownType, which postCountDownType
        // also uses; observers get a deleted id, a created entry's JSON, or null after a failure
        // of either call.
        params.clear();
        params.put("id", id);
        final String interacted = "AddCountDownType";
        OkhttpUtil.okHttpDelete("https://api.example/api/app-api/frontEnd/calendar/countdown-edition/delete", params, headerMap, new CallBackUtil<String>() {
            @Override
            public String onParseResponse(Call call, Response response) {
                return null;
            }

            @Override
            public void onResponse(String response) {
                LiveDataBus.get().with(interacted, String.class).postValue(id);
            }

            @Override
            public void onFailure(Call call, Exception e, String msg) {
                ToastUtils.showShort(msg);
                LiveDataBus.get().with(interacted, String.class).setValue(null);
            }
        });
    }

    /**
     * 取消配对
     *
     * @param id
     */
    public void deleteDevice(String id, int position) {
        // The device id travels as the last path segment rather than as a parameter; params is
        // cleared so no leftover fields from an earlier request go out with it.
        params.clear();
        final String interacted = "DeleteDevice";
        OkhttpUtil.okHttpDelete("https://api.example/api/app-api/frontEnd/calendar/device/cancel/" + id, params, headerMap, new CallBackUtil<String>() {
            @Override
            public String onParseResponse(Call call, Response response) {
                return null;
            }

            @Override
            public void onResponse(String response) {
                // Publishes the caller's list position, not the id, on DeleteDevice as an Integer,
                // so the screen can remove that row by index; for example position 2 removes the
                // third row. Null is published on failure.
                LiveDataBus.get().with(interacted, Integer.class).postValue(position);
            }

            @Override
            public void onFailure(Call call, Exception e, String msg) {
                ToastUtils.showShort(msg);
                LiveDataBus.get().with(interacted, Integer.class).setValue(null);
            }
        });
    }

    /**
     * 删除备忘录
     *
     * @param id
     */
    public void deleteNote(String id) {
        // Sends the id as a DELETE parameter and reports on AddNote, the key postAddNote also
        // uses; an observer gets the deleted id, a new note's JSON, or null after a failure.
        params.clear();
        params.put("id", id);
        final String interacted = "AddNote";
        OkhttpUtil.okHttpDelete("https://api.example/api/app-api/frontEnd/calendar/note/delete", params, headerMap, new CallBackUtil<String>() {
            @Override
            public String onParseResponse(Call call, Response response) {
                return null;
            }

            @Override
            public void onResponse(String response) {
                LiveDataBus.get().with(interacted, String.class).postValue(id);
            }

            @Override
            public void onFailure(Call call, Exception e, String msg) {
                ToastUtils.showShort(msg);
                LiveDataBus.get().with(interacted, String.class).setValue(null);
            }
        });
    }

    /**
     * 删除备忘录类型
     *
     * @param id
     */
    public void deleteNoteType(String id, int position) {
        // Reports on AddNoteType, which postAddNoteType and putEditNoteType also use. The success
        // value is the deleted id, while those two methods send JSON, so observers of this key see
        // both kinds of string.
        params.clear();
        params.put("id", id);
        final String interacted = "AddNoteType";
        OkhttpUtil.okHttpDelete("https://api.example/api/app-api/frontEnd/calendar/note-category/delete", params, headerMap, new CallBackUtil<String>() {
            @Override
            public String onParseResponse(Call call, Response response) {
                return null;
            }

            @Override
            public void onResponse(String response) {
                LiveDataBus.get().with(interacted, String.class).postValue(id);
            }

            @Override
            public void onFailure(Call call, Exception e, String msg) {
                ToastUtils.showShort(msg);
                LiveDataBus.get().with(interacted, String.class).setValue(null);
            }
        });
    }

    /**
     * 删除通知
     *
     * @param id
     */
    public void deleteNotice(String id) {
        // Builds a local map that shadows the inherited params, because the body needs a list
        // value; the shared field is neither cleared nor changed here. One id becomes a
        // one-element list, so id 5 serializes as {"idList":["5"]}.
        HashMap<String, Object> params = new HashMap<>();
        ArrayList<String> objects = new ArrayList<>();
        objects.add(id);
        params.put("idList", objects);
        final String interacted = "delete_notice";
        OkhttpUtil.okHttpPostJson("https://api.example/api/app/message/announcement/manager/api/v3.4.1/delete/message", GsonUtils.toJson(params), headerMap, new CallBackUtil<String>() {

            @Override
            public String onParseResponse(Call call, Response response) {
                return null;
            }

            @Override
            public void onResponse(String response) {
                // On delete_notice, success echoes the removed id and failure gives null after a
                // toast.
                LiveDataBus.get().with(interacted, String.class).postValue(id);
            }

            @Override
            public void onFailure(Call call, Exception e, String msg) {
                ToastUtils.showShort(msg);
                LiveDataBus.get().with(interacted, String.class).setValue(null);
            }
        });
    }

    /**
     * 删除照片
     *
     * @param id 照片id
     */
    public void deletePhoto(String id, int position) {
        // A single id is sent under the plural key ids. On success the DeletePhoto channel
        // receives the caller's list position as an Integer, so the photo grid can drop that
        // index; it receives null on failure.
        params.clear();
        params.put("ids", id);
        final String interacted = "DeletePhoto";
        OkhttpUtil.okHttpDelete("https://api.example/api/app-api/frontEnd/calendar/picture-file/delete-list", params, headerMap, new CallBackUtil<String>() {
            @Override
            public String onParseResponse(Call call, Response response) {
                return null;
            }

            @Override
            public void onResponse(String response) {
                LiveDataBus.get().with(interacted, Integer.class).postValue(position);
            }

            @Override
            public void onFailure(Call call, Exception e, String msg) {
                ToastUtils.showShort(msg);
                LiveDataBus.get().with(interacted, Integer.class).setValue(null);
            }
        });
    }

    /**
     * 删除相册
     *
     * @param id 相册id
     */
    public void deletePhotoAlbum(String id) {
        // Deletes one album by id and echoes that id on DeletePhotoAlbum, or null with a toast on
        // failure.
        params.clear();
        params.put("id", id);
        final String interacted = "DeletePhotoAlbum";
        OkhttpUtil.okHttpDelete("https://api.example/api/app-api/frontEnd/calendar/photo-folder/delete", params, headerMap, new CallBackUtil<String>() {
            @Override
            public String onParseResponse(Call call, Response response) {
                return null;
            }

            @Override
            public void onResponse(String response) {
                LiveDataBus.get().with(interacted, String.class).postValue(id);
            }

            @Override
            public void onFailure(Call call, Exception e, String msg) {
                ToastUtils.showShort(msg);
                LiveDataBus.get().with(interacted, String.class).setValue(null);
            }
        });
    }

    /**
     * 删除任务
     *
     * @param id
     */
    public void deleteTrip(String id) {
        // DeleteTrip is also the key of postFinishTrip and postUnFinishTrip. All three echo the
        // trip id on success, so one observer can reload the trip list after a delete, a finish or
        // an unfinish alike.
        params.clear();
        params.put("id", id);
        final String interacted = "DeleteTrip";
        OkhttpUtil.okHttpDelete("https://api.example/api/app-api/frontEnd/calendar/events/delete", params, headerMap, new CallBackUtil<String>() {
            @Override
            public String onParseResponse(Call call, Response response) {
                return null;
            }

            @Override
            public void onResponse(String response) {
                LiveDataBus.get().with(interacted, String.class).postValue(id);
            }

            @Override
            public void onFailure(Call call, Exception e, String msg) {
                ToastUtils.showShort(msg);
                LiveDataBus.get().with(interacted, String.class).setValue(null);
            }
        });
    }

    /**
     * 注销账号
     */
    public void deleteWriteOff() {
        // No parameters are sent; the account is chosen by the authorization carried in headerMap.
        params.clear();
        final String interacted = "WriteOff";
        OkhttpUtil.okHttpDelete("https://api.example/api/app-api/member/user/destroy", params, headerMap, new CallBackUtil<String>() {

            @Override
            public String onParseResponse(Call call, Response response) {
                return null;
            }

            @Override
            public void onResponse(String response) {
                // Forwards the server's response string on WriteOff. On failure, null is published
                // before the toast, the reverse of the order used by most other methods.
                LiveDataBus.get().with(interacted, String.class).postValue(response);
            }

            @Override
            public void onFailure(Call call, Exception e, String msg) {
                LiveDataBus.get().with(interacted, String.class).setValue(null);
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * 下载图片
     *
     * @param id 图片id
     */
    public void downloadFile(String id, ImageView img, boolean isOperate) {
        // Posts the id as JSON without headerMap, the only request built here that way, and
        // expects the callback to produce a Bitmap.
        params.clear();
        params.put("id", id);
        OkhttpUtil.okHttpPostJson("https://api.example/api/sys/file/manager/api/v3.4.1/download", GsonUtils.toJson(params), new CallBackUtil<Bitmap>() {

            @Override
            public Bitmap onParseResponse(Call call, Response response) {
                return null;
            }

            @Override
            public void onResponse(Bitmap response) {
                // Glide center-crops the downloaded bitmap and shows ic_add_photo both while
                // loading and if loading fails. The custom BitmapImageViewTarget swaps the plain
                // bitmap for a rounded drawable before it is displayed.
                Glide.with(MyApplication.getContext()).asBitmap().centerCrop().load(response).placeholder(R.drawable.ic_add_photo).error(R.drawable.ic_add_photo).apply(RequestOptions.centerCropTransform()).into(new BitmapImageViewTarget(img) {
                    @Override
                    public void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(MyApplication.getContext().getResources(), resource);
                        // The radius is converted from 4 dp to pixels for the current screen
                        // density; at a density of 3 it becomes 12 px.
                        circularBitmapDrawable.setCornerRadius(ConvertUtils.dp2px(4));
                        img.setImageDrawable(circularBitmapDrawable);
                    }
                });
                // The listener is attached only after a successful download and only when
                // isOperate is true, so a failed download leaves the image without a click action.
                if (isOperate) {
                    // 点击查看大图
                    img.setOnClickListener(v -> {
                        // Opens the full-screen viewer with a one-element list holding this id and
                        // starting index 0.
                        ArrayList<String> list = new ArrayList<>();
                        list.add(id);
                        new ViewPagerPhotoViewActivity().startThisActivity(list, 0, img.getContext());
                    });
                }

            }

            @Override
            public void onFailure(Call call, Exception e, String msg) {

            }
        });
    }

    /**
     * 获取用户协议隐私协议
     */
    public void getAgreementTxt(int type) {
        // The int type is turned into a string for contentType, so type 1 is sent as "1". The
        // result goes to agreementTxtModel, or null after a toast on failure.
        params.clear();
        params.put("contentType", type + "");
        OkhttpUtil.okHttpGet("https://api.example/api/app-api/frontEnd/api/agreement-content/queryAgreementContent", params, headerMap, new CallBackUtil<AgreementTxtModel>() {

            @Override
            public AgreementTxtModel onParseResponse(Call call, Response response) {
                return null;
            }

            @Override
            public void onResponse(AgreementTxtModel response) {
                agreementTxtModel.postValue(response);
            }

            @Override
            public void onFailure(Call call, Exception e, String msg) {
                ToastUtils.showShort(msg);
                agreementTxtModel.postValue(null);
            }
        });
    }

    /**
     * 通知全部已读
     */
    public void getAllRead() {
        // The body is the empty map serialized as {}. Success publishes the constant 1 on AllRead;
        // failure publishes null without a toast, so the user sees nothing.
        params.clear();
        final String interacted = "AllRead";
        OkhttpUtil.okHttpPostJson("https://api.example/api/app/message/announcement/manager/api/v3.4.1/current/message/click/read", GsonUtils.toJson(params), headerMap, new CallBackUtil<String>() {

            @Override
            public String onParseResponse(Call call, Response response) {
                return null;
            }

            @Override
            public void onResponse(String response) {
                LiveDataBus.get().with(interacted, Integer.class).postValue(1);
            }

            @Override
            public void onFailure(Call call, Exception e, String msg) {
                LiveDataBus.get().with(interacted, Integer.class).postValue(null);
            }
        });
    }

    /**
     * 获取全部地区
     */
    public void getAllRegions() {
        // Loads the whole region tree in one request with no parameters; failure posts null
        // without a toast.
        params.clear();
        OkhttpUtil.okHttpGet("https://api.example/api/app-api/system/area/tree", params, headerMap, new CallBackUtil<ArrayList<AllRegionsModel>>() {

            @Override
            public ArrayList<AllRegionsModel> onParseResponse(Call call, Response response) {
                return null;
            }

            @Override
            public void onResponse(ArrayList<AllRegionsModel> response) {
                allRegions.postValue(response);
            }

            @Override
            public void onFailure(Call call, Exception e, String msg) {
                allRegions.postValue(null);
            }
        });
    }

    /**
     * 获取个人自定义时间列表
     */
    public void getCountDownDayList() {
        // The user id is read from UserHelper at call time, so calling this before a login has
        // stored an id sends whatever UserHelper returns then.
        params.clear();
        params.put("userId", UserHelper.getUserId());
        OkhttpUtil.okHttpGet("https://api.example/api/app-api/frontEnd/calendar/countdown-day/queryMyList", params, headerMap, new CallBackUtil<ArrayList<CountDownDayModel>>() {
            @Override
            public ArrayList<CountDownDayModel> onParseResponse(Call call, Response response) {
                return null;
            }

            @Override
            public void onResponse(ArrayList<CountDownDayModel> response) {
                countDownDayList.postValue(response);
            }

            @Override
            public void onFailure(Call call, Exception e, String msg) {
                ToastUtils.showShort(msg);
                countDownDayList.postValue(null);
            }
        });
    }

    /**
     * 获取个人自定义类型列表
     */
    public void getCountDownTypeList() {
        // Same as getCountDownDayList but for the user's custom types; the result or null goes to
        // countDownTypeList.
        params.clear();
        params.put("userId", UserHelper.getUserId());
        OkhttpUtil.okHttpGet("https://api.example/api/app-api/frontEnd/calendar/countdown-edition/queryMyList", params, headerMap, new CallBackUtil<List<CountDownTypeModel>>() {
            @Override
            public List<CountDownTypeModel> onParseResponse(Call call, Response response) {
                return null;
            }

            @Override
            public void onResponse(List<CountDownTypeModel> response) {
                countDownTypeList.postValue(response);
            }

            @Override
            public void onFailure(Call call, Exception e, String msg) {
                ToastUtils.showShort(msg);
                countDownTypeList.postValue(null);
            }
        });
    }

    /**
     * 获取用户个人信息
     */
    public void getInformation() {
        // Uses the GET-with-JSON variant with an empty string body. params is cleared but not
        // passed, so this request sends no parameters.
        params.clear();
        OkhttpUtil.okHttpGetJson("https://api.example/api/app-api/member/user/get", "", headerMap, new CallBackUtil<UserModel>() {

            @Override
            public UserModel onParseResponse(Call call, Response response) {
                return null;
            }

            @Override
            public void onResponse(UserModel response) {
                // UserHelper is updated before posting, so an observer that reads UserHelper when
                // the value arrives sees the same user that was posted.
                UserHelper.setUserInfo(response);
                userModel.postValue(response);
                // Registers the user's id as the push alias; this reads response, so it runs on
                // every successful profile load and keeps the alias in step with the current
                // account.
                MobPush.setAlias(response.getId());
            }

            @Override
            public void onFailure(Call call, Exception e, String msg) {
                ToastUtils.showShort(msg);
                userModel.postValue(null);
            }
        });
    }

    /**
     * 获取邀請信息
     */
    public void getInvitationList() {
        // Loads the list of invitation records for the current session; the result goes to
        // invitationList, or null after a toast.
        params.clear();
        OkhttpUtil.okHttpGet("https://api.example/api/app-api/frontEnd/calendar/share-info/list", params, headerMap, new CallBackUtil<List<InvitationModel>>() {

            @Override
            public List<InvitationModel> onParseResponse(Call call, Response response) {
                return null;
            }

            @Override
            public void onResponse(List<InvitationModel> response) {
                invitationList.postValue(response);
            }

            @Override
            public void onFailure(Call call, Exception e, String msg) {
                ToastUtils.showShort(msg);
                invitationList.postValue(null);
            }
        });
    }

    /**
     * 获取通知消息
     *
     * @param type 类型
     */
    public void getMessageList(int type, int pageNo) {
        // Page size is fixed at 20 and numbers are sent as strings; type 2 with pageNo 3 becomes
        // type "2", pageNo "3" and pageSize "20". Failure posts null to messageList without a
        // toast.
        params.clear();
        params.put("type", type + "");
        params.put("pageNo", pageNo + "");
        params.put("pageSize", "20");
        OkhttpUtil.okHttpGet("https://api.example/api/app-api/frontEnd/notice/page", params, headerMap, new CallBackUtil<MessageListModel>() {
            @Override
            public MessageListModel onParseResponse(Call call, Response response) {
                return null;
            }

            @Override
            public void onResponse(MessageListModel response) {
                messageList.postValue(response);
            }

            @Override
            public void onFailure(Call call, Exception e, String msg) {
                messageList.postValue(null);
            }
        });
    }

    /**
     * 获取月计划
     *
     * @param time 月份
     */
    public void getMonthSchedule(String time) {
        // The month string is passed as given, with no formatting here. The reply is a list of
        // strings placed in monthScheduleList, or null after a toast.
        params.clear();
        params.put("month", time);
        OkhttpUtil.okHttpGet("https://api.example/api/app-api/frontEnd/calendar/events/monthEvents", params, headerMap, new CallBackUtil<List<String>>() {

            @Override
            public List<String> onParseResponse(Call call, Response response) {
                return null;
            }

            @Override
            public void onResponse(List<String> response) {
                monthScheduleList.postValue(response);
            }

            @Override
            public void onFailure(Call call, Exception e, String msg) {
                ToastUtils.showShort(msg);
                monthScheduleList.postValue(null);
            }
        });
    }

    /**
     * 获取我的设备
     */
    public void getMyDeviceList() {
        // Fetches the devices paired to the user id held in UserHelper; the result goes to
        // deviceList, or null after a toast.
        params.clear();
        params.put("userId", UserHelper.getUserId());
        OkhttpUtil.okHttpGet("https://api.example/api/app-api/frontEnd/calendar/device/getMyDeviceList", params, headerMap, new CallBackUtil<ArrayList<DeviceModel>>() {
            @Override
            public ArrayList<DeviceModel> onParseResponse(Call call, Response response) {
                return null;
            }

            @Override
            public void onResponse(ArrayList<DeviceModel> response) {
                deviceList.postValue(response);
            }

            @Override
            public void onFailure(Call call, Exception e, String msg) {
                ToastUtils.showShort(msg);
                deviceList.postValue(null);
            }
        });
    }

    /**
     * 获取备忘录统计
     */
    public void getNoteData() {
        // No parameters are sent; the statistics object or null goes to noteDataModel.
        params.clear();
        OkhttpUtil.okHttpGet("https://api.example/api/app-api/frontEnd/calendar/note/stat", params, headerMap, new CallBackUtil<NoteDataModel>() {

            @Override
            public NoteDataModel onParseResponse(Call call, Response response) {
                return null;
            }

            @Override
            public void onResponse(NoteDataModel response) {
                noteDataModel.postValue(response);
            }

            @Override
            public void onFailure(Call call, Exception e, String msg) {
                ToastUtils.showShort(msg);
                noteDataModel.postValue(null);
            }
        });
    }

    /**
     * 获取备忘录详情
     *
     * @param id
     */
    public void getNoteDetail(String id) {
        // Looks up one note by id and posts it to noteDetailModel, or null after a toast.
        params.clear();
        params.put("id", id);
        OkhttpUtil.okHttpGet("https://api.example/api/app-api/frontEnd/calendar/note/get", params, headerMap, new CallBackUtil<NoteModel>() {

            @Override
            public NoteModel onParseResponse(Call call, Response response) {
                return null;
            }

            @Override
            public void onResponse(NoteModel response) {
                noteDetailModel.postValue(response);
            }

            @Override
            public void onFailure(Call call, Exception e, String msg) {
                ToastUtils.showShort(msg);
                noteDetailModel.postValue(null);
            }
        });
    }

    /**
     * 获取备忘录列表
     *
     * @param pageNo     页码
     * @param type       类型id
     * @param title      标题
     * @param createTime 创建时间
     */
    public void getNoteList(int pageNo, String type, String title, String createTime) {
        // The four filters go in as given, with the category filter under the key categoryIds, and
        // page size fixed at 20. A null argument is stored as a null map value; what OkhttpUtil
        // does with it decides whether that filter is sent.
        params.clear();
        params.put("pageNo", pageNo + "");
        params.put("pageSize", "20");
        params.put("categoryIds", type);
        params.put("title", title);
        params.put("createTime", createTime);
        OkhttpUtil.okHttpGet("https://api.example/api/app-api/frontEnd/calendar/note/page", params, headerMap, new CallBackUtil<NoteListModel>() {
            @Override
            public NoteListModel onParseResponse(Call call, Response response) {
                return null;
            }

            @Override
            public void onResponse(NoteListModel response) {
                noteList.postValue(response);
            }

            @Override
            public void onFailure(Call call, Exception e, String msg) {
                ToastUtils.showShort(msg);
                noteList.postValue(null);
            }
        });
    }

    /**
     * 获取备忘录类型
     */
    public void getNoteTypeList(int pageNo) {
        // Pages through note categories 20 at a time; pageNo 1 asks for the first 20.
        params.clear();
        params.put("pageNo", pageNo + "");
        params.put("pageSize", "20");
        OkhttpUtil.okHttpGet("https://api.example/api/app-api/frontEnd/calendar/note-category/page", params, headerMap, new CallBackUtil<NoteTypeListModel>() {

            @Override
            public NoteTypeListModel onParseResponse(Call call, Response response) {
                return null;
            }

            @Override
            public void onResponse(NoteTypeListModel response) {
                noteTypeList.postValue(response);
            }

            @Override
            public void onFailure(Call call, Exception e, String msg) {
                ToastUtils.showShort(msg);
                noteTypeList.postValue(null);
            }
        });
    }

    /**
     * 获取通知详情
     *
     * @param id 通知id
     */
    public void getNoticeDetail(String id) {
        // Unlike the other detail lookups this one is a JSON POST, with the id in the body.
        params.clear();
        params.put("id", id);
        OkhttpUtil.okHttpPostJson("https://api.example/api/app/message/announcement/manager/api/v3.4.1/current/message/detail", GsonUtils.toJson(params), headerMap, new CallBackUtil<NoticeModel>() {

            @Override
            public NoticeModel onParseResponse(Call call, Response response) {
                return null;
            }

            @Override
            public void onResponse(NoticeModel response) {
                noticeModel.postValue(response);
            }

            @Override
            public void onFailure(Call call, Exception e, String msg) {
                ToastUtils.showShort(msg);
                noticeModel.postValue(null);
            }
        });
    }

    /**
     * 获取通知列表
     *
     * @param pageNo 页码
     */
    public void getNoticeList(int pageNo) {
        // Only pageNo is sent, with no pageSize, so the page length is whatever the server uses by
        // default.
        params.clear();
        params.put("pageNo", pageNo + "");
        OkhttpUtil.okHttpGet("https://api.example/api/app-api/frontEnd/api/help-question/queryHelpQuestionList", params, headerMap, new CallBackUtil<ArrayList<NoticeModel>>() {
            @Override
            public ArrayList<NoticeModel> onParseResponse(Call call, Response response) {
                return null;
            }

            @Override
            public void onResponse(ArrayList<NoticeModel> response) {
                noticeList.postValue(response);
            }

            @Override
            public void onFailure(Call call, Exception e, String msg) {
                ToastUtils.showShort(msg);
                noticeList.postValue(null);
            }
        });
    }

    /**
     * 登出
     */
    public void getOut(String token) {
        // The request is skipped only when token equals the empty string. A null token still
        // passes this check, because "".equals(null) is false. The token itself is not put into
        // the body.
        if (!"".equals(token)) {
            params.clear();
            // Sends {} as the body, and both callbacks are empty, so the result of the logout
            // request is not reported anywhere.
            OkhttpUtil.okHttpPostJson("https://api.example/api/sys/logon/manager/api/v3.4.1/logout", GsonUtils.toJson(params), headerMap, new CallBackUtil<String>() {

                @Override
                public String onParseResponse(Call call, Response response) {
                    return null;
                }

                @Override
                public void onResponse(String response) {

                }

                @Override
                public void onFailure(Call call, Exception e, String msg) {

                }
            });
        }
    }

    /**
     * 获取相册列表
     */
    public void getPhotoAlbum(String deviceId) {
        // Sends the current user id and the given device id; albums or null go to photoAlbumList.
        params.clear();
        params.put("userId", UserHelper.getUserId());
        params.put("deviceId", deviceId);
        OkhttpUtil.okHttpGet("https://api.example/api/app-api/frontEnd/calendar/photo-folder/myList", params, headerMap, new CallBackUtil<ArrayList<PhotoAlbumModel>>() {
            @Override
            public ArrayList<PhotoAlbumModel> onParseResponse(Call call, Response response) {
                return null;
            }

            @Override
            public void onResponse(ArrayList<PhotoAlbumModel> response) {
                photoAlbumList.postValue(response);
            }

            @Override
            public void onFailure(Call call, Exception e, String msg) {
                ToastUtils.showShort(msg);
                photoAlbumList.postValue(null);
            }
        });
    }

    /**
     * 获取相册详情列表
     *
     * @param deviceId
     * @param folderId
     */
    public void getPhotoList(String deviceId, String folderId) {
        // Narrows the query to one device and one folder for the current user; pictures or null go
        // to photoList.
        params.clear();
        params.put("userId", UserHelper.getUserId());
        params.put("deviceId", deviceId);
        params.put("folderId", folderId);
        OkhttpUtil.okHttpGet("https://api.example/api/app-api/frontEnd/calendar/picture-file/getPictureList", params, headerMap, new CallBackUtil<ArrayList<PictureRespVO>>() {
            @Override
            public ArrayList<PictureRespVO> onParseResponse(Call call, Response response) {
                return null;
            }

            @Override
            public void onResponse(ArrayList<PictureRespVO> response) {
                photoList.postValue(response);
            }

            @Override
            public void onFailure(Call call, Exception e, String msg) {
                ToastUtils.showShort(msg);
                photoList.postValue(null);
            }
        });
    }

    /**
     * 获取推荐列表
     *
     * @param pageNo 页码
     */
    public void getRecommendList(int pageNo) {
        // Pages the recommendation list 20 items at a time; the page or null goes to
        // recommendList.
        params.clear();
        params.put("pageNo", pageNo + "");
        params.put("pageSize", "20");
        OkhttpUtil.okHttpGet("https://api.example/api/app-api/frontEnd/calendar/recommend/page", params, headerMap, new CallBackUtil<RecommendListModel>() {

            @Override
            public RecommendListModel onParseResponse(Call call, Response response) {
                return null;
            }

            @Override
            public void onResponse(RecommendListModel response) {
                recommendList.postValue(response);
            }

            @Override
            public void onFailure(Call call, Exception e, String msg) {
                ToastUtils.showShort(msg);
                recommendList.postValue(null);
            }
        });
    }

    /**
     * 获取行程列表
     *
     * @param pageNo 页码
     * @param date   日期
     */
    public void getTripList(int pageNo, String date) {
        // The inherited params is cleared, but the request below is built from a local map of the
        // same name, because that map must hold a String array as well as strings.
        params.clear();
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNo + "");
        params.put("pageSize", "20");
        // Covers one whole day from the same date prefix; a date D gives startTime "D 00:00" and
        // endTime "D 23:59".
        params.put("startTime", date + " 00:00");
        params.put("endTime", date + " 23:59");
        // Wraps the current user id in a one-element array so the JSON carries userIds as a list,
        // for example ["42"].
        String[] userIds = {UserHelper.getUserId()};
        params.put("userIds", userIds);
        OkhttpUtil.okHttpPostJson("https://api.example/api/app-api/frontEnd/calendar/events/appList", GsonUtils.toJson(params), headerMap, new CallBackUtil<List<TripModel>>() {

            @Override
            public List<TripModel> onParseResponse(Call call, Response response) {
                return null;
            }

            @Override
            public void onResponse(List<TripModel> response) {
                tripList.postValue(response);
            }

            @Override
            public void onFailure(Call call, Exception e, String msg) {
                ToastUtils.showShort(msg);
                tripList.postValue(null);
            }
        });
    }

    /**
     * 获取未读消息数量
     */
    public void getUnreadMessage() {
        // Posts {} and publishes the server's count as an Integer on UnreadMessage. On failure
        // null is published without a toast, so observers must treat null as unknown rather than
        // zero.
        params.clear();
        final String interacted = "UnreadMessage";
        OkhttpUtil.okHttpPostJson("https://api.example/api/app/message/announcement/manager/api/v3.4.1/current/message/unread/count", GsonUtils.toJson(params), headerMap, new CallBackUtil<Integer>() {

            @Override
            public Integer onParseResponse(Call call, Response response) {
                return null;
            }

            @Override
            public void onResponse(Integer response) {
                LiveDataBus.get().with(interacted, Integer.class).postValue(response);
            }

            @Override
            public void onFailure(Call call, Exception e, String msg) {
                LiveDataBus.get().with(interacted, Integer.class).postValue(null);
            }
        });
    }

    /**
     * 获取版本更新
     */
    public void getVersion() {
        // The installed version name is concatenated with an empty string, so a null name would be
        // sent as the text "null" rather than dropped.
        params.clear();
        params.put("platform", "android");
        params.put("versions", AppUtils.getAppVersionName() + "");
        OkhttpUtil.okHttpGet("https://api.example/api/app-api/frontEnd/api/version/getAppVersionByplatform", params, headerMap, new CallBackUtil<VersionUpdateEntity>() {

            @Override
            public VersionUpdateEntity onParseResponse(Call call, Response response) {
                return null;
            }

            @Override
            public void onResponse(VersionUpdateEntity response) {
                updateModel.postValue(response);
            }

            @Override
            public void onFailure(Call call, Exception e, String msg) {
                ToastUtils.showShort(msg);
                updateModel.postValue(null);
            }
        });
    }

    /**
     * 获取VIP功能说明
     */
    public void getVipFunction() {
        // Asks for the common tags of type member; the list or null goes to vipFunctionModelList.
        params.clear();
        params.put("type", "member");
        OkhttpUtil.okHttpGet("https://api.example/api/app-api/frontEnd/calendar/tags/getCommon", params, headerMap, new CallBackUtil<List<VipFunctionModel>>() {
            @Override
            public List<VipFunctionModel> onParseResponse(Call call, Response response) {
                return null;
            }

            @Override
            public void onResponse(List<VipFunctionModel> response) {
                vipFunctionModelList.postValue(response);
            }

            @Override
            public void onFailure(Call call, Exception e, String msg) {
                ToastUtils.showShort(msg);
                vipFunctionModelList.postValue(null);
            }
        });
    }

    /**
     * 获取VIP购买列表
     *
     * @param pageNo 页码
     */
    public void getVipList(int pageNo) {
        // Sends no parameters, so every call returns the same record list; failure posts null
        // without a toast.
        params.clear();
        OkhttpUtil.okHttpGet("https://api.example/api/app-api/frontEnd/calendar/level/record/list", params, headerMap, new CallBackUtil<ArrayList<VipListModel>>() {
            @Override
            public ArrayList<VipListModel> onParseResponse(Call call, Response response) {
                return null;
            }

            @Override
            public void onResponse(ArrayList<VipListModel> response) {
                vipList.postValue(response);
            }

            @Override
            public void onFailure(Call call, Exception e, String msg) {
                vipList.postValue(null);
            }
        });
    }

    /**
     * 获取购买价格
     */
    public void getVipPrice() {
        // Fetches the purchasable products without parameters; the list or null after a toast goes
        // to vipPriceModelList.
        params.clear();
        OkhttpUtil.okHttpGet("https://api.example/api/app-api/frontEnd/calendar/product/list", params, headerMap, new CallBackUtil<List<VipPriceModel>>() {
            @Override
            public List<VipPriceModel> onParseResponse(Call call, Response response) {
                return null;
            }

            @Override
            public void onResponse(List<VipPriceModel> response) {
                vipPriceModelList.postValue(response);
            }

            @Override
            public void onFailure(Call call, Exception e, String msg) {
                ToastUtils.showShort(msg);
                vipPriceModelList.postValue(null);
            }
        });
    }

    /**
     * 添加闹钟
     *
     * @param json json
     */
    public void postAddClock(String json) {
        // The caller's JSON is the body as is; params is neither touched nor sent. The key AddTrip
        // is shared with postAddTrip, so its observers receive the JSON of a new alarm or a new
        // trip alike.
        final String interacted = "AddTrip";
        OkhttpUtil.okHttpPostJson("https://api.example/api/app-api/frontEnd/calendar/alarm/create", json, headerMap, new CallBackUtil<String>() {

            @Override
            public String onParseResponse(Call call, Response response) {
                return null;
            }

            @Override
            public void onResponse(String response) {
                LiveDataBus.get().with(interacted, String.class).postValue(json);
            }

            @Override
            public void onFailure(Call call, Exception e, String msg) {
                ToastUtils.showShort(msg);
                LiveDataBus.get().with(interacted, String.class).setValue(null);
            }
        });
    }

    /**
     * 配对设备
     *
     * @param deviceCode 配对码
     */
    public void postAddDevice(String deviceCode) {
        // Sends the pairing code as a form field, matchCode, not as JSON, and forwards the
        // server's response string on AddDevice.
        params.clear();
        params.put("matchCode", deviceCode);
        final String interacted = "AddDevice";
        OkhttpUtil.okHttpPost("https://api.example/api/app-api/frontEnd/calendar/device/addDeviceByMatchCode", params, headerMap, new CallBackUtil<String>() {
            @Override
            public String onParseResponse(Call call, Response response) {
                return null;
            }

            @Override
            public void onResponse(String response) {
                LiveDataBus.get().with(interacted, String.class).postValue(response);
            }

            @Override
            public void onFailure(Call call, Exception e, String msg) {
                ToastUtils.showShort(msg);
                LiveDataBus.get().with(interacted, String.class).setValue(null);
            }
        });
    }

    /**
     * 添加备忘录
     *
     * @param json JSON
     */
    public void postAddNote(String json) {
        // params is cleared though the body is the caller's JSON. On AddNote, success echoes that
        // JSON, which deleteNote's ids share with it.
        params.clear();
        final String interacted = "AddNote";
        OkhttpUtil.okHttpPostJson("https://api.example/api/app-api/frontEnd/calendar/note/create", json, headerMap, new CallBackUtil<String>() {
            @Override
            public String onParseResponse(Call call, Response response) {
                return null;
            }

            @Override
            public void onResponse(String response) {
                LiveDataBus.get().with(interacted, String.class).postValue(json);
            }

            @Override
            public void onFailure(Call call, Exception e, String msg) {
                ToastUtils.showShort(msg);
                LiveDataBus.get().with(interacted, String.class).setValue(null);
            }
        });
    }

    /**
     * 添加备忘录类型
     *
     * @param json JSON
     */
    public void postAddNoteType(String json) {
        // Creates a category from the caller's JSON and echoes it on AddNoteType, the key also fed
        // by deleteNoteType and putEditNoteType.
        params.clear();
        final String interacted = "AddNoteType";
        OkhttpUtil.okHttpPostJson("https://api.example/api/app-api/frontEnd/calendar/note-category/create", json, headerMap, new CallBackUtil<String>() {
            @Override
            public String onParseResponse(Call call, Response response) {
                return null;
            }

            @Override
            public void onResponse(String response) {
                LiveDataBus.get().with(interacted, String.class).postValue(json);
            }

            @Override
            public void onFailure(Call call, Exception e, String msg) {
                ToastUtils.showShort(msg);
                LiveDataBus.get().with(interacted, String.class).setValue(null);
            }
        });
    }

    /**
     * 添加相册
     *
     * @param deviceId  设备ID
     * @param AlbumName 相册名称
     */
    public void postAddPhotoAlbum(String deviceId, String AlbumName) {
        // Builds the JSON from the current user id, the device id and the album name under title.
        // The server's response string, not the name, is published on AddPhotoAlbum.
        params.clear();
        params.put("userId", UserHelper.getUserId());
        params.put("deviceId", deviceId);
        params.put("title", AlbumName);
        final String interacted = "AddPhotoAlbum";
        OkhttpUtil.okHttpPostJson("https://api.example/api/app-api/frontEnd/calendar/photo-folder/create", GsonUtils.toJson(params), headerMap, new CallBackUtil<String>() {

            @Override
            public String onParseResponse(Call call, Response response) {
                return null;
            }

            @Override
            public void onResponse(String response) {
                LiveDataBus.get().with(interacted, String.class).postValue(response);
            }

            @Override
            public void onFailure(Call call, Exception e, String msg) {
                ToastUtils.showShort(msg);
                LiveDataBus.get().with(interacted, String.class).setValue(null);
            }
        });
    }

    /**
     * 添加行程
     *
     * @param json JSON
     */
    public void postAddTrip(String json) {
        // Sends the caller's JSON without touching params and echoes it on AddTrip, as
        // postAddClock does.
        final String interacted = "AddTrip";
        OkhttpUtil.okHttpPostJson("https://api.example/api/app-api/frontEnd/calendar/events/create", json, headerMap, new CallBackUtil<String>() {

            @Override
            public String onParseResponse(Call call, Response response) {
                return null;
            }

            @Override
            public void onResponse(String response) {
                LiveDataBus.get().with(interacted, String.class).postValue(json);
            }

            @Override
            public void onFailure(Call call, Exception e, String msg) {
                ToastUtils.showShort(msg);
                LiveDataBus.get().with(interacted, String.class).setValue(null);
            }
        });
    }

    /**
     * 添加推送别名
     *
     * @param registrationID 别名
     */
    public void postAlias(String registrationID) {
        // The registration id is sent under the key userId, with loginDeviceType fixed to android;
        // the empty callbacks report nothing.
        params.clear();
        params.put("userId", registrationID);
        params.put("loginDeviceType", "android");
        OkhttpUtil.okHttpPostJson("https://api.example/api/app-api/frontEnd/calendar/mob-push-alias/create", GsonUtils.toJson(params), headerMap, new CallBackUtil<String>() {

            @Override
            public String onParseResponse(Call call, Response response) {
                return null;
            }

            @Override
            public void onResponse(String response) {

            }

            @Override
            public void onFailure(Call call, Exception e, String msg) {

            }
        });
    }

    /**
     * 添加个人自定义时间
     *
     * @param json JSON
     */
    public void postCountDownDay(String json) {
        // Echoes the JSON on AddCountDownDay, the key deleteCountDownDay also uses for removed
        // ids.
        params.clear();
        final String interacted = "AddCountDownDay";
        OkhttpUtil.okHttpPostJson("https://api.example/api/app-api/frontEnd/calendar/countdown-day/create", json, headerMap, new CallBackUtil<String>() {

            @Override
            public String onParseResponse(Call call, Response response) {
                return null;
            }

            @Override
            public void onResponse(String response) {
                LiveDataBus.get().with(interacted, String.class).postValue(json);
            }

            @Override
            public void onFailure(Call call, Exception e, String msg) {
                ToastUtils.showShort(msg);
                LiveDataBus.get().with(interacted, String.class).setValue(null);
            }
        });
    }

    /**
     * 添加个人自定义类型
     *
     * @param json JSON
     */
    public void postCountDownType(String json) {
        // Echoes the JSON on AddCountDownType, the key deleteCountDownType also uses.
        params.clear();
        final String interacted = "AddCountDownType";
        OkhttpUtil.okHttpPostJson("https://api.example/api/app-api/frontEnd/calendar/countdown-edition/create", json, headerMap, new CallBackUtil<String>() {
            @Override
            public String onParseResponse(Call call, Response response) {
                return null;
            }

            @Override
            public void onResponse(String response) {
                LiveDataBus.get().with(interacted, String.class).postValue(json);
            }

            @Override
            public void onFailure(Call call, Exception e, String msg) {
                ToastUtils.showShort(msg);
                LiveDataBus.get().with(interacted, String.class).setValue(null);
            }
        });
    }

    /**
     * 获取邮箱验证码
     *
     * @param type  验证码类型 0：登录 1：注册 2：忘记密码
     * @param Email 邮箱
     */
    public void postEmailCode(int type, String Email) {
        // The inherited params is cleared, but the request is built from a local map, because
        // toMails must hold an array.
        params.clear();
        HashMap<String, Object> params = new HashMap<>();
        // Picks the mail template from type: 0 gives app_login, 1 app_register and 2
        // app_forget_password. Any other value adds no templateCode, and the request is still sent
        // without it.
        switch (type) {
            case 0:
                params.put("templateCode", "app_login");
                break;
            case 1:
                params.put("templateCode", "app_register");
                break;
            case 2:
                params.put("templateCode", "app_forget_password");
                break;
        }
        // The single address becomes a one-element array, so toMails is serialized as a JSON list.
        String[] emailList = {Email};
        params.put("toMails", emailList);
        // GetCode is also the key of postPairCode and postPhoneCode, so an observer there receives
        // the response of whichever code request finished last.
        final String interacted = "GetCode";
        OkhttpUtil.okHttpPostJson("https://api.example/api/app-api/member/auth/send-email-code", GsonUtils.toJson(params), headerMap, new CallBackUtil<String>() {

            @Override
            public String onParseResponse(Call call, Response response) {
                return null;
            }

            @Override
            public void onResponse(String response) {
                LiveDataBus.get().with(interacted, String.class).postValue(response);
            }

            @Override
            public void onFailure(Call call, Exception e, String msg) {
                ToastUtils.showShort(msg);
                LiveDataBus.get().with(interacted, String.class).setValue(null);
            }
        });
    }

    /**
     * 邮箱注册
     *
     * @param email    邮箱
     * @param code     验证码
     * @param password 密码
     */
    public void postEmailRegister(String email, String code, String password) {
        // Registers with email, code and password and sends the login result to loginModel, the
        // field all the login paths share.
        params.clear();
        params.put("email", email);
        params.put("code", code);
        params.put("password", password);
        OkhttpUtil.okHttpPostJson("https://api.example/api/app-api/member/auth/email-register", GsonUtils.toJson(params), headerMap, new CallBackUtil<LoginModel>() {

            @Override
            public LoginModel onParseResponse(Call call, Response response) {
                return null;
            }

            @Override
            public void onResponse(LoginModel response) {
                loginModel.postValue(response);
            }

            @Override
            public void onFailure(Call call, Exception e, String msg) {
                ToastUtils.showShort(msg);
                loginModel.postValue(null);
            }
        });
    }

    /**
     * 意见反馈
     *
     * @param json JSON
     */
    public void postFeedBack(String json) {
        // The feedback JSON is sent as given and echoed on add_feedback; null follows a toast on
        // failure.
        params.clear();
        final String interacted = "add_feedback";
        OkhttpUtil.okHttpPostJson("https://api.example/api/app-api/frontEnd/api/user-feedback/create", json, headerMap, new CallBackUtil<String>() {

            @Override
            public String onParseResponse(Call call, Response response) {
                return null;
            }

            @Override
            public void onResponse(String response) {
                LiveDataBus.get().with(interacted, String.class).postValue(json);
            }

            @Override
            public void onFailure(Call call, Exception e, String msg) {
                ToastUtils.showShort(msg);
                LiveDataBus.get().with(interacted, String.class).setValue(null);
            }
        });
    }

    /**
     * 完成行程
     *
     * @param id 行程ID
     */
    public void postFinishTrip(String id) {
        // The trip id goes in the path and the form is empty. The DeleteTrip key is shared, so
        // observers treat a finished trip like a deleted one and get its id.
        params.clear();
        final String interacted = "DeleteTrip";
        OkhttpUtil.okHttpPost("https://api.example/api/app-api/frontEnd/calendar/events/finish/" + id, params, headerMap, new CallBackUtil<String>() {

            @Override
            public String onParseResponse(Call call, Response response) {
                return null;
            }

            @Override
            public void onResponse(String response) {
                LiveDataBus.get().with(interacted, String.class).postValue(id);
            }

            @Override
            public void onFailure(Call call, Exception e, String msg) {
                ToastUtils.showShort(msg);
                LiveDataBus.get().with(interacted, String.class).setValue(null);
            }
        });
    }

    /**
     * 谷歌登录
     *
     * @param accessToken Token
     * @param idToken     IdToken
     * @param openId      OpenId
     */
    public void postGoogleLogin(String accessToken, String idToken, String openId) {
        // Shares the social-login endpoint with postWeiXinLogin; the two differ only in the fixed
        // type value and the token fields each sends.
        params.clear();
        params.put("type", "60");
        params.put("accessToken", accessToken);
        params.put("idToken", idToken);
        params.put("openId", openId);
        OkhttpUtil.okHttpPostJson("https://api.example/api/app-api/member/auth/social-app-login", GsonUtils.toJson(params), headerMap, new CallBackUtil<LoginModel>() {

            @Override
            public LoginModel onParseResponse(Call call, Response response) {
                return null;
            }

            @Override
            public void onResponse(LoginModel response) {
                loginModel.postValue(response);
            }

            @Override
            public void onFailure(Call call, Exception e, String msg) {
                ToastUtils.showShort(msg);
                loginModel.postValue(null);
            }
        });
    }


    /**
     * 是否提醒
     *
     * @param eventId 事件ID
     */
    public void postImportantNotice(String eventId, int warnType) {
        // Sends a PUT with an empty form and the event id in the path. ImportantNotice is shared
        // with postImportantNoticeAlarm, putLike and putLikeAlarm, and each echoes the id it
        // changed.
        params.clear();
        final String interacted = "ImportantNotice";
        OkhttpUtil.okHttpPut("https://api.example/api/app-api/frontEnd/calendar/events/changeWarn/" + eventId, params, headerMap, new CallBackUtil<String>() {

            @Override
            public String onParseResponse(Call call, Response response) {
                return null;
            }

            @Override
            public void onResponse(String response) {
                LiveDataBus.get().with(interacted, String.class).postValue(eventId);
            }

            @Override
            public void onFailure(Call call, Exception e, String msg) {
                ToastUtils.showShort(msg);
                LiveDataBus.get().with(interacted, String.class).setValue(null);
            }
        });
    }

    /**
     * 更改提醒方式
     *
     * @param eventId 事件ID
     */
    public void postImportantNoticeAlarm(String eventId,int warnType) {
        // Same as postImportantNotice but on the alarm path; the echoed id and the shared key are
        // the same, so observers cannot tell an alarm id from an event id.
        params.clear();
        final String interacted = "ImportantNotice";
        OkhttpUtil.okHttpPut("https://api.example/api/app-api/frontEnd/calendar/alarm/changeWarn/" + eventId, params, headerMap, new CallBackUtil<String>() {

            @Override
            public String onParseResponse(Call call, Response response) {
                return null;
            }

            @Override
            public void onResponse(String response) {
                LiveDataBus.get().with(interacted, String.class).postValue(eventId);
            }

            @Override
            public void onFailure(Call call, Exception e, String msg) {
                ToastUtils.showShort(msg);
                LiveDataBus.get().with(interacted, String.class).setValue(null);
            }
        });

    }

    /**
     * 获取邀请码
     */
    public void postInvitationUrl() {
        // A form POST with an empty map creates the share info; the result goes to shareModel, or
        // null after a toast.
        params.clear();
        OkhttpUtil.okHttpPost("https://api.example/api/app-api/frontEnd/calendar/share-info/create", params, headerMap, new CallBackUtil<ShareModel>() {

            @Override
            public ShareModel onParseResponse(Call call, Response response) {
                return null;
            }

            @Override
            public void onResponse(ShareModel response) {
                shareModel.postValue(response);
            }

            @Override
            public void onFailure(Call call, Exception e, String msg) {
                ToastUtils.showShort(msg);
                shareModel.postValue(null);
            }
        });
    }

    /**
     * 邮箱登录
     *
     * @param email    邮箱
     * @param password 密码
     */
    public void postLogin(String email, String password) {
        // Sends email and password as JSON; the result or null goes to the shared loginModel.
        params.clear();
        params.put("email", email);
        params.put("password", password);
        OkhttpUtil.okHttpPostJson("https://api.example/api/app-api/member/auth/email-login", GsonUtils.toJson(params), headerMap, new CallBackUtil<LoginModel>() {

            @Override
            public LoginModel onParseResponse(Call call, Response response) {
                return null;
            }

            @Override
            public void onResponse(LoginModel response) {
                loginModel.postValue(response);
            }

            @Override
            public void onFailure(Call call, Exception e, String msg) {
                ToastUtils.showShort(msg);
                loginModel.postValue(null);
            }
        });
    }

    /**
     * 一键登录
     *
     * @param token    opToken
     * @param opToken  token
     * @param operator 运营商
     */
    public void postOneLogin(String token, String opToken, String operator) {
        // The first argument is sent under the key opToken and the second under token, along with
        // operator.
        params.clear();
        params.put("opToken", token);
        params.put("token", opToken);
        params.put("operator", operator);
        OkhttpUtil.okHttpPostJson("https://api.example/api/app-api/member/auth/phone-app-login", GsonUtils.toJson(params), headerMap, new CallBackUtil<LoginModel>() {

            @Override
            public LoginModel onParseResponse(Call call, Response response) {
                return null;
            }

            @Override
            public void onResponse(LoginModel response) {
                loginModel.postValue(response);
            }

            @Override
            public void onFailure(Call call, Exception e, String msg) {
                ToastUtils.showShort(msg);
                loginModel.postValue(null);
            }
        });
    }

    /**
     * 获取配对码
     */
    public void postPairCode() {
        // Identifies this device by its Android ID as sn and its MAC address. The returned code is
        // published on GetCode, the key the verification code requests also use.
        params.clear();
        params.put("sn", DeviceUtils.getAndroidID());
        params.put("macAddress", DeviceUtils.getMacAddress());
        final String interacted = "GetCode";
        OkhttpUtil.okHttpPostJson("https://api.example/api/app-api/frontEnd/calendar/device/getCode", GsonUtils.toJson(params), headerMap, new CallBackUtil<String>() {

            @Override
            public String onParseResponse(Call call, Response response) {
                return null;
            }

            @Override
            public void onResponse(String response) {
                LiveDataBus.get().with(interacted, String.class).postValue(response);
            }

            @Override
            public void onFailure(Call call, Exception e, String msg) {
                ToastUtils.showShort(msg);
                LiveDataBus.get().with(interacted, String.class).setValue(null);
            }
        });
    }

    /**
     * 支付验证
     */
    public void postPayVerify(String json) {
        // The verification JSON is sent unchanged and the server's response string is published on
        // VerifyOrder, or null after a toast.
        params.clear();
        final String interacted = "VerifyOrder";
        OkhttpUtil.okHttpPostJson("https://api.example/api/app-api/frontEnd/calendar/iap/google/verify", json, headerMap, new CallBackUtil<String>() {
            @Override
            public String onParseResponse(Call call, Response response) {
                return null;
            }

            @Override
            public void onResponse(String response) {
                LiveDataBus.get().with(interacted, String.class).postValue(response);
            }

            @Override
            public void onFailure(Call call, Exception e, String msg) {
                ToastUtils.showShort(msg);
                LiveDataBus.get().with(interacted, String.class).setValue(null);
            }
        });
    }

    /**
     * 获取手机验证码
     *
     * @param type  验证码场景
     * @param Phone 手机号
     */
    public void postPhoneCode(int type, String Phone) {
        // The int scene is sent as a string next to the phone number, and the result lands on the
        // shared GetCode key.
        params.clear();
        params.put("scene", type + "");
        params.put("mobile", Phone);
        final String interacted = "GetCode";
        OkhttpUtil.okHttpPostJson("https://api.example/api/app-api/member/auth/send-sms-code", GsonUtils.toJson(params), headerMap, new CallBackUtil<String>() {
            @Override
            public String onParseResponse(Call call, Response response) {
                return null;
            }

            @Override
            public void onResponse(String response) {
                LiveDataBus.get().with(interacted, String.class).postValue(response);
            }

            @Override
            public void onFailure(Call call, Exception e, String msg) {
                ToastUtils.showShort(msg);
                LiveDataBus.get().with(interacted, String.class).setValue(null);
            }
        });
    }

    /**
     * 手机登录
     *
     * @param phone 手机号
     * @param code  验证码
     */
    public void postPhoneLogin(String phone, String code) {
        // Logs in with phone and code; the result or null goes to loginModel.
        params.clear();
        params.put("mobile", phone);
        params.put("code", code);
        OkhttpUtil.okHttpPostJson("https://api.example/api/app-api/member/auth/sms-login", GsonUtils.toJson(params), headerMap, new CallBackUtil<LoginModel>() {
            @Override
            public LoginModel onParseResponse(Call call, Response response) {
                return null;
            }

            @Override
            public void onResponse(LoginModel response) {
                loginModel.postValue(response);
            }

            @Override
            public void onFailure(Call call, Exception e, String msg) {
                ToastUtils.showShort(msg);
                loginModel.postValue(null);
            }
        });
    }

    /**
     * 订阅之前POST请求生成订单
     */
    public void postSubmitOrder(String productId) {
        // The store type is fixed to google. The order response string is published on
        // SubmitOrder, separate from the VerifyOrder key used by postPayVerify.
        params.clear();
        params.put("productId", productId);
        params.put("type", "google");
        final String interacted = "SubmitOrder";
        OkhttpUtil.okHttpPostJson("https://api.example/api/app-api/frontEnd/calendar/iap/order/create", GsonUtils.toJson(params), headerMap, new CallBackUtil<String>() {

            @Override
            public String onParseResponse(Call call, Response response) {
                return null;
            }

            @Override
            public void onResponse(String response) {
                LiveDataBus.get().with(interacted, String.class).postValue(response);
            }

            @Override
            public void onFailure(Call call, Exception e, String msg) {
                ToastUtils.showShort(msg);
                LiveDataBus.get().with(interacted, String.class).setValue(null);
            }
        });
    }

    /**
     * 刷新Token
     */
    public void postToken() {
        // Sends the stored refresh token as a form field, so the call depends on UserHelper
        // already holding one from an earlier login.
        params.clear();
        params.put("refreshToken", UserHelper.getRefreshToken());
        OkhttpUtil.okHttpPost("https://api.example/api/app-api/member/auth/refresh-token", params, headerMap, new CallBackUtil<LoginModel>() {
            @Override
            public LoginModel onParseResponse(Call call, Response response) {
                return null;
            }

            @Override
            public void onResponse(LoginModel response) {
                // All four session values are stored before loginModel is posted, so observers of
                // loginModel find the new token already in UserHelper.
                UserHelper.setUserToken(response.getAccessToken());
                UserHelper.setUserId(response.getUserId());
                UserHelper.setExpireTime(response.getExpiresTime());
                UserHelper.setRefreshToken(response.getRefreshToken());
                loginModel.postValue(response);
            }

            @Override
            public void onFailure(Call call, Exception e, String msg) {
                // On failure the stored tokens are left as they were and only null is posted, with
                // no toast.
                loginModel.postValue(null);

            }
        });
    }

    /**
     * 取消完成行程
     *
     * @param id 行程ID
     */
    public void postUnFinishTrip(String id) {
        // The id is sent twice, as the last path segment and as a form field. Success echoes it on
        // the shared DeleteTrip key.
        params.clear();
        params.put("id", id);
        final String interacted = "DeleteTrip";
        OkhttpUtil.okHttpPost("https://api.example/api/app-api/frontEnd/calendar/events/cancel/" + id, params, headerMap, new CallBackUtil<String>() {

            @Override
            public String onParseResponse(Call call, Response response) {
                return null;
            }

            @Override
            public void onResponse(String response) {
                LiveDataBus.get().with(interacted, String.class).postValue(id);
            }

            @Override
            public void onFailure(Call call, Exception e, String msg) {
                ToastUtils.showShort(msg);
                LiveDataBus.get().with(interacted, String.class).setValue(null);
            }
        });
    }

    /**
     * 更新照片
     *
     * @param json JSON
     */
    public void postUpdatePhoto(String json) {
        // The picture JSON is posted to the create endpoint and echoed on AddPhoto.
        params.clear();
        final String interacted = "AddPhoto";
        OkhttpUtil.okHttpPostJson("https://api.example/api/app-api/frontEnd/calendar/picture-file/create", json, headerMap, new CallBackUtil<String>() {

            @Override
            public String onParseResponse(Call call, Response response) {
                return null;
            }

            @Override
            public void onResponse(String response) {
                LiveDataBus.get().with(interacted, String.class).postValue(json);
            }

            @Override
            public void onFailure(Call call, Exception e, String msg) {
                ToastUtils.showShort(msg);
                LiveDataBus.get().with(interacted, String.class).setValue(null);
            }
        });
    }

    /**
     * 微信登录
     *
     * @param accessToken Token
     * @param openId      OpenID
     * @param clientId    UnionID
     */
    public void postWeiXinLogin(String accessToken, String openId, String clientId) {
        // The clientId argument is sent under the key unionId, with type fixed to 32, to the same
        // endpoint postGoogleLogin uses.
        params.clear();
        params.put("type", "32");
        params.put("accessToken", accessToken);
        params.put("openId", openId);
        params.put("unionId", clientId);
        OkhttpUtil.okHttpPostJson("https://api.example/api/app-api/member/auth/social-app-login", GsonUtils.toJson(params), headerMap, new CallBackUtil<LoginModel>() {

            @Override
            public LoginModel onParseResponse(Call call, Response response) {
                return null;
            }

            @Override
            public void onResponse(LoginModel response) {
                loginModel.postValue(response);
            }

            @Override
            public void onFailure(Call call, Exception e, String msg) {
                ToastUtils.showShort(msg);
                loginModel.postValue(null);
            }
        });
    }

    /**
     * 更新密码
     *
     * @param oldPwd 旧密码
     * @param newPwd 新密码
     */
    public void putChangePassword(String oldPwd, String newPwd) {
        // Publishes a Boolean on ChangePassword: true on success and false, not null, on failure,
        // both through postValue. putResetPassword uses the same key and values.
        params.clear();
        params.put("oldPassword", oldPwd);
        params.put("newPassword", newPwd);
        final String interacted = "ChangePassword";
        OkhttpUtil.okHttpPutJson("https://api.example/api/app-api/member/user/edit-password", GsonUtils.toJson(params), headerMap, new CallBackUtil<String>() {

            @Override
            public String onParseResponse(Call call, Response response) {
                return null;
            }

            @Override
            public void onResponse(String response) {
                LiveDataBus.get().with(interacted, Boolean.class).postValue(true);
            }

            @Override
            public void onFailure(Call call, Exception e, String msg) {
                ToastUtils.showShort(msg);
                LiveDataBus.get().with(interacted, Boolean.class).postValue(false);
            }
        });
    }

    /**
     * 更新备忘录类型
     *
     * @param json json
     */
    public void putEditNoteType(String json) {
        // The edited category's JSON is sent by PUT and echoed on AddNoteType, so create, edit and
        // delete all arrive on one key.
        params.clear();
        final String interacted = "AddNoteType";
        OkhttpUtil.okHttpPutJson("https://api.example/api/app-api/frontEnd/calendar/note-category/update", json, headerMap, new CallBackUtil<String>() {

            @Override
            public String onParseResponse(Call call, Response response) {
                return null;
            }

            @Override
            public void onResponse(String response) {
                LiveDataBus.get().with(interacted, String.class).postValue(json);
            }

            @Override
            public void onFailure(Call call, Exception e, String msg) {
                ToastUtils.showShort(msg);
                LiveDataBus.get().with(interacted, String.class).setValue(null);
            }
        });
    }

    /**
     * 更新信息
     *
     * @param json JSON
     */
    public void putInformation(String json) {
        // Sends the caller's JSON without touching params and echoes that JSON on
        // UpdateInformation, so the observer gets the values sent, not a fresh copy from the
        // server.
        final String interacted = "UpdateInformation";
        OkhttpUtil.okHttpPutJson("https://api.example/api/app-api/member/user/update", json, headerMap, new CallBackUtil<String>() {

            @Override
            public String onParseResponse(Call call, Response response) {
                return null;
            }

            @Override
            public void onResponse(String response) {
                LiveDataBus.get().with(interacted, String.class).postValue(json);
            }

            @Override
            public void onFailure(Call call, Exception e, String msg) {
                ToastUtils.showShort(msg);
                LiveDataBus.get().with(interacted, String.class).setValue(null);
            }
        });
    }

    /**
     * 设置是否喜欢
     *
     * @param eventId 事件ID
     */
    public void putLike(String eventId, String isOk) {
        // Like state goes only in the URL; params stays empty.
        params.clear();
        final String interacted = "ImportantNotice";
        // With isOk the path gains two segments, so eventId 7 and isOk 1 end in changeIsOk/7/1.
        // When isOk is null it ends in changeIsOk/7, with no last segment.
        OkhttpUtil.okHttpPut(isOk != null ? "https://api.example/api/app-api/frontEnd/calendar/events/changeIsOk/" + eventId + "/" + isOk : "https://api.example/api/app-api/frontEnd/calendar/events/changeIsOk/" + eventId, params, headerMap, new CallBackUtil<String>() {

            @Override
            public String onParseResponse(Call call, Response response) {
                return null;
            }

            @Override
            public void onResponse(String response) {
                LiveDataBus.get().with(interacted, String.class).postValue(eventId);
            }

            @Override
            public void onFailure(Call call, Exception e, String msg) {
                ToastUtils.showShort(msg);
                LiveDataBus.get().with(interacted, String.class).setValue(null);
            }
        });
    }

    /**
     * 设置是否喜欢
     *
     * @param eventId 事件ID
     */
    public void putLikeAlarm(String eventId, String isOk) {
        // Same as putLike but on the alarm path, with the same optional last segment and the
        // shared ImportantNotice key.
        params.clear();
        final String interacted = "ImportantNotice";
        OkhttpUtil.okHttpPut(isOk != null ? "https://api.example/api/app-api/frontEnd/calendar/alarm/changeIsOk/" + eventId + "/" + isOk : "https://api.example/api/app-api/frontEnd/calendar/alarm/changeIsOk/" + eventId, params, headerMap, new CallBackUtil<String>() {

            @Override
            public String onParseResponse(Call call, Response response) {
                return null;
            }

            @Override
            public void onResponse(String response) {
                LiveDataBus.get().with(interacted, String.class).postValue(eventId);
            }

            @Override
            public void onFailure(Call call, Exception e, String msg) {
                ToastUtils.showShort(msg);
                LiveDataBus.get().with(interacted, String.class).setValue(null);

            }
        });
    }

    /**
     * 编辑相册
     *
     * @param id        相册ID
     * @param deviceId  设备ID
     * @param AlbumName 相册名称
     */
    public void putPhotoAlbum(String id, String deviceId, String AlbumName) {
        // Sends the album id, the current user id, the device id and the new name as JSON by PUT.
        params.clear();
        params.put("id", id);
        params.put("userId", UserHelper.getUserId());
        params.put("deviceId", deviceId);
        params.put("title", AlbumName);
        final String interacted = "EditPhotoAlbum";
        OkhttpUtil.okHttpPutJson("https://api.example/api/app-api/frontEnd/calendar/photo-folder/update", GsonUtils.toJson(params), headerMap, new CallBackUtil<String>() {

            @Override
            public String onParseResponse(Call call, Response response) {
                return null;
            }

            @Override
            public void onResponse(String response) {
                // Echoes the new name rather than the id, so an observer can update the shown
                // title directly.
                LiveDataBus.get().with(interacted, String.class).postValue(AlbumName);
            }

            @Override
            public void onFailure(Call call, Exception e, String msg) {
                ToastUtils.showShort(msg);
                LiveDataBus.get().with(interacted, String.class).setValue(null);
            }
        });
    }

    /**
     * 重置密码
     *
     * @param Email
     * @param code
     * @param password
     */
    public void putResetPassword(String Email, String code, String password) {
        // Resets the password from email, code and the new password, and reports true or false on
        // ChangePassword exactly like putChangePassword.
        params.clear();
        params.put("email", Email);
        params.put("code", code);
        params.put("password", password);
        final String interacted = "ChangePassword";
        OkhttpUtil.okHttpPutJson("https://api.example/api/app-api/member/user/reset-password-email", GsonUtils.toJson(params), headerMap, new CallBackUtil<String>() {

            @Override
            public String onParseResponse(Call call, Response response) {
                return null;
            }

            @Override
            public void onResponse(String response) {
                LiveDataBus.get().with(interacted, Boolean.class).postValue(true);
            }

            @Override
            public void onFailure(Call call, Exception e, String msg) {
                ToastUtils.showShort(msg);
                LiveDataBus.get().with(interacted, Boolean.class).postValue(false);
            }
        });
    }

    /**
     * 一键登录
     *
     * @param sttoken AccessToken
     */
    public void queryOneLogin(String sttoken) {
        params.clear();
        // The sttoken value is appended to the URL text as given, and the body is the empty map,
        // {}; the result goes to loginModel.
        String url = "https://api.example/api/app-api/member/auth/email-login?sttoken=" + sttoken;
        OkhttpUtil.okHttpPostJson(url, GsonUtils.toJson(params), headerMap, new CallBackUtil<LoginModel>() {
            @Override
            public LoginModel onParseResponse(Call call, Response response) {
                return null;
            }

            @Override
            public void onResponse(LoginModel response) {
                loginModel.postValue(response);
            }

            @Override
            public void onFailure(Call call, Exception e, String msg) {
                ToastUtils.showShort(msg);
                loginModel.postValue(null);
            }
        });
    }

    /**
     * 上传单个文件
     *
     * @param path 路径
     */
    public void updateFile(String path) {
        // Uploads the file at path as the multipart field file, with the type fixed to image, and
        // publishes the server's response string on UpdateFile.
        params.clear();
        final String interacted = "UpdateFile";
        OkhttpUtil.okHttpUploadFile("https://api.example/api/app-api/infra/file/upload", FileUtils.getFileByPath(path), "file", "image", params, headerMap, new CallBackUtil<String>() {

            @Override
            public String onParseResponse(Call call, Response response) {
                return null;
            }

            @Override
            public void onResponse(String response) {
                LiveDataBus.get().with(interacted, String.class).postValue(response);
            }

            @Override
            public void onFailure(Call call, Exception e, String msg) {
                ToastUtils.showShort(msg);
                LiveDataBus.get().with(interacted, String.class).setValue(null);
            }
        });
    }

    /**
     * 上传文件
     *
     * @param path
     */
    public void updateFileAll(String path) {
        params.clear();
        // The type comes from the path's extension in lower case, so PHOTO.PNG is sent with png.
        OkhttpUtil.okHttpUploadFile("https://api.example/api/app-api/infra/file/uploadFile", FileUtils.getFileByPath(path), "file", FileUtils.getFileExtension(path).toLowerCase(), params, headerMap, new CallBackUtil<FileInfoModel>() {

            @Override
            public FileInfoModel onParseResponse(Call call, Response response) {
                return null;
            }

            @Override
            public void onResponse(FileInfoModel response) {
                // Logs the parsed file info before posting it to fileInfo.
                LogUtils.e(response);
                fileInfo.postValue(response);
            }

            @Override
            public void onFailure(Call call, Exception e, String msg) {
                ToastUtils.showShort(msg);
                // Failure goes to the UpdateFileErr key with the message, not to fileInfo, so
                // observers of fileInfo never receive null from this method.
                LiveDataBus.get().with("UpdateFileErr", String.class).postValue(msg);
            }
        });
    }

}
