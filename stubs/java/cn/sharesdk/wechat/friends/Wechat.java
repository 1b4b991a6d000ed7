// Stand-in for cn.sharesdk.wechat.friends.Wechat (library not served by any registry): only the members
// this app calls. WeChat sign-in needs the WeChat app: isClientValid() asks the package manager for it,
// and without it authorize/showUser answer onError. With it, there is still no WeChat service behind
// this stand-in: the first sign-in makes up an identity (openid, unionid, token) kept in the platform's
// db, and showUser reports openid, unionid and nickname.
package cn.sharesdk.wechat.friends;

import android.content.Context;
import android.content.pm.PackageManager;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformDb;

import com.mob.MobSDK;

import java.util.HashMap;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";
    private static final String CLIENT_PACKAGE = "com.tencent.mm";

    public Wechat() {
        super(NAME);
    }

    @Override
    public boolean isClientValid() {
        Context context = MobSDK.getContext();
        if (context == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(CLIENT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    protected HashMap<String, Object> signIn() {
        PlatformDb db = getDb();
        if (db.getToken() == null) {
            db.put("userID", "o" + madeUpToken().substring(0, 27));
            db.put("unionid", "u" + madeUpToken().substring(0, 27));
            db.put("token", madeUpToken());
            db.put("nickname", "WeChat user");
            db.put("icon", "");
        }
        HashMap<String, Object> result = new HashMap<>();
        result.put("openid", db.get("userID"));
        result.put("unionid", db.get("unionid"));
        result.put("nickname", db.get("nickname"));
        return result;
    }
}
