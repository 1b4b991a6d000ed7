package com.talrotec.app.views.wechatvoice;

import android.view.MotionEvent;

import com.blankj.utilcode.util.ConvertUtils;

/**
 * Hold-to-talk gesture. onDownEvent marks where the press started; onMoveEvent then reports
 * where the finger is: "cancel" once it has slid up more than the threshold above that point,
 * otherwise "send" (releasing there sends). Without a recorded press it reports "normal".
 * A release (ACTION_UP / ACTION_CANCEL) passed to onMoveEvent is reported like a move and then
 * ends the gesture, so the next press starts fresh.
 */
public class WxVoiceGestureHelper {

    private static final String STATE_CANCEL = "cancel";
    private static final String STATE_SEND = "send";
    private static final String STATE_NORMAL = "normal";

    /**
     * How far the finger must slide up to switch to "cancel".
     */
    private final float cancelDistance = ConvertUtils.dp2px(80);

    private boolean pressed = false;
    private float downRawY;

    /**
     * Starts a gesture at the event's screen position.
     */
    public void onDownEvent(MotionEvent event) {
        pressed = true;
        downRawY = event.getRawY();
    }

    /**
     * @return "cancel", "send" or "normal" for the finger position of event
     */
    public String onMoveEvent(MotionEvent event) {
        if (!pressed) {
            return STATE_NORMAL;
        }
        String state = downRawY - event.getRawY() > cancelDistance ? STATE_CANCEL : STATE_SEND;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            pressed = false;
        }
        return state;
    }
}
