// Stand-in for com.hjq.gson.factory.GsonFactory (library not served by any registry):
// only the members this app calls.
package com.hjq.gson.factory;

import com.google.gson.Gson;

/** Hands out one shared Gson instance. */
public final class GsonFactory {

    private static volatile Gson gson;

    private GsonFactory() {
    }

    public static Gson getSingletonGson() {
        if (gson == null) {
            synchronized (GsonFactory.class) {
                if (gson == null) {
                    gson = new Gson();
                }
            }
        }
        return gson;
    }
}
