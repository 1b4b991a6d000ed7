// Stand-in for com.lxj.xpopup.core.BasePopupView (library not served by any registry):
// only the members this app calls.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * A full-screen popup layer shown in its own window. Subclasses supply the content view; it is
 * built on the first show, after which {@link #onCreate()} runs once. Touches outside the content
 * and the back key dismiss it when allowed.
 */
public abstract class BasePopupView extends FrameLayout {

    /** Set by XPopup.Builder before the first show. */
    public boolean hasShadowBg = true;
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;

    private Dialog dialog;
    private View content;

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    /** The popup's content, built once. */
    protected abstract View createContent();

    /** Where the content sits inside the full-screen layer. */
    protected abstract LayoutParams contentLayoutParams();

    /** Called once, after the content has been added (views can be looked up from here on). */
    protected void onCreate() {
    }

    public BasePopupView show() {
        if (dialog == null) {
            content = createContent();
            addView(content, contentLayoutParams());
            onCreate();
            dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(this);
        }
        setBackgroundColor(hasShadowBg ? 0x80000000 : Color.TRANSPARENT);
        dialog.setCancelable(dismissOnBackPressed);
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    /** Reached only by touches the content did not take. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && dismissOnTouchOutside) {
            Rect bounds = new Rect();
            content.getHitRect(bounds);
            if (!bounds.contains((int) event.getX(), (int) event.getY())) {
                dismiss();
            }
        }
        return true;
    }
}
