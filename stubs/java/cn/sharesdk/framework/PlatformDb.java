// Stand-in for cn.sharesdk.framework.PlatformDb (library not served by any registry): only the members
// this app calls. What a platform keeps about the signed-in user (keys such as "userID", "token",
// "nickname", "icon"), stored in the app's SharedPreferences so it lasts across launches.
package cn.sharesdk.framework;

import android.content.Context;
import android.content.SharedPreferences;

import com.mob.MobSDK;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class PlatformDb {
    private final String prefsName;
    /** Used when there is no context to reach SharedPreferences. */
    private final Map<String, String> memory = new HashMap<>();

    PlatformDb(String platformName) {
        prefsName = "sharesdk_" + platformName;
    }

    public String get(String key) {
        SharedPreferences prefs = prefs();
        return prefs != null ? prefs.getString(key, null) : memory.get(key);
    }

    public void put(String key, String value) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putString(key, value).apply();
        } else {
            memory.put(key, value);
        }
    }

    public String getToken() {
        return get("token");
    }

    /** All stored entries as a JSON object text. */
    public String exportData() {
        SharedPreferences prefs = prefs();
        Map<String, ?> all = prefs != null ? prefs.getAll() : memory;
        return new JSONObject(all).toString();
    }

    private SharedPreferences prefs() {
        Context context = MobSDK.getContext();
        return context == null ? null : context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }
}
