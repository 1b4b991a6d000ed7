// Stand-in for cn.fly.verify.FlyVerify (library not served by any registry): only the members this app
// calls. There is no carrier behind it: verify answers on the main thread with a made-up opToken and
// token (new ones on every call) for the carrier "CMCC", as if the user had confirmed the sign-in page.
// The page's look (setUiSettings) and whether it closes on its own (autoFinishOAuthPage) are kept; no
// page is shown.
package cn.fly.verify;

import android.os.Handler;
import android.os.Looper;

import cn.fly.verify.datatype.UiSettings;
import cn.fly.verify.datatype.VerifyResult;

import java.util.UUID;

public final class FlyVerify {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static volatile UiSettings uiSettings;
    private static volatile boolean autoFinishOAuthPage = true;

    private FlyVerify() {
    }

    public static void setUiSettings(UiSettings settings) {
        uiSettings = settings;
    }

    public static void autoFinishOAuthPage(boolean autoFinish) {
        autoFinishOAuthPage = autoFinish;
    }

    public static void verify(VerifyCallback callback) {
        final VerifyResult result = new VerifyResult(
                UUID.randomUUID().toString().replace("-", ""),
                UUID.randomUUID().toString().replace("-", ""),
                "CMCC");
        MAIN.post(() -> callback.onComplete(result));
    }
}
