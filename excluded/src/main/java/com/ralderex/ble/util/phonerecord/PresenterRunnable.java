/*
 * Lets either of two DecodeOpusPresenter default actions be scheduled as a Runnable, with the
 * branch chosen by an index that is fixed when the object is built.
 */
package com.ralderex.ble.util.phonerecord;

public final class PresenterRunnable implements Runnable {
    public final int index;
    public final DecodeOpusPresenter presenter;

    @Override
    public final void run() {
        // index 0 selects the scheduled task, any other value the fallback
        switch (this.index) {
            case 0:
                DecodeOpusPresenter.DefaultImpls.runScheduledTask(this.presenter);
                return;
            default:
                DecodeOpusPresenter.DefaultImpls.runFallbackTask(this.presenter);
                return;
        }
    }

    /**
     * Neither argument is checked; any index other than 0 gives the fallback branch, and the
     * presenter is passed as is to whichever DefaultImpls method runs.
     */
    public PresenterRunnable(DecodeOpusPresenter presenter, int index) {
        this.index = index;
        this.presenter = presenter;
    }
}
