package com.talrotec.app.util;

import com.google.gson.Gson;

/**
 * Gson helper used to keep models as JSON text in the preferences.
 */
public class JsonUtil {
    private static final Gson GSON = new Gson();

    /**
     * The object as JSON text ("null" for null).
     */
    public static String fromString(Object object) {
        return GSON.toJson(object);
    }

    /**
     * The JSON text read as cls; null for null or empty text.
     */
    public static <T> T fromModel(String json, Class<T> cls) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        return GSON.fromJson(json, cls);
    }
}
