// Stand-in for com.contrarywind.listener.OnItemSelectedListener (library not served by any
// registry): only the members this app calls.
package com.contrarywind.listener;

/** Told the position of the item a WheelView has turned to. */
public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
