// Stand-in for cn.sharesdk.framework.Platform (library not served by any registry): only the members this
// app calls. A sign-in platform: authorize() and showUser() answer the PlatformActionListener on the main
// thread. There is no platform service behind it: when the platform's client app is not installed
// (isClientValid) the answer is onError; otherwise the subclass signs in with a made-up identity that
// it keeps in getDb() and reports through onComplete.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.UUID;

public abstract class Platform {
    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_USER_INFOR = 8;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final SecureRandom RANDOM = new SecureRandom();

    private final String name;
    private final PlatformDb db;
    private PlatformActionListener listener;

    protected Platform(String name) {
        this.name = name;
        this.db = new PlatformDb(name);
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Whether to skip signing in through the client app; both ways end in the same made-up sign-in here. */
    public void SSOSetting(boolean disable) {
    }

    /** Whether the platform's client app, when it needs one, is installed. */
    public boolean isClientValid() {
        return true;
    }

    public void authorize() {
        run(ACTION_AUTHORIZING);
    }

    public void showUser(String account) {
        run(ACTION_USER_INFOR);
    }

    private void run(final int action) {
        MAIN.post(() -> {
            PlatformActionListener l = listener;
            if (l == null) {
                return;
            }
            if (!isClientValid()) {
                l.onError(this, action, new IllegalStateException(name + " client is not installed"));
                return;
            }
            l.onComplete(this, action, signIn());
        });
    }

    /**
     * Keeps a made-up identity in getDb() (created on the first sign-in) and returns what the
     * platform reports to onComplete.
     */
    protected abstract HashMap<String, Object> signIn();

    /** A made-up numeric id of the given length. */
    protected static String madeUpId(int digits) {
        StringBuilder sb = new StringBuilder(digits);
        sb.append(1 + RANDOM.nextInt(9));
        while (sb.length() < digits) {
            sb.append(RANDOM.nextInt(10));
        }
        return sb.toString();
    }

    /** A made-up opaque token. */
    protected static String madeUpToken() {
        return UUID.randomUUID().toString().replace("-", "") + UUID.randomUUID().toString().replace("-", "");
    }
}
