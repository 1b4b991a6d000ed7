// Stand-in for com.mob.pushsdk.MobPushReceiver (library not served by any registry): only the members this
// app implements. Registered with MobPush.addPushReceiver; hears about messages and about the results of
// tag and alias operations (errorCode 0 = done).
package com.mob.pushsdk;

import android.content.Context;

public interface MobPushReceiver {
    void onCustomMessageReceive(Context context, MobPushCustomMessage message);

    void onNotifyMessageReceive(Context context, MobPushNotifyMessage message);

    void onNotifyMessageOpenedReceive(Context context, MobPushNotifyMessage message);

    void onTagsCallback(Context context, String[] tags, int operation, int errorCode);

    void onAliasCallback(Context context, String alias, int operation, int errorCode);
}
