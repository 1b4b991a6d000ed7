package com.talrotec.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView whose own touch scrolling can be switched off (it is on by default). While off,
 * touches pass through to the parent, e.g. the NestedScrollView around the home message list, and
 * programmatic scrolls such as smoothScrollToPosition still work.
 */
public class ControlledScrollRecyclerView extends RecyclerView {

    private boolean scrollEnabled = true;

    public ControlledScrollRecyclerView(@NonNull Context context) {
        super(context);
    }

    public ControlledScrollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ControlledScrollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return scrollEnabled && super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return scrollEnabled && super.onTouchEvent(e);
    }
}
