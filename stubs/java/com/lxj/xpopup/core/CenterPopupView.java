// Stand-in for com.lxj.xpopup.core.CenterPopupView (library not served by any registry):
// only the members this app calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * A popup whose content sits in the middle of the screen. Subclasses name the content layout with
 * {@link #getImplLayoutId()} and may cap its width with {@link #getMaxWidth()} (0 = no cap).
 */
public class CenterPopupView extends BasePopupView {

    public CenterPopupView(@NonNull Context context) {
        super(context);
    }

    /** The layout inflated as the content. */
    public int getImplLayoutId() {
        return 0;
    }

    /** Largest width of the content in pixels; 0 leaves it as the layout asks. */
    public int getMaxWidth() {
        return 0;
    }

    @Override
    protected View createContent() {
        return LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
    }

    @Override
    protected LayoutParams contentLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int maxWidth = getMaxWidth();
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (maxWidth > 0 && content != null && content.getMeasuredWidth() > maxWidth) {
            content.measure(MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.AT_MOST));
        }
    }
}
