/*
 * Dispatches clicks to static handlers spread across several screens; no fragment or activity
 * instance is stored, because each target takes only the clicked view, and the action code fixed
 * at construction picks the handler.
 */
package com.talrotec.app.dialog;

import android.view.View;

import com.talrotec.app.ui.main.activity.CountDownTypeActivity;
import com.talrotec.app.ui.mine.activity.AccountAuthActivity;
import com.talrotec.app.ui.mine.activity.AccountSafeActivity;
import com.talrotec.app.ui.mine.activity.AddFeedBackActivity;

public final class StaticActionClickListener implements View.OnClickListener {
    public final int action;

    public StaticActionClickListener(int action) {
        this.action = action;
    }

    public void onClick(View view) {
        // 0 reaches the add-clock dialog's ignore handler, 1 the count-down type add handler, 2 to
        // 4 the three account auth handlers, 5 and 6 the account safety handlers; any other value
        // reaches the feedback problem list handler.
        switch(this.action) {
            case 0:
                AddClockDialogFragment.ignoreClick(view);
                return;
            case 1:
                CountDownTypeActivity.onAddClick(view);
                return;
            case 2:
                AccountAuthActivity.onWeChatClick(view);
                return;
            case 3:
                AccountAuthActivity.onInstagramClick(view);
                return;
            case 4:
                AccountAuthActivity.onGoogleClick(view);
                return;
            case 5:
                AccountSafeActivity.onSetPasswordClick(view);
                return;
            case 6:
                AccountSafeActivity.onDeleteAccountClick(view);
                return;
            default:
                AddFeedBackActivity.onProblemListClick(view);
                return;
        }
    }
}
