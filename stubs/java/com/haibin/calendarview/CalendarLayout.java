// Stand-in for com.haibin.calendarview.CalendarLayout (library not served by any registry): only the
// members this app calls. A vertical container around a CalendarView (and whatever follows it):
// shrink() animates the calendar down to the week of the selected day, expand() back to the whole month,
// isExpand() tells which of the two was asked for last. Each animation step lays the container out again.
package com.haibin.calendarview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {
    private static final long ANIMATION_MS = 250;

    private boolean expanded = true;
    private float fraction = 1f;
    private ValueAnimator animator;

    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public boolean isExpand() {
        return expanded;
    }

    public void expand() {
        animateTo(true);
    }

    public void shrink() {
        animateTo(false);
    }

    private void animateTo(boolean expand) {
        expanded = expand;
        if (animator != null) {
            animator.cancel();
        }
        final CalendarView calendarView = findCalendarView(this);
        float target = expand ? 1f : 0f;
        if (calendarView == null) {
            fraction = target;
            requestLayout();
            return;
        }
        animator = ValueAnimator.ofFloat(fraction, target);
        animator.setDuration(ANIMATION_MS);
        animator.addUpdateListener(animation -> {
            fraction = (float) animation.getAnimatedValue();
            calendarView.setExpandFraction(fraction);
        });
        animator.start();
    }

    private static CalendarView findCalendarView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof CalendarView) {
                return (CalendarView) child;
            }
            if (child instanceof ViewGroup) {
                CalendarView found = findCalendarView((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
