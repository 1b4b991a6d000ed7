/*
 * Holds app-wide values as static final fields: payment and messaging credential fields, storage
 * directory paths, activity request codes, intent extra keys, screen-type codes and defaults for a
 * circular progress drawing. No field can change after class initialization. Most are compile-time
 * constants copied into callers. CAMERA_DIR and SD_DIR are instead computed once when the class is
 * first initialized, so MyApplication's context must already be available at that moment.
 */
package com.talrotec.app.util;

import android.os.Environment;

import com.talrotec.app.MyApplication;

import java.io.File;

public class Constant {
    public static final String WX_APP_ID = ""; //微信AppID
    public static final String APPID = "YOUR_ALIPAY_APP_ID"; //支付宝appID
    public static final String APP_KEY = "YOUR_APP_KEY";
    public static final String RSA2_PRIVATE = "YOUR_RSA2_PRIVATE_KEY";
    public static final int TIM_APP_KEY = 0; //腾讯云IM的key
    public static final String TARGET_ID = "";
    /**
     * Relative subdirectory names that begin with a slash, so each can be appended directly to a
     * base path such as SD_DIR.
     */
    public static final String FILE_DOWN_DIR = "/download";
    public static final String FILE_DEBUG_DIR = "/debug";
    public static final String RESOURCE_DIR = "/resource";
    public static final String PICTURE_DOWN_DIR = "/picture";
    /**
     * Joins the external storage root, the DCIM directory name and "Camera" with the platform
     * separator, giving for example a path ending in "/DCIM/Camera".
     */
    public static final String CAMERA_DIR = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera";
    /**
     * Concatenating with a string turns the File into its path text; if getExternalFilesDir
     * returns null, the field holds the text "null" rather than a null reference.
     */
    public static final String SD_DIR = "" + MyApplication.getContext().getExternalFilesDir("");

    /**
     * Across this class every int request code and type code is distinct, so results and screen
     * types can be told apart by value alone.
     */
    public static final int REQUEST_CODE_SCAN = 10003;
    public static final int REQUEST_CODE_SCAN_ID = 10004;

    /**
     * Intent extra keys, paired with the scan request codes above.
     */
    public static final String BANK_CARD_NUM = "BankCardNum";

    public static final String BANK_CARD_ID = "BankCardID";

    public static final String BANK_CARD_NAME = "BankCardName";
    public static final String SCAN_DATA = "ScanData";

    public static final int SELECT_HOLIDAYS = 10005;
    public static final int SELECT_REMINDER_FREQUENCY = 10007;
    public static final int SELECT_COUNT_DOWN_TYPE = 10008;
    public static final int SEND_CUSTOM_APPLY_ADD_GROUP = 1005;
    public static final String SELECT_COUNT_DOWN_TYPE_MODEL = "CountDownTypeModel";

    public static final int SELECT_FILE = 10009;
    public static final int SELECT_GROUP_MEMBER = 10010;
    public static final int SELECT_COLLECT = 10011;

    public static final String SELECT_FRIEND_NAME = "SelectFriendName";
    public static final String SELECT_FRIEND_HEAD = "SelectFriendHead";
    public static final String SelectCollect = "SelectCollect";


    public static final int TYPE_WRITE_OFF_PRIVACY = 1000;
    public static final int TYPE_INTEGRAL_PAY = 10000;
    public static final int TYPE_MINE_HOME = 20000;

    public static final int TYPE_OTHER_LOGIN = 40000;

    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "longitude";
    public static final String PLAYER_INDEX = "PlayerIndex";
    public static final int TYPE_PRIVACY_POLICY = 10001;//用户隐私政策
    public static final int TYPE_USER_AGREENMENT = 10002;//用户使用协议
    public static final int TYPE_ACCOUNT_SAFETY = 30000;//账号安全

    public static final String PID = "YOUR_ALIPAY_PID";


    /**
     * DEFAULT_VALUE 50 against DEFAULT_MAX_VALUE 100 is half the range. In Canvas arc angles,
     * measured clockwise from three o'clock, a start of 270 begins at twelve o'clock and a sweep
     * of 360 closes the full circle.
     */
    public static final int DEFAULT_SIZE = 150;

    /**
     * 进度条默认画笔宽度
     */
    public static final int DEFAULT_ARC_WIDTH = 15;

    /**
     * 动画时间
     */
    public static final int DEFAULT_ANIM_TIME = 1000;

    /**
     * 默认数值
     */
    public static final int DEFAULT_VALUE = 50;

    /**
     * 默认最大值
     */
    public static final int DEFAULT_MAX_VALUE = 100;

    /**
     * 默认数值字体大小
     */
    public static final int DEFAULT_VALUE_SIZE = 15;

    /**
     * 默认提示字体大小
     */
    public static final int DEFAULT_HINT_SIZE = 15;

    /**
     * 默认单位字体大小
     */
    public static final int DEFAULT_UNIT_SIZE = 30;

    /**
     * 默认波浪高度
     */
    public static final int DEFAULT_WAVE_HEIGHT = 40;

    /**
     * 默认的起始角度
     */
    public static final int DEFAULT_START_ANGLE = 270;

    /**
     * 默认的扫过的角度
     */
    public static final int DEFAULT_SWEEP_ANGLE = 360;

    /**
     * Canvas 抗锯齿设置
     */
    public static final boolean ANTI_ALIAS = true;

    //加载更多一页的数量
    public static final int DEFAULT_PAGE_SIZE = 20;


}
