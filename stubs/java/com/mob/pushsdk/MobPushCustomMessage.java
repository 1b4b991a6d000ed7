// Stand-in for com.mob.pushsdk.MobPushCustomMessage (library not served by any registry): a custom
// (pass-through) push message. The app reads none of its fields, so it has none.
package com.mob.pushsdk;

public class MobPushCustomMessage {
}
