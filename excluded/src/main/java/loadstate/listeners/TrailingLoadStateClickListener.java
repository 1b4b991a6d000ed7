/*
 * Turns a click on a view into a call to one of two static methods of
 * DefaultTrailingLoadStateAdapter, chosen by an index that is fixed per listener.
 */
package loadstate.listeners;

import android.view.View;

import com.chad.library.adapter4.loadState.trailing.DefaultTrailingLoadStateAdapter;

public final class TrailingLoadStateClickListener implements View.OnClickListener {
    public final int index;
    public final DefaultTrailingLoadStateAdapter adapter;

    public TrailingLoadStateClickListener(DefaultTrailingLoadStateAdapter defaultTrailingLoadStateAdapter, int index) {
        this.index = index;
        this.adapter = defaultTrailingLoadStateAdapter;
    }

    @Override
    public final void onClick(View it) {
        // Index 0 calls d and every other value calls e; in both cases the adapter and the clicked
        // view are passed on unchanged.
        switch (this.index) {
            case 0:
                DefaultTrailingLoadStateAdapter.d(this.adapter, it);
                return;
            default:
                DefaultTrailingLoadStateAdapter.e(this.adapter, it);
                return;
        }
    }
}
