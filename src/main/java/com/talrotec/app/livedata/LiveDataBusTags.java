/*
 * Holds string tags as constants so that code which must agree on a tag can share one definition.
 * The values mix CamelCase and snake_case, and where tags are compared by equals, as the HashMap
 * keys of LiveDataManager.with are, the exact value and its case decide the match, not the
 * constant name. Each value is a compile-time constant, so callers hold a copy and only see a
 * changed value after recompiling.
 */
package com.talrotec.app.livedata;

/**
 * Fields in an interface are implicitly public, static and final, so the written modifiers change
 * nothing. All values here differ, so no two tags collide.
 */
public interface LiveDataBusTags {
    public static final String ADD_DEVICE = "AddDevice";
    public static final String ADD_FEEDBACK = "add_feedback";
    public static final String ADD_PHOTO = "AddPhoto";
    public static final String ADD_PHOTO_ALBUM = "AddPhotoAlbum";
    public static final String ADD_TRIP = "AddTrip";
    public static final String AI_ADD_TRIP = "AiAddTrip";
    public static final String ALL_READ = "AllRead";
    public static final String AddCountDownDay = "AddCountDownDay";
    public static final String AddCountDownType = "AddCountDownType";
    public static final String AddNote = "AddNote";
    public static final String AddNoteType = "AddNoteType";
    public static final String BindPhone = "BindPhone";
    /**
     * Starts in lowercase camel case, unlike the CamelCase and snake_case values around it. Any
     * sender and receiver must use this exact spelling.
     */
    public static final String CODED_CONTENT = "codedContent";
    public static final String ChangePassword = "ChangePassword";
    public static final String DELETE_DEVICE = "DeleteDevice";
    public static final String DELETE_FEEDBACK = "delete_feedback";
    public static final String DELETE_NOTICE = "delete_notice";
    public static final String DELETE_PHOTO = "DeletePhoto";
    public static final String DELETE_PHOTO_ALBUM = "DeletePhotoAlbum";
    public static final String DELETE_TRIP = "DeleteTrip";
    public static final String EDIT_PHOTO_ALBUM = "EditPhotoAlbum";
    public static final String EVENT_LOGIN = "event_login";
    /**
     * The value spells login_out with an underscore, while the constant name writes LOGINOUT as
     * one word.
     */
    public static final String EVENT_LOGINOUT = "event_login_out";
    public static final String GetCode = "GetCode";
    public static final String IMPORTANT_NOTICE = "ImportantNotice";
    public static final String REMOTE_LOGIN = "remote_login";
    public static final String SOCKET_CONNECT = "SocketConnect";
    public static final String SOCKET_MSG = "SocketMsg";
    public static final String SUBMIT_ORDER = "SubmitOrder";
    public static final String SelectNoteType = "SelectNoteType";
    public static final String UNREAD_MESSAGE = "UnreadMessage";
    public static final String UPDATE_FEEDBACK = "update_feedback";
    /**
     * UpdateFile and UpdateFileErr are separate values, so a listener on one never receives what
     * is posted under the other.
     */
    public static final String UpdateFile = "UpdateFile";
    public static final String UpdateFileErr = "UpdateFileErr";
    public static final String UpdateInformation = "UpdateInformation";
    public static final String VERIFY_ORDER = "VerifyOrder";
    public static final String WXPaySuccess = "WXPaySuccess";
    public static final String WriteOff = "WriteOff";
    public static final String WriteOffDetail = "WriteOffDetail";
}
