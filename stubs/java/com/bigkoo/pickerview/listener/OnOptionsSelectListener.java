// Stand-in for com.bigkoo.pickerview.listener.OnOptionsSelectListener (library not served by any
// registry): only the members this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Told, on confirm, the position chosen on each wheel (0 for wheels not shown). */
public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
