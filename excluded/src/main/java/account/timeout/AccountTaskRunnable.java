/*
 * Wraps a call to i_2.b with a context, a latch, a time in milliseconds, a mode and an f callback,
 * so that the call can be handed to a thread or executor and run later.
 */
package account.timeout;

import android.content.Context;

import com.unicom.online.account.kernel.f;
import com.unicom.online.account.kernel.i_2;

import java.util.concurrent.CountDownLatch;

public final class AccountTaskRunnable implements Runnable {
    public final i_2 task;
    public final Context context;
    public final CountDownLatch latch;
    public final long timeMillis;
    public final int mode;
    public final f callback;

    /**
     * The fields are final, so every run passes the same six values that were given here; the
     * latch comes second in this list but fourth in the call to b.
     */
    public AccountTaskRunnable(i_2 task, CountDownLatch countDownLatch, long timeMillis, Context context, int mode, f callback) {
        this.task = task;
        this.context = context;
        this.latch = countDownLatch;
        this.timeMillis = timeMillis;
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Each captured value is passed unchanged to task.b; this class never counts the latch
        // down itself.
        this.task.b(this.context, this.latch, this.timeMillis, this.mode, this.callback);
    }
}
