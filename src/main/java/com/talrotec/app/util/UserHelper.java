/*
 * Static helpers that keep the app's settings and login session in key-value preferences through
 * DataHelper, always using MyApplication.getContext(), so that context must exist before any call.
 * Most getters and setters each read or write one fixed key. The user profile is stored as a JSON
 * string through JsonUtil. Device info is also kept in the blankj disk cache. Logging in sets the
 * flag that isLogin reads, and celarUserInfo removes the session keys and then writes that flag
 * back as false.
 */
package com.talrotec.app.util;

import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.talrotec.app.MyApplication;
import com.talrotec.app.model.UserModel;

public class UserHelper {
    /**
     * The public keys can also be passed to the generic getData and setData methods; the private
     * keys are reached only through their own methods.
     */
    public static final String CHOOSE_TYPE = "CHOOSE_TYPE";
    public static final String DOWNLOAD_URL = "DOWNLOAD_URL";

    public static final String NOTICE_ID = "NoticeId";

    public static final String LOGIN_USER = "LOGIN_USER";
    public static final String LOGIN_PASSWORD = "LOGIN_PASSWORD";
    public static final String USER_PRIVACY = "userPrivacy";
    private static final String USER_LIST = "UserList";


    private static final String FIRST_OPEN = "firstOpen";
    /**
     * Used as a disk-cache key by removeDeviceInfo, and as a preference key as well in
     * celarUserInfo.
     */
    public static final String DEVICE_INFO = "DEVICE_INFO";
    public static final String DEVICE_CONNECT = "DEVICE_CONNECT";
    public static final String SOCKET_CONNENT_TIME = "SOCKET_CONNENT_TIME";
    private static final String LOGIN_TYPE = "loginType";
    private static final String USER_INFO = "userInfo";

    private static final String REFRESH_TOKEN = "refreshToken";
    private static final String USER_ID = "userId";
    private static final String USER_TOKEN = "userToken";
    private static final String EXPIRE_TIME = "ExpireTime";
    private static final String IS_APPROVED = "isApproved";
    public static final String USER_WRITEOFF = "userWriteOff";
    public static final String PLAYER_OPEN = "PlayerOpen";
    public static final String VIBRATOR_OPEN = "VibratorOpen";

    /**
     * Reads the flag written by setFirstOpen.
     */
    public static boolean isFistOpen() {
        return DataHelper.getBooleanSF(MyApplication.getContext(), FIRST_OPEN);
    }


    /**
     * Returns "" for both a null and an empty stored value, so callers need no null check. The
     * typed getters below return DataHelper's result unchanged.
     */
    public static String getData(String key) {
        String ssid = DataHelper.getStringSF(MyApplication.getContext(), key);
        if (ssid != null && !ssid.isEmpty()) {
            return ssid;
        } else {
            return "";
        }
    }

    public static void setData(String data, String key) {
        DataHelper.setStringSF(MyApplication.getContext(), key, data);
    }

    public static void setFloatData(Float data, String key) {
        DataHelper.setFloatSF(MyApplication.getContext(), key, data);
    }

    /**
     * A null from DataHelper becomes 1.0f. For example, if nothing was ever stored and DataHelper
     * yields null, the caller gets 1.0f rather than null.
     */
    public static Float getFloatData(String key) {
        Float f = DataHelper.getFloatSF(MyApplication.getContext(), key);
        if(f == null){
            return 1.0f;
        }
        return f;
    }

    public static void setIntData(Integer data, String key) {
        DataHelper.setIntergerSF(MyApplication.getContext(), key, data);
    }

    /**
     * Unlike getFloatData, this applies no default: DataHelper's Integer is passed straight back,
     * so callers must handle whatever it returns.
     */
    public static Integer getIntData(String key) {
        Integer f = DataHelper.getIntergerSF(MyApplication.getContext(), key);
        return f;
    }

    public static void setExpireTime(String data) {
        DataHelper.setStringSF(MyApplication.getContext(), EXPIRE_TIME, data);
    }

    public static String getExpireTime() {
        return DataHelper.getStringSF(MyApplication.getContext(), EXPIRE_TIME);
    }


    public static void setNoticeId(String data) {
        DataHelper.setStringSF(MyApplication.getContext(), NOTICE_ID, data);
    }

    public static String getNoticeId() {
        return DataHelper.getStringSF(MyApplication.getContext(), NOTICE_ID);
    }

    /**
     * Serialises the model to JSON with JsonUtil.fromString. getUserInfo parses it back with
     * JsonUtil.fromModel, so the two must stay paired.
     */
    public static void setUserInfo(UserModel userInfo) {
        DataHelper.setStringSF(MyApplication.getContext(), USER_INFO, JsonUtil.fromString(userInfo));
    }

    public static String getDownloadUrl() {
        return DataHelper.getStringSF(MyApplication.getContext(), DOWNLOAD_URL);
    }

    public static void setDownloadUrl(String downloadUrl) {
        DataHelper.setStringSF(MyApplication.getContext(), DOWNLOAD_URL, downloadUrl);
    }

    /**
     * Whatever the parameter is called, the value is stored as the FIRST_OPEN flag that isFistOpen
     * reads.
     */
    public static void setFirstOpen(boolean updateChannelUrl) {
        DataHelper.setBooleanSF(MyApplication.getContext(), FIRST_OPEN, updateChannelUrl);
    }

    public static void setChooseType(String type) {
        DataHelper.setStringSF(MyApplication.getContext(), CHOOSE_TYPE, type);
    }

    public static String getChooseType() {
        return DataHelper.getStringSF(MyApplication.getContext(), CHOOSE_TYPE);
    }

    /**
     * The stored flag is what isLogin reports. celarUserInfo resets it to false.
     */
    public static void setLoginType(boolean uploadType) {
        DataHelper.setBooleanSF(MyApplication.getContext(), LOGIN_TYPE, uploadType);
    }

    public static boolean isLogin() {
        return DataHelper.getBooleanSF(MyApplication.getContext(), LOGIN_TYPE);
    }

    /**
     * Unlike the session keys, LOGIN_USER and LOGIN_PASSWORD are left alone by celarUserInfo, so
     * the saved login fields outlive a session clear.
     */
    public static void setLoginUser(String loginUser) {
        DataHelper.setStringSF(MyApplication.getContext(), LOGIN_USER, loginUser);
    }

    public static void setLoginPassword(String loginPassword) {
        DataHelper.setStringSF(MyApplication.getContext(), LOGIN_PASSWORD, loginPassword);
    }

    public static String getLoginUser() {
        return DataHelper.getStringSF(MyApplication.getContext(), LOGIN_USER);
    }

    public static String getLoginPassword() {
        return DataHelper.getStringSF(MyApplication.getContext(), LOGIN_PASSWORD);
    }

    public static void setUserPrivacy(boolean userPrivacy) {
        DataHelper.setBooleanSF(MyApplication.getContext(), USER_PRIVACY, userPrivacy);
    }

    public static boolean getUserPrivacy() {
        return DataHelper.getBooleanSF(MyApplication.getContext(), USER_PRIVACY);
    }


    public static void setRefreshToken(String token) {
        DataHelper.setStringSF(MyApplication.getContext(), REFRESH_TOKEN, token);
    }

    public static String getRefreshToken() {
        return DataHelper.getStringSF(MyApplication.getContext(), REFRESH_TOKEN);
    }

    public static void setUserId(String userId) {
        DataHelper.setStringSF(MyApplication.getContext(), USER_ID, userId);
    }

    public static String getUserId() {
        return DataHelper.getStringSF(MyApplication.getContext(), USER_ID);
    }

    public static void setUserToken(String token) {
        DataHelper.setStringSF(MyApplication.getContext(), USER_TOKEN, token);
    }

    public static String getUserToken() {
        return DataHelper.getStringSF(MyApplication.getContext(), USER_TOKEN);
    }

    /**
     * Reads the JSON written by setUserInfo and parses it into a UserModel. After celarUserInfo
     * the USER_INFO key has been removed.
     */
    public static UserModel getUserInfo() {
        return JsonUtil.fromModel(DataHelper.getStringSF(MyApplication.getContext(), USER_INFO), UserModel.class);
    }

    public static String getSocketConnentTime() {
        return DataHelper.getStringSF(MyApplication.getContext(), SOCKET_CONNENT_TIME);
    }

    public static void setSocketConnentTime(String data) {
        DataHelper.setStringSF(MyApplication.getContext(), SOCKET_CONNENT_TIME, data);
    }

    /**
     * Kept as an int under IS_APPROVED and not cleared by celarUserInfo.
     */
    public static void setIsApproved(int isApproved) {
        DataHelper.setIntergerSF(MyApplication.getContext(), IS_APPROVED, isApproved);
    }

    public static int getIsApproved() {
        return DataHelper.getIntergerSF(MyApplication.getContext(), IS_APPROVED);
    }

    /**
     * Like IS_APPROVED, this value survives celarUserInfo.
     */
    public static void setUserWriteOff(int userWriteOff) {
        DataHelper.setIntergerSF(MyApplication.getContext(), USER_WRITEOFF, userWriteOff);
    }

    public static int getUserWriteOff() {
        return DataHelper.getIntergerSF(MyApplication.getContext(), USER_WRITEOFF);
    }

    public static boolean getDeviceConnect() {
        return DataHelper.getBooleanSF(MyApplication.getContext(), DEVICE_CONNECT);
    }

    public static void setDeviceConnect(boolean type) {
        DataHelper.setBooleanSF(MyApplication.getContext(), DEVICE_CONNECT, type);
    }

    /**
     * Removes only the disk-cache entry. The preference stored under the same DEVICE_INFO key is
     * removed only by celarUserInfo.
     */
    public static void removeDeviceInfo() {
        CacheDiskStaticUtils.remove(DEVICE_INFO);
    }

    public static void setPlayerOpen(boolean isOpen) {
        DataHelper.setBooleanSF(MyApplication.getContext(), PLAYER_OPEN, isOpen);
    }

    public static boolean getPlayerOpen() {
        return DataHelper.getBooleanSF(MyApplication.getContext(), PLAYER_OPEN);
    }

    public static void setVibratorOpen(boolean isOpen) {
        DataHelper.setBooleanSF(MyApplication.getContext(), VIBRATOR_OPEN, isOpen);
    }

    public static boolean getVibratorOpen() {
        return DataHelper.getBooleanSF(MyApplication.getContext(), VIBRATOR_OPEN);
    }

    /**
     * Removes session keys by literal strings that match the values of the constants above, so
     * renaming a constant's value also means editing its literal here. Settings such as
     * CHOOSE_TYPE, DOWNLOAD_URL, USER_PRIVACY and FIRST_OPEN are kept.
     */
    public static void celarUserInfo(){
        DataHelper.removeSF(MyApplication.getContext(),"userInfo");
        DataHelper.removeSF(MyApplication.getContext(),"userToken");
        DataHelper.removeSF(MyApplication.getContext(),"userId");
        DataHelper.removeSF(MyApplication.getContext(),"ExpireTime");
        DataHelper.removeSF(MyApplication.getContext(),"refreshToken");
        // loginType is removed here and then written again by setLoginType(false) on the last
        // line, so isLogin reads an explicit false rather than a missing key.
        DataHelper.removeSF(MyApplication.getContext(),"loginType");
        DataHelper.removeSF(MyApplication.getContext(),"NoticeId");
        // DEVICE_INFO lives in two stores, so it is cleared from the preferences here and from the
        // disk cache on the next line.
        DataHelper.removeSF(MyApplication.getContext(),"DEVICE_INFO");
        CacheDiskStaticUtils.remove("DEVICE_INFO");
        DataHelper.removeSF(MyApplication.getContext(),"SOCKET_CONNENT_TIME");
        DataHelper.removeSF(MyApplication.getContext(),"DEVICE_CONNECT");
        // PlayerOpen and VibratorOpen are removed too, so these per-user toggles go back to
        // whatever getBooleanSF returns for a missing key.
        DataHelper.removeSF(MyApplication.getContext(),"PlayerOpen");
        DataHelper.removeSF(MyApplication.getContext(),"VibratorOpen");
        // Runs after every removal, so the final stored state always shows the user as logged out.
        setLoginType(false);
    }
}
