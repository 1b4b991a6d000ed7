// Part of the stand-in for com.bigkoo.pickerview (library not served by any registry): the
// settings a picker builder collects for the picker it builds.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/** Filled by OptionsPickerBuilder / TimePickerBuilder, read by the picker views. */
public final class PickerOptions {

    public final Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;

    /** Top bar: title in the middle, cancel on the left, confirm on the right. */
    public String titleText = "";
    /** null: the platform's own "Cancel" / "OK". */
    public String cancelText;
    public String submitText;
    public int titleColor = Color.BLACK;
    public int cancelColor = 0xFF057DFF;
    public int submitColor = 0xFF057DFF;
    public int titleBgColor = 0xFFF5F5F5;
    public int titleSize = 18;

    /** Wheels. */
    public int bgColor = Color.WHITE;
    public int textColorCenter = 0xFF2A2A2A;
    public int contentTextSize = 18;
    public boolean cyclic;

    /** Whether a touch outside the picker closes it. */
    public boolean outSideCancelable = true;
    /** true: a centred dialog; false: a panel at the bottom of the screen. */
    public boolean isDialog;

    /** Time picker: which of year, month, day, hour, minute, second get a wheel. */
    public boolean[] type = {true, true, true, true, true, true};
    /** Time picker: text after each value, in the same order as {@link #type}. */
    public String[] labels = {"", "", "", "", "", ""};
    /** Time picker: the date shown first (null: now) and the range that can be picked. */
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
