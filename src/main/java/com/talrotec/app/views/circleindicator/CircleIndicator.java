/*
 * Keeps one dot view per page of a ViewPager and marks the current page. setViewPager rebuilds the
 * dots from the adapter's count and puts each into the "out" animator state. It then selects the
 * pager's current item with no animation and registers a listener so later page changes go through
 * select. select swaps the two dots' backgrounds, plays the out animator on the previous dot and
 * the in animator on the new one, and records the position in lastPosition. The dots are not
 * rebuilt when the adapter's count changes, only when setViewPager is called again.
 */
package com.talrotec.app.views.circleindicator;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ConvertUtils;
import com.talrotec.app.R;

/**
 * Page dots for a ViewPager: one dot per page, the current one drawn with ci_drawable and the
 * others with ci_drawable_unselected. When the page changes, the new dot plays ci_animator and the
 * old one plays ci_animator_reverse (or ci_animator backwards when none is given).
 * Attributes (R.styleable.BaseCircleIndicator): ci_width / ci_height / ci_margin in pixels (5dp
 * each by default), ci_drawable / ci_drawable_unselected, ci_animator / ci_animator_reverse,
 * ci_orientation (horizontal by default) and ci_gravity (centre by default).
 */
public class CircleIndicator extends LinearLayout {

    /**
     * Dot size and margin in pixels, read once from the attributes.
     */
    private final int indicatorWidth;
    private final int indicatorHeight;
    private final int indicatorMargin;
    private final int drawableRes;
    private final int drawableUnselectedRes;
    private final int animatorRes;
    private final int animatorReverseRes;

    private ViewPager viewPager;
    /**
     * Index of the dot shown as selected; -1 means none, so the first select does not try to
     * deselect a dot.
     */
    private int lastPosition = -1;

    /**
     * Kept in a field so the same instance can be removed when a different pager is attached.
     */
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position, true);
        }
    };

    public CircleIndicator(@NonNull Context context) {
        this(context, null);
    }

    public CircleIndicator(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleIndicator(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Used for width, height and margin whenever an attribute is missing.
        int defaultSize = ConvertUtils.dp2px(5);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BaseCircleIndicator, defStyleAttr, 0);
        indicatorWidth = a.getDimensionPixelSize(R.styleable.BaseCircleIndicator_ci_width, defaultSize);
        indicatorHeight = a.getDimensionPixelSize(R.styleable.BaseCircleIndicator_ci_height, defaultSize);
        indicatorMargin = a.getDimensionPixelSize(R.styleable.BaseCircleIndicator_ci_margin, defaultSize);
        drawableRes = a.getResourceId(R.styleable.BaseCircleIndicator_ci_drawable, R.drawable.shape_oval_white);
        // Without an unselected drawable both states use the same drawable, and only the animators
        // tell the dots apart.
        drawableUnselectedRes = a.getResourceId(R.styleable.BaseCircleIndicator_ci_drawable_unselected, drawableRes);
        animatorRes = a.getResourceId(R.styleable.BaseCircleIndicator_ci_animator, R.animator.scale_with_alpha);
        // 0 means no reverse animator was given; createAnimatorOut then plays ci_animator
        // backwards.
        animatorReverseRes = a.getResourceId(R.styleable.BaseCircleIndicator_ci_animator_reverse, 0);
        int orientation = a.getInt(R.styleable.BaseCircleIndicator_ci_orientation, HORIZONTAL);
        int gravity = a.getInt(R.styleable.BaseCircleIndicator_ci_gravity, Gravity.CENTER);
        a.recycle();
        // Any orientation value other than VERTICAL is treated as horizontal.
        setOrientation(orientation == VERTICAL ? VERTICAL : HORIZONTAL);
        setGravity(gravity);
    }

    /**
     * Builds one dot per page of the pager's adapter and follows its page changes from now on.
     * The adapter must be set before this is called.
     */
    public void setViewPager(ViewPager viewPager) {
        // Detaches from the previous pager so it no longer moves these dots.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        this.viewPager = viewPager;
        removeAllViews();
        // Reset together with the dot views; a stale value equal to the current item would make
        // select return early.
        lastPosition = -1;
        PagerAdapter adapter = viewPager.getAdapter();
        // With no adapter the count is 0, so no dots are built and nothing is selected, but the
        // listener is still added.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(indicatorWidth, indicatorHeight);
            if (getOrientation() == HORIZONTAL) {
                // The margin goes on both sides, so with the 5dp default neighbouring dots are
                // 10dp apart.
                params.leftMargin = indicatorMargin;
                params.rightMargin = indicatorMargin;
            } else {
                params.topMargin = indicatorMargin;
                params.bottomMargin = indicatorMargin;
            }
            dot.setBackgroundResource(drawableUnselectedRes);
            addView(dot, params);
            // Unselected dots start in the animator's "out" end state.
            Animator out = createAnimatorOut();
            // A zero duration makes the animator jump straight to its end values.
            out.setDuration(0);
            out.setTarget(dot);
            out.start();
        }
        if (count > 0) {
            // The first selection is not animated, so the starting page's dot appears already
            // selected.
            select(viewPager.getCurrentItem(), false);
        }
        // Added after the initial selection, so only later page changes are animated.
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    private void select(int position, boolean animate) {
        // Ignores a repeat of the current page and positions with no dot, for example when the
        // adapter now has more pages than dots were built for.
        if (position == lastPosition || position < 0 || position >= getChildCount()) {
            return;
        }
        // The previous dot is put back in the out state only if it still exists among the
        // children.
        if (lastPosition >= 0 && lastPosition < getChildCount()) {
            View last = getChildAt(lastPosition);
            last.setBackgroundResource(drawableUnselectedRes);
            Animator out = createAnimatorOut();
            // Animated changes keep the duration from the animator resource; otherwise the change
            // is immediate.
            if (!animate) {
                out.setDuration(0);
            }
            out.setTarget(last);
            out.start();
        }
        View current = getChildAt(position);
        current.setBackgroundResource(drawableRes);
        // A fresh animator is loaded on every change, so each dot gets its own instance and
        // target.
        Animator in = AnimatorInflater.loadAnimator(getContext(), animatorRes);
        if (!animate) {
            in.setDuration(0);
        }
        in.setTarget(current);
        in.start();
        // Recorded last, so the next change knows which dot to deselect.
        lastPosition = position;
    }

    /**
     * Loads a new instance on every call, because each dot needs an animator of its own.
     */
    private Animator createAnimatorOut() {
        if (animatorReverseRes != 0) {
            return AnimatorInflater.loadAnimator(getContext(), animatorReverseRes);
        }
        Animator animator = AnimatorInflater.loadAnimator(getContext(), animatorRes);
        // Without a reverse resource the in animator is reused with its timing reversed, so it
        // moves from its end values back to its start values.
        animator.setInterpolator(new ReverseInterpolator());
        return animator;
    }

    /**
     * Plays an animator backwards: f(t) = 1 - t.
     */
    private static class ReverseInterpolator implements Interpolator {
        @Override
        public float getInterpolation(float value) {
            // Example: at t = 0.25 it returns 0.75; inside the 0 to 1 range the abs changes
            // nothing.
            return Math.abs(1.0f - value);
        }
    }
}
