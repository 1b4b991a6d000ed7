/*
 * Collects the server endpoints the app calls as compile-time String constants, plus getUrl for
 * building one from a relative path. Most endpoints share the API prefix that BASE holds. Four
 * values point elsewhere: two web pages on a separate site, a WebSocket address and a test verify
 * endpoint. The constants are copied into calling classes when those are compiled, so a changed
 * value only reaches a caller after it is recompiled.
 */
package com.talrotec.app.net;

public class URLs {
    /**
     * Constants are sorted by name rather than grouped by feature. Endpoints under the app-api
     * frontEnd calendar path cover alarms, countdowns, devices, notes, photo folders, pictures,
     * trips and orders. Every endpoint repeats the full prefix as a literal, so a host change
     * means editing each line.
     */
    public static final String ADD_CLOCK = "https://api.service.example/api/app-api/frontEnd/calendar/alarm/create";
    public static final String ADD_COUNT_DOWN_DAY = "https://api.service.example/api/app-api/frontEnd/calendar/countdown-day/create";
    public static final String ADD_COUNT_DOWN_TYPE = "https://api.service.example/api/app-api/frontEnd/calendar/countdown-edition/create";
    public static final String ADD_DEVICE = "https://api.service.example/api/app-api/frontEnd/calendar/device/addDeviceByMatchCode";
    public static final String ADD_FEEDBACK = "https://api.service.example/api/app-api/frontEnd/api/user-feedback/create";
    public static final String ADD_NOTE = "https://api.service.example/api/app-api/frontEnd/calendar/note/create";
    public static final String ADD_NOTE_TYPE = "https://api.service.example/api/app-api/frontEnd/calendar/note-category/create";
    public static final String ADD_PHOTO = "https://api.service.example/api/app-api/frontEnd/calendar/picture-file/create";
    public static final String ADD_PHOTO_ALBUM = "https://api.service.example/api/app-api/frontEnd/calendar/photo-folder/create";
    public static final String ADD_TRIP = "https://api.service.example/api/app-api/frontEnd/calendar/events/create";
    public static final String AGREEMENT_TEXT = "https://api.service.example/api/app-api/frontEnd/api/agreement-content/queryAgreementContent";
    /**
     * Belongs to a second path family, app followed by a feature and a manager/api segment with a
     * version, which serves notices and feedback. A third family under sys carries the same
     * version segment and holds DELETE_FEEDBACK, LOGIN_OUT and OSS_DOWNLOAD.
     */
    public static final String ALL_READ = "https://api.service.example/api/app/message/announcement/manager/api/v3.4.1/current/message/click/read";
    public static final String API = "";
    /**
     * BASE and HOST hold the identical string.
     */
    public static final String BASE = "https://api.service.example/api";
    public static final String CHANGE_PASSWORD = "https://api.service.example/api/app-api/member/user/edit-password";
    public static final String COUNT_DOWN_LIST = "https://api.service.example/api/app-api/frontEnd/calendar/countdown-day/queryMyList";
    public static final String COUNT_DOWN_TYPE = "https://api.service.example/api/app-api/frontEnd/calendar/countdown-edition/queryMyList";
    public static final String DELETE_ALIAS = "https://api.service.example/api/app-api/frontEnd/calendar/mob-push-alias/deleteMobPushAlias";
    public static final String DELETE_COUNT_DOWN_DAY = "https://api.service.example/api/app-api/frontEnd/calendar/countdown-day/delete";
    public static final String DELETE_COUNT_DOWN_TYPE = "https://api.service.example/api/app-api/frontEnd/calendar/countdown-edition/delete";
    /**
     * Ends in a slash, so whatever a caller appends becomes the next path segment with no
     * separator to add.
     */
    public static final String DELETE_DEVICE = "https://api.service.example/api/app-api/frontEnd/calendar/device/cancel/";
    public static final String DELETE_FEEDBACK = "https://api.service.example/api/sys/user/suggestion/manager/api/v3.4.1/delete";
    public static final String DELETE_NOTE = "https://api.service.example/api/app-api/frontEnd/calendar/note/delete";
    public static final String DELETE_NOTE_TYPE = "https://api.service.example/api/app-api/frontEnd/calendar/note-category/delete";
    public static final String DELETE_NOTICE = "https://api.service.example/api/app/message/announcement/manager/api/v3.4.1/delete/message";
    /**
     * The path ends in delete-list, unlike the other delete endpoints, which end in delete.
     */
    public static final String DELETE_PHOTO = "https://api.service.example/api/app-api/frontEnd/calendar/picture-file/delete-list";
    public static final String DELETE_PHOTO_ALBUM = "https://api.service.example/api/app-api/frontEnd/calendar/photo-folder/delete";
    public static final String DELETE_TRIP = "https://api.service.example/api/app-api/frontEnd/calendar/events/delete";
    public static final String DELETE_WRITE_OFF = "https://api.service.example/api/app-api/member/user/destroy";
    public static final String DEVICE_LIST = "https://api.service.example/api/app-api/frontEnd/calendar/device/getMyDeviceList";
    public static final String EDIT_NOTE_TYPE = "https://api.service.example/api/app-api/frontEnd/calendar/note-category/update";
    public static final String EDIT_PHOTO_ALBUM = "https://api.service.example/api/app-api/frontEnd/calendar/photo-folder/update";
    public static final String EMAIL_CODE = "https://api.service.example/api/app-api/member/auth/send-email-code";
    public static final String EMAIL_REGISTER = "https://api.service.example/api/app-api/member/auth/email-register";
    public static final String FEEDBACK_DETAIL = "https://api.service.example/api/app/user/suggestion/manager/api/v3.4.1/select";
    /**
     * Ends in a slash like UNFINISH_TRIP, and the two differ only in the events/finish versus
     * events/cancel segment.
     */
    public static final String FINISH_TRIP = "https://api.service.example/api/app-api/frontEnd/calendar/events/finish/";
    public static final String GET_INFORMATION = "https://api.service.example/api/app-api/member/user/get";
    public static final String GET_REGIONS = "https://api.service.example/api/app-api/system/area/tree";
    public static final String HOST = "https://api.service.example/api";
    /**
     * IMPORTANT_NOTICE and IMPORTANT_NOTICE_ALARM run the same changeWarn action on events and on
     * alarms. LIKE and LIKE_ALARM pair the changeIsOk action the same way. All four end in a
     * slash.
     */
    public static final String IMPORTANT_NOTICE = "https://api.service.example/api/app-api/frontEnd/calendar/events/changeWarn/";
    public static final String IMPORTANT_NOTICE_ALARM = "https://api.service.example/api/app-api/frontEnd/calendar/alarm/changeWarn/";
    public static final String INVITATION_LIST = "https://api.service.example/api/app-api/frontEnd/calendar/share-info/list";
    public static final String INVITATION_URL = "https://api.service.example/api/app-api/frontEnd/calendar/share-info/create";
    public static final String LIKE = "https://api.service.example/api/app-api/frontEnd/calendar/events/changeIsOk/";
    public static final String LIKE_ALARM = "https://api.service.example/api/app-api/frontEnd/calendar/alarm/changeIsOk/";
    /**
     * The login endpoints, including this email login, the SMS and one-step phone logins, social
     * login, token refresh and the code senders, all sit under member/auth.
     */
    public static final String LOGIN = "https://api.service.example/api/app-api/member/auth/email-login";
    public static final String LOGIN_OUT = "https://api.service.example/api/sys/logon/manager/api/v3.4.1/logout";
    /**
     * MESSAGE_LIST is under the app-api frontEnd notice path. NOTICE_LIST and NOTICE_DETAIL come
     * from the announcement manager family, so the two kinds of list come from different services.
     */
    public static final String MESSAGE_LIST = "https://api.service.example/api/app-api/frontEnd/notice/page";
    public static final String MONTH_SCHEDULE = "https://api.service.example/api/app-api/frontEnd/calendar/events/monthEvents";
    public static final String NOTE_DATA = "https://api.service.example/api/app-api/frontEnd/calendar/note/stat";
    public static final String NOTE_DETAIL = "https://api.service.example/api/app-api/frontEnd/calendar/note/get";
    public static final String NOTE_LIST = "https://api.service.example/api/app-api/frontEnd/calendar/note/page";
    public static final String NOTE_TYPE_LIST = "https://api.service.example/api/app-api/frontEnd/calendar/note-category/page";
    public static final String NOTICE_DETAIL = "https://api.service.example/api/app/message/announcement/manager/api/v3.4.1/current/message/detail";
    public static final String NOTICE_LIST = "https://api.service.example/api/app/message/announcement/manager/api/v3.4.1/current/message";
    /**
     * OSS and OSS_FILE both post to the app-api infra file path, ending in upload and uploadFile.
     * OSS_DOWNLOAD belongs to the sys family instead.
     */
    public static final String OSS = "https://api.service.example/api/app-api/infra/file/upload";
    public static final String OSS_DOWNLOAD = "https://api.service.example/api/sys/file/manager/api/v3.4.1/download";
    public static final String OSS_FILE = "https://api.service.example/api/app-api/infra/file/uploadFile";
    public static final String PAIR_CODE = "https://api.service.example/api/app-api/frontEnd/calendar/device/getCode";
    public static final String PHONE_CODE = "https://api.service.example/api/app-api/member/auth/send-sms-code";
    public static final String PHONE_LOGIN = "https://api.service.example/api/app-api/member/auth/sms-login";
    public static final String PHONE_ONE_LOGIN = "https://api.service.example/api/app-api/member/auth/phone-app-login";
    public static final String PHOTO_ALBUM = "https://api.service.example/api/app-api/frontEnd/calendar/photo-folder/myList";
    public static final String PHOTO_LIST = "https://api.service.example/api/app-api/frontEnd/calendar/picture-file/getPictureList";
    /**
     * PRIVACY_POLICY and SERVICE_AGREEMENT point to static HTML pages on a separate web host, not
     * the API. AGREEMENT_TEXT fetches agreement content through the API.
     */
    public static final String PRIVACY_POLICY = "https://www.service.example/yszc.html";
    public static final String PROJECT_NAME = "";
    public static final String QUESTION_LIST = "https://api.service.example/api/app-api/frontEnd/api/help-question/queryHelpQuestionList";
    public static final String RECOMMEND_LIST = "https://api.service.example/api/app-api/frontEnd/calendar/recommend/page";
    public static final String REFRESH_TOKEN = "https://api.service.example/api/app-api/member/auth/refresh-token";
    public static final String RESET_PASSWORD = "https://api.service.example/api/app-api/member/user/reset-password-email";
    public static final String SAVE_ALIAS = "https://api.service.example/api/app-api/frontEnd/calendar/mob-push-alias/create";
    public static final String SERVICE_AGREEMENT = "https://www.service.example/yhxy.html";
    public static final String SUBMIT_ORDER = "https://api.service.example/api/app-api/frontEnd/calendar/iap/order/create";
    public static final String TRIP_LIST = "https://api.service.example/api/app-api/frontEnd/calendar/events/appList";
    public static final String UNFINISH_TRIP = "https://api.service.example/api/app-api/frontEnd/calendar/events/cancel/";
    public static final String UNREAD_MESSAGE = "https://api.service.example/api/app/message/announcement/manager/api/v3.4.1/current/message/unread/count";
    public static final String UPDATE_FEEDBACK = "https://api.service.example/api/app/user/suggestion/manager/api/v3.4.1/update";
    public static final String UPDATE_INFORMATION = "https://api.service.example/api/app-api/member/user/update";
    public static final String UPGRADE = "https://api.service.example/api/app-api/frontEnd/api/version/getAppVersionByplatform";
    public static final String VERIFY_ORDER = "https://api.service.example/api/app-api/frontEnd/calendar/iap/google/verify";
    /**
     * Unlike VERIFY_ORDER, this points at a separate test host on plain http with an explicit
     * port, and its path starts at app-api with no api segment. getUrl therefore cannot produce
     * it.
     */
    public static final String VERIFY_ORDER_TEST = "http://test.service.example:12494/app-api/frontEnd/calendar/iap/google/verify";
    public static final String VIP_FUNCTION = "https://api.service.example/api/app-api/frontEnd/calendar/tags/getCommon";
    public static final String VIP_LIST = "https://api.service.example/api/app-api/frontEnd/calendar/level/record/list";
    public static final String VIP_PRICE = "https://api.service.example/api/app-api/frontEnd/calendar/product/list";
    /**
     * Lives under the system dict-data path next to GET_REGIONS's system area tree, not under the
     * calendar product path that VIP_PRICE uses.
     */
    public static final String VIP_PRICE_V1 = "https://api.service.example/api/app-api/system/dict-data/type";
    public static final String WEIXIN_LOGIN = "https://api.service.example/api/app-api/member/auth/social-app-login";
    /**
     * Uses the wss scheme on its own host for a WebSocket connection. It ends in a slash so that a
     * suffix can be added directly.
     */
    public static final String WS_URL = "wss://ws.service.example/mjy/v2/";

    /**
     * Appends str to the API base. The base is written out here again rather than read
     * from BASE, so editing BASE does not change this result.
     */
    public static String getUrl(String str) {
        // str is appended exactly as given, with no separator added, so it must begin with a
        // slash. For example, getUrl("/app-api/member/user/get") equals GET_INFORMATION. A null
        // str yields the base followed by the text null.
        return "https://api.service.example/api" + str;
    }
}
