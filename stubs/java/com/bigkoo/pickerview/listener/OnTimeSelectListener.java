// Stand-in for com.bigkoo.pickerview.listener.OnTimeSelectListener (library not served by any
// registry): only the members this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Told, on confirm, the date and time chosen. */
public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
