package com.talrotec.app.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrotec.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Placeholder switcher. The children written in XML are the content; a loading, an empty and an
 * error page are added on top of them, and exactly one of the four states is visible. The content
 * shows first.
 * Attributes: loadingView / emptyView / errorView name the layouts of the three pages (defaults
 * view_loading, view_empty, view_error); retryView names the id of the retry button inside the
 * empty and error pages (defaults btn_empty_retry and btn_error_retry).
 */
public class LoadingLayout extends FrameLayout {

    private final int loadingLayoutId;
    private final int emptyLayoutId;
    private final int errorLayoutId;
    private final int retryViewId;

    private final List<View> contentViews = new ArrayList<>();
    private View loadingView;
    private View emptyView;
    private View errorView;
    private OnClickListener retryListener;

    public LoadingLayout(@NonNull Context context) {
        this(context, null);
    }

    public LoadingLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LoadingLayout, defStyleAttr, 0);
        loadingLayoutId = a.getResourceId(R.styleable.LoadingLayout_loadingView, R.layout.view_loading);
        emptyLayoutId = a.getResourceId(R.styleable.LoadingLayout_emptyView, R.layout.view_empty);
        errorLayoutId = a.getResourceId(R.styleable.LoadingLayout_errorView, R.layout.view_error);
        retryViewId = a.getResourceId(R.styleable.LoadingLayout_retryView, View.NO_ID);
        a.recycle();
    }

    /**
     * Runs once the XML children are added: they become the content, then the three pages are
     * inflated and added above them.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            contentViews.add(getChildAt(i));
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        loadingView = inflater.inflate(loadingLayoutId, this, false);
        emptyView = inflater.inflate(emptyLayoutId, this, false);
        errorView = inflater.inflate(errorLayoutId, this, false);
        addView(loadingView);
        addView(emptyView);
        addView(errorView);
        // The retry buttons are looked up once; a page without one simply has no retry.
        bindRetry(emptyView, retryViewId != View.NO_ID ? retryViewId : R.id.btn_empty_retry);
        bindRetry(errorView, retryViewId != View.NO_ID ? retryViewId : R.id.btn_error_retry);
        showContent();
    }

    private void bindRetry(View page, int id) {
        View retry = page.findViewById(id);
        if (retry != null) {
            retry.setOnClickListener(v -> {
                if (retryListener != null) {
                    retryListener.onClick(v);
                }
            });
        }
    }

    /**
     * Called by the retry buttons of the empty and error pages.
     */
    public void setOnRetryClickListener(OnClickListener listener) {
        this.retryListener = listener;
    }

    public void showLoading() {
        show(loadingView);
    }

    public void showEmpty() {
        show(emptyView);
    }

    public void showError() {
        show(errorView);
    }

    public void showContent() {
        show(null);
    }

    /**
     * Shows one page, or the content when page is null, and hides everything else.
     */
    private void show(@Nullable View page) {
        for (View view : contentViews) {
            view.setVisibility(page == null ? VISIBLE : GONE);
        }
        if (loadingView != null) {
            loadingView.setVisibility(page == loadingView ? VISIBLE : GONE);
        }
        if (emptyView != null) {
            emptyView.setVisibility(page == emptyView ? VISIBLE : GONE);
        }
        if (errorView != null) {
            errorView.setVisibility(page == errorView ? VISIBLE : GONE);
        }
    }
}
