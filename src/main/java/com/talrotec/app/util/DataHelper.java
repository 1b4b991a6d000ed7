package com.talrotec.app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small wrapper around the app's SharedPreferences file. Every value of UserHelper is kept here.
 * Writes use apply(), so they reach the disk in the background.
 */
public class DataHelper {
    private static final String SP_NAME = "app_data";

    private static SharedPreferences getSF(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * false when the key was never set.
     */
    public static boolean getBooleanSF(Context context, String key) {
        return getSF(context).getBoolean(key, false);
    }

    public static void setBooleanSF(Context context, String key, boolean value) {
        getSF(context).edit().putBoolean(key, value).apply();
    }

    /**
     * null when the key was never set.
     */
    public static String getStringSF(Context context, String key) {
        return getSF(context).getString(key, null);
    }

    public static void setStringSF(Context context, String key, String value) {
        getSF(context).edit().putString(key, value).apply();
    }

    /**
     * null when the key was never set.
     */
    public static Float getFloatSF(Context context, String key) {
        SharedPreferences sf = getSF(context);
        if (!sf.contains(key)) {
            return null;
        }
        return sf.getFloat(key, 0f);
    }

    public static void setFloatSF(Context context, String key, float value) {
        getSF(context).edit().putFloat(key, value).apply();
    }

    /**
     * 0 when the key was never set (callers unbox the result).
     */
    public static Integer getIntergerSF(Context context, String key) {
        return getSF(context).getInt(key, 0);
    }

    public static void setIntergerSF(Context context, String key, int value) {
        getSF(context).edit().putInt(key, value).apply();
    }

    public static void removeSF(Context context, String key) {
        getSF(context).edit().remove(key).apply();
    }
}
