// Stand-in for com.mob.pushsdk.MobPush (library not served by any registry): only the members this app
// calls. There is no push service behind it: the alias is kept on the device and each alias change is
// reported to the registered receivers as done; the registration id is made up once per install and
// kept; there is no vendor channel, so the device token is null; push is never stopped; whether
// notifications are enabled is asked of the system. Answers arrive on the main thread.
package com.mob.pushsdk;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.mob.MobSDK;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class MobPush {
    private static final String PREFS = "mob_push";
    private static final String KEY_REGISTRATION_ID = "registration_id";
    private static final String KEY_ALIAS = "alias";
    /** Operation codes passed to MobPushReceiver.onAliasCallback. */
    private static final int OPERATION_SET = 1;
    private static final int OPERATION_DELETE = 2;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final List<MobPushReceiver> RECEIVERS = new ArrayList<>();

    private MobPush() {
    }

    /** The language of pushed texts; there is no push server to tell. */
    public static void setUserLanguage(String language) {
    }

    public static void addPushReceiver(MobPushReceiver receiver) {
        MAIN.post(() -> {
            if (!RECEIVERS.contains(receiver)) {
                RECEIVERS.add(receiver);
            }
        });
    }

    public static void getRegistrationId(MobPushCallback<String> callback) {
        SharedPreferences prefs = prefs();
        String id = null;
        if (prefs != null) {
            id = prefs.getString(KEY_REGISTRATION_ID, null);
            if (id == null) {
                id = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString(KEY_REGISTRATION_ID, id).apply();
            }
        }
        answer(callback, id);
    }

    public static void getDeviceToken(MobPushCallback<String> callback) {
        answer(callback, null);
    }

    public static void isPushStopped(MobPushCallback<Boolean> callback) {
        answer(callback, Boolean.FALSE);
    }

    public static void isNotificationsEnabled(MobPushCallback<Boolean> callback) {
        Context context = MobSDK.getContext();
        Boolean enabled = null;
        if (context != null) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            enabled = manager != null && manager.areNotificationsEnabled();
        }
        answer(callback, enabled);
    }

    public static void setAlias(String alias) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putString(KEY_ALIAS, alias).apply();
        }
        reportAlias(alias, OPERATION_SET);
    }

    public static void deleteAlias() {
        SharedPreferences prefs = prefs();
        String alias = null;
        if (prefs != null) {
            alias = prefs.getString(KEY_ALIAS, null);
            prefs.edit().remove(KEY_ALIAS).apply();
        }
        reportAlias(alias, OPERATION_DELETE);
    }

    private static void reportAlias(String alias, int operation) {
        MAIN.post(() -> {
            Context context = MobSDK.getContext();
            for (MobPushReceiver receiver : new ArrayList<>(RECEIVERS)) {
                receiver.onAliasCallback(context, alias, operation, 0);
            }
        });
    }

    private static <T> void answer(MobPushCallback<T> callback, T value) {
        if (callback != null) {
            MAIN.post(() -> callback.onCallback(value));
        }
    }

    private static SharedPreferences prefs() {
        Context context = MobSDK.getContext();
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
