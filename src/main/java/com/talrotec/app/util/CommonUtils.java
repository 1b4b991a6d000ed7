/*
 * Static helpers for an Android app: string encoding of nested lists and maps, masking of personal
 * numbers, money and duration formatting, picker dialogs, window-inset padding, and intents that
 * open other apps. The methods share a little static state. lastClickTime is read and rewritten by
 * every isFastClick call. mediaPlayer is created lazily by playerRaw and then reused. The three
 * options*Items lists are filled only by selectCity, and that method's picker callback reads them
 * back through the getOptions* getters. Until selectCity has run, those getters return null.
 * ListToString and MapToString produce the "L"/"M"-prefixed text that StringToList and StringToMap
 * parse back.
 */
package com.talrotec.app.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.talrotec.app.R;
import com.talrotec.app.util.city.CityBean;
import com.talrotec.app.util.city.CityUtils;
import com.talrotec.app.util.city.JsonBean;
import com.talrotec.app.util.city.RegionBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every member is static, so callers use the class directly and all of them share the fields
 * below.
 */
public class CommonUtils {

    /**
     * Time in milliseconds of the most recent isFastClick call. It starts at 0, so the first call
     * always sees a gap of at least one second.
     */
    private static long lastClickTime;
    private static final int MIN_CLICK_DELAY_TIME=1000; // 千毫秒，
    /**
     * Separators for the list/map text encoding. SEP1 ends each list item, SEP2 ends each map
     * entry, and SEP3 splits a key from its value.
     */
    private static final String SEP1 = "#";
    private static final String SEP2 = "|";
    private static final String SEP3 = "=";
    /**
     * One player shared by every caller of playerRaw. It stays null until a MediaPlayer.create
     * call succeeds.
     */
    public static MediaPlayer mediaPlayer;
    /**
     * Replaced on each selectCity call by the parsed city data. The initial empty instance is
     * never read before then.
     */
    private static JsonBean allBean = new JsonBean();

    /**
     * Province, city and district levels filled by selectCity. The inner lists are indexed by the
     * province position and then the city position, matching the picker's three columns.
     */
    private static List<JsonBean> options1Items;
    private static ArrayList<ArrayList<CityBean>> options2Items;
    private static ArrayList<ArrayList<ArrayList<RegionBean>>> options3Items;

    /**
     * Writes "L" and then each non-null item followed by "#". Nested lists and maps are encoded in
     * place. ["a", ["b"]] becomes "La#Lb##". A null or empty list yields just "L".
     */
    public static String ListToString(List<?> list) {
        StringBuffer sb = new StringBuffer();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) == null || list.get(i) == "") {
                    continue;
                }
                // 如果值是list类型则调用自己
                if (list.get(i) instanceof List) {
                    sb.append(ListToString((List<?>) list.get(i)));
                    sb.append(SEP1);
                } else if (list.get(i) instanceof Map) {
                    sb.append(MapToString((Map<?, ?>) list.get(i)));
                    sb.append(SEP1);
                } else {
                    sb.append(list.get(i));
                    sb.append(SEP1);
                }
            }
        }
        return "L" + sb.toString();
    }

    /**
     * Null keys and null values are dropped, so they do not survive a round trip through
     * StringToMap.
     */
    public static String MapToString(Map<?, ?> map) {
        StringBuffer sb = new StringBuffer();
        Set<?> set = map.keySet();
        for (Object obj : set) {
            if (obj == null) {
                continue;
            }
            Object value = map.get(obj);
            if (value instanceof List<?>) {
                sb.append(obj.toString() + SEP3 + ListToString((List<?>) value));
                sb.append(SEP2);
            } else if (value instanceof Map<?, ?>) {
                sb.append(obj.toString() + SEP3
                        + MapToString((Map<?, ?>) value));
                sb.append(SEP2);
            } else if (value != null) {
                sb.append(obj.toString() + SEP3 + value.toString());
                sb.append(SEP2);
            }
        }
        // The "M" marker comes first, then "key=value|" for each entry in keySet iteration order.
        // {k=v} becomes "Mk=v|", and a nested value also follows "=".
        return "M" + sb.toString();
    }
    /**
     * Drops the first character without checking that it is 'L', then splits on "#". String.split
     * discards trailing empty pieces, and the loop skips empty ones elsewhere. Items starting with
     * 'M' or 'L' are decoded recursively. "La#Lb##" splits into "a", "Lb" and "" and gives ["a",
     * ["b"]]. Null or empty input returns null, not an empty list.
     */
    public static List<Object> StringToList(String str) {
        if (str == null || "".equals(str)) {
            return null;
        }
        // 还原格式
        str = str.substring(1);
        String[] arry = str.split(SEP1);
        List<Object> list = new ArrayList<Object>();
        for (String value : arry) {
            if (value.isEmpty()) {
                continue;
            }
            if (value.charAt(0) == 'M') {
                list.add(StringToMap(value));
            } else if (value.charAt(0) == 'L') {
                list.add(StringToList(value));
            } else {
                list.add(value);
            }
        }
        return list;
    }
    /**
     * Drops the leading marker, then splits entries on "|" (escaped because split takes a regex)
     * and each entry on "=". Only pair[1] is kept, so any text after a second "=" in an entry is
     * lost. Every value is a String unless its first character is 'M' or 'L', in which case it is
     * decoded as a nested map or list.
     */
    public static Map<String, Object> StringToMap(String str) {
        if (str == null || "".equals(str)) {
            return null;
        }
        // 还原格式
        str = str.substring(1);
        Map<String, Object> map = new HashMap<String, Object>();
        String[] arry = str.split("\\" + SEP2);
        for (String string : arry) {
            String[] pair = string.split(SEP3);
            // An entry is kept only if it has both a key and a non-empty value after "=".
            if (pair.length > 1) {
                String key = pair[0];
                String value = pair[1];
                if (value.charAt(0) == 'M') {
                    Map<String, Object> map1 = StringToMap(value);
                    map.put(key, map1);
                } else if (value.charAt(0) == 'L') {
                    List<?> list = StringToList(value);
                    map.put(key, list);
                } else {
                    map.put(key, value);
                }
            }
        }
        return map;
    }

        /**
         * Replaces the view's top padding with the system-bar top inset, keeping the other three
         * sides. Because the value is assigned rather than added, repeated inset dispatches leave
         * the same padding. The insets are returned unchanged, so they keep travelling down to
         * child views.
         */
        public static WindowInsetsCompat applyPaddingInsets(View view, View v, WindowInsetsCompat insets) {
            Insets inset = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            view.setPadding(view.getPaddingLeft(), inset.top, view.getPaddingRight(), view.getPaddingBottom());
            return insets;
        }
        /**
         * Sets the top margin to the system-bar top inset only when the layout params support
         * margins. setLayoutParams is called in every case so that a changed margin is laid out
         * again.
         */
        public static WindowInsetsCompat applyMarginInsets(View view, View v, WindowInsetsCompat insets) {
            Insets inset = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
                mlp.topMargin = inset.top;
            }
            view.setLayoutParams(lp);
            return insets;
        }

        /**
         * Acts only on URIs with scheme "fd" and host "activity". requireNonNull throws
         * NullPointerException when such a URI has no "type" query parameter. Types other than "1"
         * and "2" fall through the switch with no effect.
         */
        public static void bannerJump(Context context, String url) {
        Bundle bundle;
        Uri uri = Uri.parse(url); //指定待解析的 URL

        if ("fd".equals(uri.getScheme()) && "activity".equals(uri.getHost())) {
            switch (Objects.requireNonNull(uri.getQueryParameter("type"))) {
                case "1":
                    if (uri.getQueryParameter("id") != null && !uri.getQueryParameter("id").isEmpty()) {
                        bundle = new Bundle();
                        bundle.putString("id", uri.getQueryParameter("id"));
                    }
                    break;
                case "2":
                    UserHelper.isLogin();
                    break;
            }
        }
    }
    /**
     * Returns the province list that selectCity stored. It is null until selectCity has run.
     */
    public static List getOptions1Items2(){
        return options1Items;
    }
    /**
     * 该方法是根据身份证号计算年龄的
     */
    public static int countAge(String idCardNumber) {
        // Only 15- or 18-character input is accepted. An 18-character number holds the birth year
        // at index 6–9, the month at 10–11 and the day at 12–13. A 15-character number holds a
        // two-digit year at 6–7, which is always prefixed with "19". Non-digit characters make
        // parseInt throw NumberFormatException.
        if(idCardNumber.length() != 18 && idCardNumber.length() != 15){
            throw new IllegalArgumentException("身份证号长度错误");
        }
        String year,month,day;
        if(idCardNumber.length() == 18){
            year = idCardNumber.substring(6).substring(0, 4);
            month = idCardNumber.substring(10).substring(0, 2);
            day = idCardNumber.substring(12).substring(0, 2);
        }else{
            year = "19"+idCardNumber.substring(6, 8);
            month = idCardNumber.substring(8, 10);
            day = idCardNumber.substring(10, 12);
        }
        int age;

        // 得到当前时间的年、月、日
        Date date = new Date();
        // The current date is formatted with the default time zone and then sliced by fixed
        // offsets (year 0–4, month 5–7, day 8–10), which works because the pattern is
        // "yyyy-MM-dd".
        DateFormat format= new SimpleDateFormat("yyyy-MM-dd");
        String currentYear =format.format(date).substring(0, 4);
        String currentMonth = format.format(date).substring(5, 7);
        String currentDay = format.format(date).substring(8, 10);

        // 用当前年月日减去生日年月日
        int yearMinus = Integer.parseInt(currentYear) - Integer.parseInt(year);
        int monthMinus = Integer.parseInt(currentMonth)
                - Integer.parseInt(month);
        int dayMinus = Integer.parseInt(currentDay) - Integer.parseInt(day);

        // One year is subtracted when this year's birthday is still ahead. Example: if the years
        // differ by 34, the current month equals the birth month, and the current day is 19 while
        // the birth day is 20, then dayMinus is -1 and the age is 33.
        if (monthMinus == 0) {
            if (dayMinus > 0 || dayMinus == 0) {
                age = yearMinus;
            } else {
                age = yearMinus - 1;
            }
        } else if (monthMinus < 0) {
            age = yearMinus - 1;
        } else {
            age = yearMinus;
        }
        System.out.println("age = " + age);
        return age;

    }

    /**
     * These getters return raw types, so the picker callback in selectCity has to cast their
     * elements.
     */
    public static ArrayList getOptions2Items(){
        return options2Items;
    }
    public static ArrayList getOptions3Items(){
        return options3Items;
    }

    /**
     * Returns "0" for empty or non-numeric input, as judged by isNumeric. A returned value never
     * carries more than one decimal place.
     */
    public static StringBuffer formatMoney(String price, Boolean isVedio){
        String newPrice = "";
        String priceUnit = "";
        StringBuffer stringBuffer = new StringBuffer();

        if (StringUtils.isEmpty(price)) {//为空
            return stringBuffer.append("0");
        }
        if (!isNumeric(price)) {//不是数字
            return stringBuffer.append("0");
        }
        int position = price.indexOf(".");
        // The regex strips trailing zeros and then a bare trailing point, so "1.50" becomes "1.5"
        // and "2.00" becomes "2". Integers without a point are left alone.
        if (position > 0) {
            price = price.replaceAll("0+?$", "");//去掉后面无用的零
            price = price.replaceAll("[.]$", "");//如小数点后面全部是零则去掉小数点
        }

        BigDecimal decimal1 = new BigDecimal("1000");
        BigDecimal decimal2 = new BigDecimal("10000");
        BigDecimal decimal3 = new BigDecimal("100000000");
        BigDecimal datavalue = new BigDecimal(price);
        // In video mode there is no unit scaling. Values of 1000 or more collapse to "999+", and
        // smaller values come back as the trimmed input string.
        if(isVedio){
            if (datavalue.compareTo(decimal1) == 0 || datavalue.compareTo(decimal1) == 1) {
                // 大于等于1000时显示999+
                return stringBuffer.append("999+");
            }else{
                return stringBuffer.append(price);
            }

        } else {
            // Values below 1000 pass through. Values from 1000 up to 10^4 are divided by 1000,
            // from 10^4 up to 10^8 by 10^4, and from 10^8 up by 10^8, each with its unit suffix.
            // Dividing by a power of ten always terminates, so BigDecimal.divide without a scale
            // does not throw here.
            if (datavalue.compareTo(decimal1) == -1) {
                String result = datavalue.toString();
                return stringBuffer.append(result);
            } else  if((datavalue.compareTo(decimal1) == 0 || datavalue.compareTo(decimal1) == 1)
                    && datavalue.compareTo(decimal2) == -1){
                newPrice = datavalue.divide(decimal1).toString();
                priceUnit = "千";
            } else if((datavalue.compareTo(decimal2) == 0 || datavalue.compareTo(decimal2) == 1)
                    && datavalue.compareTo(decimal3) == -1){
                newPrice = datavalue.divide(decimal2).toString();
                priceUnit = "万";
            } else if(datavalue.compareTo(decimal3) == 0 || datavalue.compareTo(decimal3) == 1){
                newPrice = datavalue.divide(decimal3).toString();
                priceUnit = "亿";
            }
        }

        //只取小数点后一位的数字
        if (!"".equals(newPrice)) {
            // The value is truncated, not rounded, to one decimal, and a ".0" tail is dropped. For
            // "12345": 12345 / 10000 = 1.2345, which gives "1.2" plus the ten-thousand unit. For
            // "10500": 1.05 has "0" after the point, so only "1" and the unit are written.
            int len = newPrice.indexOf(".");
            if (len == -1) {
                stringBuffer.append(newPrice);
                stringBuffer.append(priceUnit);
            } else {
                if (!"0".equals(newPrice.substring(len + 1, len + 2))) {

                    stringBuffer.append(newPrice.substring(0, len + 2));
                    stringBuffer.append(priceUnit);
                } else {
                    stringBuffer.append(newPrice.substring(0, len));
                    stringBuffer.append(priceUnit);
                }
            }
        }
        if (stringBuffer.length() == 0) {
            stringBuffer.append("0");
        }
        return stringBuffer;
    }

    /**
     * 获取调试文件保存路径
     *
     * @param fileName 文件名称
     */
    public static String getDeBugFilePath(String fileName) {
        // Both path helpers join Constant.SD_DIR, a fixed subfolder and the file name. Nothing
        // checks that the directory exists.
        return Constant.SD_DIR + "/debug" + File.separator + fileName;
    }
    public static String getDownloadFilePath(String fileName) {
        return Constant.SD_DIR + "/download" + File.separator + fileName;
    }

    /**
     * 获取View 全局可视区域
     *
     * @param activity      当前页面Activity
     * @param parentView    父级View
     * @param paddingBottom
     */
    public static boolean getGlobalVisibleRect(Activity activity, View parentView, int paddingBottom) {
        // The screen-sized Rect only serves as an out parameter, because View.getGlobalVisibleRect
        // overwrites it with the visible area. The result is true when any part of the view is
        // visible on screen.
        Point point = new Point();
        WindowManager windowManager = activity.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        display.getSize(point);
        int screenWidth = point.x;
        int screenHeight = point.y;
        //全局可见区域
        Rect screenRect = new Rect(
                0,
                0,
                screenWidth,
                screenHeight
        );
        int[] location = new int[2];
        // The view's y position in the window, plus paddingBottom converted from dp to px, is
        // stored as the view's tag. This replaces any tag the view already had, so code elsewhere
        // may read this Integer back.
        parentView.getLocationInWindow(location);
        location[1] += ConvertUtils.dp2px(paddingBottom);
        parentView.setTag(location[1]);
        if (parentView.getGlobalVisibleRect(screenRect)) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 获取屏幕的宽和高
     *
     * @param context
     * @return
     */
    public static int[] getHW(Context context) {
        // Returns {width, height} in pixels of the default display as the window manager reports
        // it.
        int[] hw = new int[2];
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        hw[0] = width;
        hw[1] = height;
        return hw;
    }

    /**
     * Wraps an HTML fragment in a full page. The viewport meta tag fixes the scale to the device
     * width and turns off zoom, and the img rule keeps images from becoming wider than the page.
     */
    public static String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>" +
                "img{max-width: 100%; width:auto; height:auto;}" +
                "</style></head><body>";
        String foot = "</body></html>";
        return head + bodyHTML + foot;
    }

    /**
     * Same as getGlobalVisibleRect, including overwriting the tag. The visible part is measured in
     * the view's own coordinates, and the result is still true if any part is visible.
     */
    public static boolean getLocalVisibleRect(Activity activity, View parentView, int paddingBottom) {
        Point point = new Point();
        WindowManager windowManager = activity.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        display.getSize(point);
        int screenWidth = point.x;
        int screenHeight = point.y;
        //可视区域
        Rect screenRect = new Rect(
                0,
                0,
                screenWidth,
                screenHeight
        );
        int[] location = new int[2];
        parentView.getLocationInWindow(location);
        location[1] += ConvertUtils.dp2px(paddingBottom);
        parentView.setTag(location[1]);
        if (parentView.getLocalVisibleRect(screenRect)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The ratio is rounded half-up to two decimals before being multiplied by 100, so the result
     * is a whole percent. Examples: 1 and 3 give 0.33, so 33. 2 and 3 give 0.67, so 67. 1 and 200
     * give 0.005, which rounds to 0.01, so 1. A zero total returns 0 instead of dividing.
     */
    public static int getPercent(long x, long total) {
        if(total == 0){
          return 0;
        }
        BigDecimal xx = new BigDecimal(x);
        BigDecimal xt = new BigDecimal(total);
        return xx.divide(xt, 2 , BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).intValue();
    }

    /**
     * 微信直接启动
     *
     * @param context
     */
    public static void getWechatApi(Context context) {
        // Starts a fixed external launcher activity through an explicit component.
        // FLAG_ACTIVITY_NEW_TASK is needed because the context may not be an Activity. When that
        // app is not installed, only ActivityNotFoundException is caught and a short toast is
        // shown.
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShort("检查到您手机没有安装微信，请安装后使用该功能");
        }
    }

    /**
     * 安全信息 银行卡号显示****
     *
     * @param bankCard
     * @return
     */
    public static String hideBankNum(String bankCard) {
        // Keeps the first five and the last four characters and stars out everything in between. A
        // 16-digit number shows 5 digits, then 7 stars, then 4 digits. Input of nine characters or
        // fewer comes back unchanged.
        char[] cardChars = bankCard.toCharArray();
        for (int i = 0; i < cardChars.length; i++) {
            if (i > 4 && i < cardChars.length - 4) {
                cardChars[i] = '*';
            }
        }
        return String.valueOf(cardChars);
    }

    /**
     * 安全信息 身份证号码显示****
     *
     * @param idNumber
     * @return
     */
    public static String hideIDNumber(String idNumber) {
        // Stars out indices 6 to 13, whatever the length. An 18-character number keeps 6 leading
        // and 4 trailing characters. A 15-character number keeps 6 leading characters and 1
        // trailing character.
        char[] cardChars = idNumber.toCharArray();
        for (int i = 0; i < cardChars.length; i++) {
            if (i > 5 && i < 14) {
                cardChars[i] = '*';
            }
        }
        return String.valueOf(cardChars);
    }

    /**
     * 安全信息 姓名显示**
     *
     * @param userName
     * @return
     */
    public static String hideName(String userName) {
        // A one-character name is returned unchanged. Longer names always shrink to first char,
        // one star, last char, so a four-character name becomes three. Two characters become the
        // first one plus a star. An empty string returns null.
        char[] nameChars = userName.toCharArray();
        String returnStr = null;
        if (nameChars.length == 1) {
            returnStr = userName;//只有一个字符的情况下不做处理
        }
        if (nameChars.length == 2) {
            returnStr = userName.substring(0, 1) + "*";
        }
        if (nameChars.length > 2) {
            returnStr = userName.substring(0, 1) + "*" + userName.substring(nameChars.length - 1);
        }
        return returnStr;
    }

    /**
     * 安全信息 手机号显示****
     *
     * @param phoneNumber
     * @return
     */
    public static String hidePhone(String phoneNumber) {
        // Keeps the first three and the last four characters. An 11-digit number shows 3 digits,
        // then 4 stars, then 4 digits.
        char[] phoneChars = phoneNumber.toCharArray();
        for (int i = 0; i < phoneChars.length; i++) {
            if (i > 2 && i < phoneNumber.length() - 4) {
                phoneChars[i] = '*';
            }
        }
        return String.valueOf(phoneChars);
    }

    /**
     * Reads the whole file into memory, with the buffer sized by available(), and returns its
     * Base64 text. Base64.DEFAULT inserts line breaks into long output. The result is null for an
     * empty path or when any exception occurs while reading. The stream is closed in finally on
     * both paths.
     */
    public static String  imageToBase64(String path){
        if(TextUtils.isEmpty(path)){
            return null;
        }
        FileInputStream is = null;
        byte[] data = null;
        String result = null;
        try{
            is = new FileInputStream(path);
            //创建一个字符流大小的数组。
            data = new byte[is.available()];
            //写入数组
            is.read(data);
            //用默认的编码格式进行编码
            result = Base64.encodeToString(data,Base64.DEFAULT);
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if (null !=is){
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * 方法描述：距上次点击已超过最小间隔时返回 true
     */
    public static boolean isFastClick() {
        // The timestamp is updated on every call, including rejected ones. Calls 500 ms apart
        // therefore keep returning false after the first, because each call measures from the
        // previous attempt, not from the last accepted one.
        boolean isFastClick = false;
        long time = System.currentTimeMillis();
        if (time - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            isFastClick = true;
        } else {
            isFastClick = false;
        }
        lastClickTime = time;
        return isFastClick;
    }

    /**
     * 描述：检测是否是合法网址串.
     *
     * @param str the str
     * @return true or false
     */
    public static boolean isHttpUrl(String str) {
        Pattern pattern = Pattern.compile("(((https|http)?://)?([a-z0-9]+[.])|(www.))"
                + "\\w+[.|\\/]([a-z0-9]{0,})?[[.]([a-z0-9]{0,})]+((/[\\S&&[^,;\u4E00-\u9FA5]]+)+)?([.][a-z0-9]{0,}+|/?)");
        Matcher match = pattern.matcher(str.trim());
        return match.matches();
    }

    /**
     * 展示大于某个数据加上+
     *
     * @param num      1000
     * @param limitNum 999
     * @return
     */
    public static String isMaxNumberToString(int num, int limitNum) {
        // A number above the limit becomes the limit with "+", so 1000 with a limit of 999 gives
        // "999+". Equal or smaller numbers are printed as they are.
        String result = "0";
        if (num > limitNum) {
            result = limitNum + "+";
            return result;
        } else {
            result = String.valueOf(num);
            return result;
        }
    }

    /**
     * Accepts an optional sign with "0", an integer without leading zeros, or a decimal with
     * digits on both sides of the point. "01", "1.", ".5" and "1e3" are rejected.
     */
    public static boolean isNumeric(String str) {
        if(str != null &&str.length() > 0) {
            String regEx = "([+-]{0,1}0\\.\\d+)|([+-]{0,1}[1-9]\\d*\\.\\d+)|([+-]{0,1}[1-9]\\d*)|([+-]{0,1}0)";
            return str.matches(regEx);
        }
        return false;
    }
    /**
     *
     * 方法描述：判断字符串是否是合法的url路径
     *
     * @return true:合法的url false:是非法的url
     */
    public static boolean isUrl(String path) {
        // Requires an http, https, ftp or file scheme followed by "://". The whole string must
        // match, and it has to end in a letter, digit or one of "-+&@#/%=~_|".
        Pattern pattern = Pattern.compile("^(https?|ftp|file)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]");
        Matcher matcher = pattern.matcher(path);
        return matcher.matches();
    }

    /**
     * 是否是视频路径
     */
    public static boolean  isVideoFile(String filePath) {
        // The comparison ignores case because the extension is lowercased first, so "clip.MP4"
        // counts as video.
        List<String> videoExtensions = Arrays.asList("mp4", "avi", "mov", "wmv", "flv", "mkv",
                "webm", "3gp", "m4v", "mpg", "mpeg");
        String fileExtension = FileUtils.getFileExtension(filePath).toLowerCase();
        return videoExtensions.contains(fileExtension);
    }


    /**
     * 该方法是根据身份证号判断性别的
     */
    public static String judgeGender(String idCardNumber) throws IllegalArgumentException {
        // Accepts the same two lengths as countAge. The sex digit is the second-to-last character
        // of an 18-character number and the last character of a 15-character number. Odd returns
        // the male label and even the female one. A non-digit in that position throws
        // NumberFormatException.
        System.out.println(idCardNumber.length());
        if(idCardNumber.length() != 18 && idCardNumber.length() != 15){//位数只有15位和18位
            throw new IllegalArgumentException("身份证号长度错误");
        }
        int gender_int;
        if(idCardNumber.length() == 18){
            String gender_str = String.valueOf(idCardNumber.charAt(idCardNumber.length() - 2));
            gender_int = Integer.parseInt(gender_str);
        }else{
            String gender_str = String.valueOf(idCardNumber.charAt(idCardNumber.length() - 1));
            gender_int = Integer.parseInt(gender_str);
        }
        System.out.println("gender = " + gender_int);
        if( gender_int % 2 == 1){//偶数是女生，奇数是男生
            return "男";
        }else{
            return "女";
        }
    }

    /**
     * 直接跳到默认浏览器打开url
     * @param context
     * @param url 要跳转的http url
     */
    public static void jumpUriToBrowser(Context context, String url) {
        if(url.startsWith("www.")){
            url = "http://"+url;
        } if(!url.startsWith("http://") && !url.startsWith("https://")) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);

        Uri content_url = Uri.parse(url);
        intent.setData(content_url);

        context.startActivity(intent);
    }

    /**
     * 播放提示消息音
     * @param context
     */
    public static void playerRaw(final Context context){
        // The player is created once from R.raw.msg and kept. If creation fails it stays null and
        // creation is tried again on the next call. Sound plays only when the user setting allows
        // it and the app is in the foreground.
        if (mediaPlayer == null){
            mediaPlayer = MediaPlayer.create(context, R.raw.msg);
        }
        if(mediaPlayer != null && UserHelper.getPlayerOpen()){ //首页开起声音并且在显示时。
            if(AppUtils.isAppForeground()){
                mediaPlayer.start();
                // A new completion listener is attached on each play. It stops the player if it is
                // still reported as playing.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {

                        if(mediaPlayer.isPlaying()){
                            mediaPlayer.stop();
                        }
                    }
                });
            }
        }
    }
    /**
     *
     * 随机生成从min至max之间n个不重复的数
     * @param min
     * 最小值
     * @param max
     * 最大值
     * @param n
     * 要产生不重复的个数
     * @return 一个不重复计数的数组
     */
    public static int[] randomCommon(int min, int max, int n) {
        // Rejection sampling: draws uniformly in [min, max] and redraws on any value already
        // taken, so all n results are distinct. With min 1, max 3 and n 3, the result is some
        // order of 1, 2, 3, and draws slow down as the free values run out. Returns null when max
        // < min or when n exceeds the number of values in the range.
        int len = max - min + 1;
        if (max < min || n > len) {
            return null;
        }

        int[] result = new int[n];
        int count = 0;
        outer:
        while (count < n) {
            int num = (int) (Math.random() * len) + min;
            // 只与已生成的数比较
            for (int j = 0; j < count; j++) {
                if (num == result[j]) {
                    continue outer;
                }
            }
            result[count] = num;
            count++;
        }
        return result;
    }


    /**
     * 城市选择
     * @param mContext
     * @param editText
     */
    public static void selectCity(final Context mContext, final TextView editText) {
        //初始化解析城市的数据
        allBean = CityUtils.initJsonData(mContext);
        // City data is parsed again on every call and stored in the static fields. The picker
        // callback below reads it back through the getters. If any of the three levels is empty,
        // the method returns without showing the picker.
        options1Items = allBean.getOptions1Items();
        options2Items = allBean.getOptions2Items();
        options3Items = allBean.getOptions3Items();
        OptionsPickerView pvOptions = null;
        if(options1Items == null || options1Items.size() <= 0){
            return ;
        }
        if(options2Items == null || options2Items.size() <= 0){
            return ;
        }
        if(options3Items == null || options3Items.size() <= 0){
            return ;
        }
        //条件选择器
        pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                String province = "";
                // Each of the three parts falls back to "" when its list is empty. The text
                // therefore always has the "province-city-district" shape, for example "P-C-" when
                // a city has no districts.
                if(CommonUtils.getOptions1Items2().size() > 0 ) {
                    province = ((JsonBean) CommonUtils.getOptions1Items2().get(options1)).getPickerViewText();
                }
                String city = "";
                if(CommonUtils.getOptions2Items().size() > 0 && ((ArrayList) CommonUtils.getOptions2Items().get(options1)).size() > 0) {
                    city =((ArrayList<CityBean>)(CommonUtils.getOptions2Items().get(options1))).get(options2).getName();
                }
                String country = "";
                if(CommonUtils.getOptions2Items().size() > 0 && ((ArrayList) CommonUtils.getOptions3Items().get(options1)).size() > 0 && ((ArrayList<ArrayList<RegionBean>>) CommonUtils.getOptions3Items().get(options1)).get(options2).size() > 0) {
                    country = ((ArrayList<ArrayList<RegionBean>>) CommonUtils.getOptions3Items().get(options1)).get(options2).get(options3).getName();
                }

                String tx = province + "-" + city + "-" + country;
                editText.setText(tx);
            }
        })
                .setTitleText("")
                .setDividerColor(mContext.getResources().getColor(R.color.black_666, null))
                .setLineSpacingMultiplier(2)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(16) //文字字体大小
                .setCancelColor(mContext.getResources().getColor(R.color.black_666, null))
                .setSubmitColor(mContext.getResources().getColor(R.color.colorAccent, null))
                .setTitleBgColor(Color.WHITE)
                .build();
        // The picker receives all three levels at once, so the columns are linked: a province
        // selects its row of cities, and a city selects its row of districts.
        if(pvOptions != null){
            pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
            pvOptions.show();
        }

    }

    /**
     * 弹出时间选择器直到 时：分
     * @param context
     * @param editText
     */
    public static void selectDate2HM(final Context context, String title, final TextView editText, String currentText) {
        // Only the hour and minute columns are shown, and the result is written as "HH:mm". The
        // currentText argument is not used, so the picker opens at the current time. The range
        // runs from now to the same day 100 years ahead.
        Calendar currentCal = Calendar.getInstance();
        final int currentYear = currentCal.get(Calendar.YEAR);
        int currentMonth = currentCal.get(Calendar.MONTH);
        final int currentDay = currentCal.get(Calendar.DAY_OF_MONTH);
        int currentHour =currentCal.get(Calendar.HOUR_OF_DAY);
        int currentMinute =currentCal.get(Calendar.MINUTE);
        int currentSecond =currentCal.get(Calendar.SECOND);

        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.set(currentYear + 100, currentMonth, currentDay);
        BasePickerView build = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                editText.setText(TimeUtils.date2String(date,"HH:mm"));
            }
        }).setType(new boolean[]{false,false,false,true,true,false})
                .setCancelText(context.getResources().getString(R.string.app_cancel))
                .setSubmitText(context.getResources().getString(R.string.app_confirm))
                .setContentTextSize(15)
                .setTitleSize(16)//标题文字大小
                .setTitleText(title)//标题文字
                .setOutSideCancelable(true)// default is true
                .isCyclic(false)//是否循环滚动
                .setTitleColor(context.getResources().getColor(R.color.black_666, null))//标题文字颜色
                .setSubmitColor(context.getResources().getColor(R.color.red_FF2743, null))//确定按钮文字颜色
                .setCancelColor(context.getResources().getColor(R.color.black_222, null))//取消按钮文字颜色
                .setTitleBgColor(context.getResources().getColor(R.color.white, null))//标题背景颜色
                .setBgColor(context.getResources().getColor(R.color.white, null))//滚轮背景颜色
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate,endDate)//起始终止年月日设定
                .setLabel(context.getResources().getString(R.string.app_year), context.getResources().getString(R.string.app_month), context.getResources().getString(R.string.app_day), context.getResources().getString(R.string.app_hour), context.getResources().getString(R.string.app_minute),context.getResources().getString(R.string.app_second))
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(true)//是否显示为对话框样式
                .build();
        // Shared dialog styling, repeated in each picker method: the container is full width and
        // sits at the bottom, the window slides in from the bottom, and the background dim is set
        // to 0.1.
        Dialog mDialog = build.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            build.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
        build.show();
    }
    /**
     * 弹出时间选择器
     * @param context
     * @param editText
     */
    public static void selectDate2YM(final Context context, String title, final TextView editText, String currentText) {
        // Year and month columns only. A non-empty currentText in "yyyy-MM" form pre-selects that
        // month. One is subtracted because Calendar months start at 0, and the day is set to 1. A
        // value without a "-" or with non-numeric parts throws.
        Calendar currentCal = Calendar.getInstance();
        final int currentYear = currentCal.get(Calendar.YEAR);
        int currentMonth = currentCal.get(Calendar.MONTH);
        final int currentDay = currentCal.get(Calendar.DAY_OF_MONTH);
        int currentHour =currentCal.get(Calendar.HOUR_OF_DAY);
        int currentMinute =currentCal.get(Calendar.MINUTE);
        int currentSecond =currentCal.get(Calendar.SECOND);
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        if(!currentText.equals("")){
            String[] split = currentText.split("-");
            selectedDate.set( Integer.valueOf(split[0]), Integer.valueOf(split[1]) - 1, 1);
        }
        // The range runs from the first January ten years back to today, so "2" in currentText's
        // month becomes index 1, and a year outside those ten years is limited by the range.
        startDate.set(currentYear - 10, Calendar.JANUARY, 1);
        endDate.set(currentYear, currentMonth, currentDay);
        BasePickerView build = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                editText.setText(TimeUtils.date2String(date,"yyyy-MM"));
            }
        }).setType(new boolean[]{true,true,false,false,false,false})
                .setCancelText(context.getResources().getString(R.string.app_cancel))
                .setSubmitText(context.getResources().getString(R.string.app_confirm))
                .setContentTextSize(15)
                .setTitleSize(16)//标题文字大小
                .setTitleText(title)//标题文字
                .setOutSideCancelable(true)// default is true
                .isCyclic(false)//是否循环滚动
                .setTitleColor(context.getResources().getColor(R.color.black_666, null))//标题文字颜色
                .setSubmitColor(context.getResources().getColor(R.color.red_FF2743, null))//确定按钮文字颜色
                .setCancelColor(context.getResources().getColor(R.color.black_222, null))//取消按钮文字颜色
                .setTitleBgColor(context.getResources().getColor(R.color.white, null))//标题背景颜色
                .setBgColor(context.getResources().getColor(R.color.white, null))//滚轮背景颜色
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate,endDate)//起始终止年月日设定
                .setLabel(context.getResources().getString(R.string.app_year), context.getResources().getString(R.string.app_month), context.getResources().getString(R.string.app_day), context.getResources().getString(R.string.app_hour), context.getResources().getString(R.string.app_minute),context.getResources().getString(R.string.app_second))
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(true)//是否显示为对话框样式
                .build();
        Dialog mDialog = build.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            build.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
        build.show();
    }
    /**
     * 弹出时间选择器 年月日
     * @param context
     * @param editText
     */
    public static void selectDate2YMD(final Context context, String title, final TextView editText, String currentText, boolean isLunar) {
        // Year, month and day columns, with lunar display turned on by isLunar. Without lunar mode
        // the range starts at the current moment. With it, the range starts one year earlier.
        Calendar currentCal = Calendar.getInstance();
        final int currentYear = currentCal.get(Calendar.YEAR);
        int currentMonth = currentCal.get(Calendar.MONTH);
        final int currentDay = currentCal.get(Calendar.DAY_OF_MONTH);
        int currentHour =currentCal.get(Calendar.HOUR_OF_DAY);
        int currentMinute =currentCal.get(Calendar.MINUTE);
        int currentSecond =currentCal.get(Calendar.SECOND);
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();

        if (isLunar){
            startDate.set(currentYear-1,currentMonth,currentDay);
        }
        Calendar endDate = Calendar.getInstance();

        // currentText must be in "yyyy-MM-dd" form. An empty string selects today. The month is
        // reduced by one for Calendar's zero-based months.
        if(!currentText.equals("")){
            String[] split = currentText.split("-");
            selectedDate.set( Integer.valueOf(split[0]), Integer.valueOf(split[1]) - 1, Integer.valueOf(split[2]));
        }else{
            // 当前日期
            selectedDate.set(currentYear,  currentMonth,currentDay);
        }
        // The upper bound has a fixed year, and month index 11 is December because of the
        // zero-based months.
        endDate.set(2099,11,1);
        BasePickerView build = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                editText.setText(TimeUtils.date2String(date,"yyyy-MM-dd"));
            }
        }).setType(new boolean[]{true,true,true,false,false,false})
                .setCancelText(context.getResources().getString(R.string.app_cancel))
                .setSubmitText(context.getResources().getString(R.string.app_confirm))
                .setContentTextSize(15)
                .setTitleSize(16)//标题文字大小
                .setTitleText(title)//标题文字
                .setOutSideCancelable(true)// default is true
                .isCyclic(false)//是否循环滚动
                .setTitleColor(context.getResources().getColor(R.color.black_666, null))//标题文字颜色
                .setSubmitColor(context.getResources().getColor(R.color.red_FF2743, null))//确定按钮文字颜色
                .setCancelColor(context.getResources().getColor(R.color.black_222, null))//取消按钮文字颜色
                .setTitleBgColor(context.getResources().getColor(R.color.white, null))//标题背景颜色
                .setBgColor(context.getResources().getColor(R.color.white, null))//滚轮背景颜色
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate,endDate)//起始终止年月日设定
                .setLabel(context.getResources().getString(R.string.app_year), context.getResources().getString(R.string.app_month), context.getResources().getString(R.string.app_day), context.getResources().getString(R.string.app_hour), context.getResources().getString(R.string.app_minute),context.getResources().getString(R.string.app_second))
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setLunarCalendar(isLunar)
                .isDialog(true)//是否显示为对话框样式
                .build();
        Dialog mDialog = build.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            build.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
        build.show();
    }
    /**
     * 弹出时间选择器 日期跟时间
     * @param context
     * @param editText
     */
    public static void selectDate2YMDHMS(final Context context, String title, final TextView editText, String currentText) {
        // All six columns, with the result as "yyyy-MM-dd HH:mm:ss". currentText is ignored, and
        // the range runs from now to 100 years ahead.
        Calendar currentCal = Calendar.getInstance();
        final int currentYear = currentCal.get(Calendar.YEAR);
        int currentMonth = currentCal.get(Calendar.MONTH);
        final int currentDay = currentCal.get(Calendar.DAY_OF_MONTH);
        int currentHour =currentCal.get(Calendar.HOUR_OF_DAY);
        int currentMinute =currentCal.get(Calendar.MINUTE);
        int currentSecond =currentCal.get(Calendar.SECOND);
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        //当前日期的 100年后
       endDate.set(currentYear + 100, currentMonth, currentDay);
        BasePickerView build = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                editText.setText(TimeUtils.date2String(date,"yyyy-MM-dd HH:mm:ss"));
            }
        }).setType(new boolean[]{true,true,true,true,true,true})
                .setCancelText(context.getResources().getString(R.string.app_cancel))
                .setSubmitText(context.getResources().getString(R.string.app_confirm))
                .setContentTextSize(15)
                .setTitleSize(16)//标题文字大小
                .setTitleText(title)//标题文字
                .setOutSideCancelable(true)// default is true
                .isCyclic(false)//是否循环滚动
                .setTitleColor(context.getResources().getColor(R.color.black_666, null))//标题文字颜色
                .setSubmitColor(context.getResources().getColor(R.color.red_FF2743, null))//确定按钮文字颜色
                .setCancelColor(context.getResources().getColor(R.color.black_222, null))//取消按钮文字颜色
                .setTitleBgColor(context.getResources().getColor(R.color.white, null))//标题背景颜色
                .setBgColor(context.getResources().getColor(R.color.white, null))//滚轮背景颜色
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate,endDate)//起始终止年月日设定
                .setLabel(context.getResources().getString(R.string.app_year), context.getResources().getString(R.string.app_month), context.getResources().getString(R.string.app_day), context.getResources().getString(R.string.app_hour), context.getResources().getString(R.string.app_minute),context.getResources().getString(R.string.app_second))
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(true)//是否显示为对话框样式
                .build();
        Dialog mDialog = build.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            build.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
        build.show();
    }

    /**
     * 把状态栏高度加到 View 的高度和上内边距上
     * @param view
     */
    public static void setHeightAndPadding(View view) {
        // Adds the status-bar height to the current height and to the top padding. Each call adds
        // it again, so the method must run once per view. There is no check that the height is a
        // positive pixel value, unlike setPaddingSmart.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // 原高度
        int height = layoutParams.height;
        layoutParams.height = height + BarUtils.getStatusBarHeight();
        int paddingLeft = view.getPaddingLeft(); int paddingRight = view.getPaddingRight();
        int paddingTop = view.getPaddingTop(); int paddingBottom = view.getPaddingBottom();
        view.setPadding(paddingLeft, paddingTop + BarUtils.getStatusBarHeight(), paddingRight, paddingBottom);
    }

    /**
     * Registers a listener that sets the top margin from the insets whenever they are dispatched.
     * This replaces any earlier insets listener on the view.
     */
    public static void setMargin(View view) {
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> applyMarginInsets(view, v, insets));
    }

    /**
     * 设置外边距
     * @param view
     * @param left
     * @param top
     * @param right
     * @param bottom
     */
    public static void setMargins(View view, int left, int top, int right, int bottom) {
        // Does nothing unless the view's layout params support margins. requestLayout makes the
        // new margins take effect.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    /**
     * Registers a listener that sets the top padding from the insets on each dispatch. This
     * replaces any earlier insets listener on the view.
     */
    public static void setPadding(View view) {
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> applyPaddingInsets(view, v, insets));
    }

    public static void setPaddingSmart(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Only a fixed positive height is increased. MATCH_PARENT (-1) and WRAP_CONTENT (-2) are
        // negative markers and stay as they are. The padding is increased every time, so repeated
        // calls add the status-bar height repeatedly.
        if (lp != null && lp.height > 0) {
            lp.height += BarUtils.getStatusBarHeight();// 增高
        }
        int paddingLeft = view.getPaddingLeft(); int paddingRight = view.getPaddingRight();
        int paddingTop = view.getPaddingTop(); int paddingBottom = view.getPaddingBottom();
        view.setPadding(paddingLeft, paddingTop + BarUtils.getStatusBarHeight(), paddingRight, paddingBottom);
    }

    /**
     * 显示 天时分秒
     * @param dt_time
     * @return
     */
    public static String timeDate(Long dt_time){
        // 天数
        long l_day = (long) dt_time/(24*60*60*1000);
        //小时
        Long l_hour = (long) (dt_time /(60*60*1000) -
                        l_day * 24);//先算出时间有多少个整小时  再减去天数占的小时
        //分钟
        Long l_minute = (long) ((dt_time - l_day * 24 * 60 * 60 * 1000 -
                l_hour * 60 * 60 * 1000) /(60 * 1000));
        //秒
        Long l_second = (dt_time - l_day * 24 * 60 * 60 * 1000 -
                l_hour * 60 * 60 * 1000 - l_minute * 60 * 1000) / 1000;
        // The input is split into whole days, remaining hours, minutes and seconds. Days, hours
        // and minutes appear only when non-zero, and minutes are zero-padded. Seconds always
        // appear, padded to width 2 with a space. 90061000 ms splits into 1 day, 1 hour, 1 minute
        // and 1 second, giving "1天1时01分 1秒".
        StringBuffer sb = new StringBuffer();
        if(l_day > 0){
            sb.append(l_day+"天");
        }
        if(l_hour > 0){
            sb.append(Integer.valueOf("" + l_hour) +"时");
        }
        if(l_minute > 0){
            sb.append(String.format("%02d",l_minute).concat("分"));
        }
        sb.append(String.format("%2d",l_second).concat("秒"));
        return sb.toString();
    }
    /**
     *  时：分：秒
     */
    public static String timedate4(Long dt_time) {
        // Hours are the remainder after whole days, so full days are dropped: one day plus 1h 1m
        // 1s prints as "01:01:01". The hour field appears only when non-zero, so 3725000 ms gives
        // "01:02:05", 65000 ms gives "01:05", and 5000 ms gives "00:05".
        Long l_day = (long) dt_time / (24 * 60 * 60 * 1000);
        Long l_hour = (long) (dt_time / (60 * 60 * 1000) - l_day * 24);// 先算出时间有多少个整小时  再减去天数占的小时
        Long l_minute = (long) ((dt_time - l_day * 24 * 60 * 60 * 1000 - l_hour * 60 * 60 * 1000) / (60 * 1000));
        Long l_second = (dt_time - l_day * 24 * 60 * 60 * 1000 - l_hour * 60 * 60 * 1000 - l_minute * 60 * 1000)
                / 1000;
        Long l_hourAll = (long) (dt_time / (60 * 60 * 1000));// 算出小时有多少个整小时
        StringBuffer sb = new StringBuffer();
        if (l_hour > 0) {
            sb.append(String.format("%02d", l_hour).concat(":"));
        }
        if (l_minute > 0) {
            sb.append(String.format("%02d", l_minute).concat(":"));
        } else {
            sb.append("00:");
        }
        sb.append(String.format("%02d", l_second));
        return sb.toString();
    }

    /**
     * 通知媒体库扫描文件并刷新图库
     * @param mContent
     * @param file
     */
    public static void updateGallery(final Context mContent, File file) {
        // 通知图库更新
        MediaScannerConnection.scanFile(mContent, new String[] { file.getAbsolutePath() }, null,
                new MediaScannerConnection.OnScanCompletedListener() {

                    // scanFile gets null MIME types, so the scanner infers the type from the file.
                    // When the scan finishes, a media-scan broadcast carrying the returned content
                    // URI is sent so that gallery apps notice the file.
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        mediaScanIntent.setData(uri);
                        mContent.sendBroadcast(mediaScanIntent);
                    }
                });
    }


}
