// Stand-in for cn.sharesdk.framework.ShareSDK (library not served by any registry): only the members this
// app calls. Gives the platform object for a platform name (one object per name).
package cn.sharesdk.framework;

import cn.sharesdk.google.GooglePlus;
import cn.sharesdk.wechat.friends.Wechat;

import java.util.HashMap;
import java.util.Map;

public final class ShareSDK {
    private static final Map<String, Platform> PLATFORMS = new HashMap<>();

    private ShareSDK() {
    }

    /** The platform called name, or null for a platform this app does not have. */
    public static synchronized Platform getPlatform(String name) {
        Platform platform = PLATFORMS.get(name);
        if (platform == null) {
            if (GooglePlus.NAME.equals(name)) {
                platform = new GooglePlus();
            } else if (Wechat.NAME.equals(name)) {
                platform = new Wechat();
            } else {
                return null;
            }
            PLATFORMS.put(name, platform);
        }
        return platform;
    }
}
