// Stand-in for com.mob.MobSDK (library not served by any registry): only the members this app uses.
// Holds the application context for the other Mob stand-ins (push, share, sign-in). Without an init call
// the context is the running Application, as the SDK finds it on its own. The privacy-policy answer is
// accepted; these stand-ins collect nothing, so there is nothing for it to switch on.
package com.mob;

import android.content.Context;

public final class MobSDK {
    private static volatile Context context;

    private MobSDK() {
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static void init(Context ctx, String appKey, String appSecret) {
        init(ctx);
    }

    /** The user's answer to the privacy policy dialog. */
    public static void submitPolicyGrantResult(boolean granted) {
    }

    public static Context getContext() {
        if (context != null) {
            return context;
        }
        try {
            Object app = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            if (app instanceof Context) {
                return (Context) app;
            }
        } catch (ReflectiveOperationException ignored) {
            // Not inside a running app: no context.
        }
        return null;
    }
}
