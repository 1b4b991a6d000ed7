/*
 * Bundles the views of one message item with its adapter so that one View.OnClickListener class
 * can serve two actions. onClick forwards the six captured references, plus the clicked view, to
 * one of two static MsgListAdapter handlers, chosen by clickType.
 */
package com.talrotec.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class MsgItemClickListener implements View.OnClickListener {
    // 0 调用 handleLikeClick，其他值调用 handleUnLikeClick
    public final int clickType;
    public final TextView firstTextView;
    public final TextView secondTextView;
    public final MsgListAdapter adapter;
    public final TextView thirdTextView;
    public final ImageView firstImageView;
    public final ImageView secondImageView;

    /**
     * clickType comes last here even though onClick reads it first. The TextView arguments share a
     * type, as do the ImageView ones, so a swapped pair still compiles and only shows up when the
     * handler runs.
     */
    public MsgItemClickListener(TextView firstTextView, TextView secondTextView, MsgListAdapter adapter, TextView thirdTextView, ImageView firstImageView, ImageView secondImageView, int clickType) {
        this.clickType = clickType;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.adapter = adapter;
        this.thirdTextView = thirdTextView;
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
    }

    @Override
    public final void onClick(View source) {
        // The branch is fixed at construction, so one listener instance always runs the same
        // handler; a view that needs the other action needs its own instance.
        switch (this.clickType) {
            case 0:
                MsgListAdapter.handleLikeClick(firstTextView,
                        secondTextView,
                        adapter,
                        thirdTextView,
                        firstImageView,
                        secondImageView,
                        source);
                // Returning here keeps the like path from falling through into the default branch.
                return;

            default:
                MsgListAdapter.handleUnLikeClick(firstTextView,
                        secondTextView,
                        adapter,
                        thirdTextView,
                        firstImageView,
                        secondImageView,
                        source);
        }
    }
}
