// Stand-in for com.mob.pushsdk.MobPushNotifyMessage (library not served by any registry): a notification
// push message. The app reads none of its fields, so it has none.
package com.mob.pushsdk;

public class MobPushNotifyMessage {
}
