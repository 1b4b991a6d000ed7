/*
 * Posts one of two static TrailingLoadStateAdapter actions as a Runnable, chosen by the index
 * given at construction.
 */
package loadstate.listeners;

import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter;

public final class TrailingLoadStateRunnable implements Runnable {
    public final int index;
    public final TrailingLoadStateAdapter adapter;

    public TrailingLoadStateRunnable(TrailingLoadStateAdapter trailingLoadStateAdapter, int index) {
        this.index = index;
        this.adapter = trailingLoadStateAdapter;
    }

    @Override
    public final void run() {
        // Index 0 runs a and any other index runs b, each time with the adapter captured at
        // construction.
        switch (this.index) {
            case 0:
                TrailingLoadStateAdapter.a(this.adapter);
                return;
            default:
                TrailingLoadStateAdapter.b(this.adapter);
                return;
        }
    }
}
