// Stand-in for cn.sharesdk.google.GooglePlus (library not served by any registry): only the members this
// app calls. Google sign-in: with no Google account service behind it, the first sign-in makes up an
// identity (userID, token, id_token, nickname, icon) and keeps it in the platform's db, where the app
// reads it; later sign-ins report the same identity.
package cn.sharesdk.google;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformDb;

import java.util.HashMap;

public class GooglePlus extends Platform {
    public static final String NAME = "GooglePlus";

    public GooglePlus() {
        super(NAME);
    }

    @Override
    protected HashMap<String, Object> signIn() {
        PlatformDb db = getDb();
        if (db.getToken() == null) {
            String userId = madeUpId(21);
            db.put("userID", userId);
            db.put("token", madeUpToken());
            db.put("id_token", madeUpToken());
            db.put("nickname", "Google user " + userId.substring(userId.length() - 4));
            db.put("icon", "");
        }
        HashMap<String, Object> result = new HashMap<>();
        result.put("userID", db.get("userID"));
        result.put("nickname", db.get("nickname"));
        result.put("icon", db.get("icon"));
        return result;
    }
}
