// Stand-in for com.cy.dialog.BaseDialog (library not served by any registry):
// only the members this app calls.
package com.cy.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

/**
 * A Dialog set up by chained calls, e.g.
 * {@code dialog.contentView(R.layout.x).layoutParams(lp).animType(AnimInType.CENTER)
 * .canceledOnTouchOutside(true).gravity(Gravity.CENTER).dimAmount(0.5f).show()}.
 * The window has no title and a transparent background, so the content layout draws its own.
 */
public class BaseDialog extends Dialog {

    /** How the window comes in. */
    public enum AnimInType {
        /** Fades/zooms in at the centre (the platform's dialog animation). */
        CENTER
    }

    private View contentView;

    public BaseDialog(@NonNull Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /** Inflates the layout and makes it the dialog's content (replacing any earlier one). */
    public BaseDialog contentView(int layoutRes) {
        contentView = LayoutInflater.from(getContext()).inflate(layoutRes, null);
        setContentView(contentView);
        return this;
    }

    /** Width and height of the dialog window (e.g. MATCH_PARENT x WRAP_CONTENT). */
    public BaseDialog layoutParams(ViewGroup.LayoutParams params) {
        if (contentView != null) {
            setContentView(contentView, params);
        }
        Window window = getWindow();
        if (window != null) {
            window.setLayout(params.width, params.height);
        }
        return this;
    }

    public BaseDialog animType(AnimInType type) {
        Window window = getWindow();
        if (window != null && type == AnimInType.CENTER) {
            window.setWindowAnimations(android.R.style.Animation_Dialog);
        }
        return this;
    }

    public BaseDialog canceledOnTouchOutside(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
        return this;
    }

    public BaseDialog gravity(int gravity) {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(gravity);
        }
        return this;
    }

    /** How dark the screen behind the dialog gets, 0 (none) to 1 (black). */
    public BaseDialog dimAmount(float amount) {
        Window window = getWindow();
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(amount);
        }
        return this;
    }
}
