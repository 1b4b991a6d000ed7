// Stand-in for com.mob.pushsdk.MobPushCallback (library not served by any registry): only the members this
// app calls. Receives the answer of a MobPush query.
package com.mob.pushsdk;

public interface MobPushCallback<T> {
    void onCallback(T data);
}
