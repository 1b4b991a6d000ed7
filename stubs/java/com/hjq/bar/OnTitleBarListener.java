// Stand-in for com.hjq.bar.OnTitleBarListener (library not served by any registry):
// only the members this app calls.
package com.hjq.bar;

/** Clicks on the three parts of a {@link TitleBar}; a listener overrides the ones it needs. */
public interface OnTitleBarListener {

    default void onLeftClick(TitleBar titleBar) {
    }

    default void onTitleClick(TitleBar titleBar) {
    }

    default void onRightClick(TitleBar titleBar) {
    }
}
