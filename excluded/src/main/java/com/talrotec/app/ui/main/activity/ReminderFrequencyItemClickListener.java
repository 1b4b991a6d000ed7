/*
 * Item-click listener for ReminderFrequencyActivity's two pickers. The selector set at
 * construction decides whether a click goes to the interval-picker handler or the count-picker
 * handler.
 */
package com.talrotec.app.ui.main.activity;

import android.view.View;

import com.chad.library.adapter4.BaseQuickAdapter;

public final class ReminderFrequencyItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final int which;
    public final ReminderFrequencyActivity activity;

    public ReminderFrequencyItemClickListener(ReminderFrequencyActivity reminderFrequencyActivity, int i) {
        this.which = i;
        this.activity = reminderFrequencyActivity;
    }

    @Override
    public final void onClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // 0 reaches the interval picker and any other value the count picker. Adapter, view and
        // position go through in the order received, so the handler gets the tapped index
        // directly.
        switch (this.which) {
            case 0:
                ReminderFrequencyActivity.setIntervalPickerView$lambda$1(this.activity, baseQuickAdapter, view, i);
                return;
            default:
                ReminderFrequencyActivity.setCountPickerView$lambda$2(this.activity, baseQuickAdapter, view, i);
                return;
        }
    }
}
