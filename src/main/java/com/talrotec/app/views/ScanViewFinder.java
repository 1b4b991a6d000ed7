/*
 * Draws the scanner's overlay. When the size changes, onSizeChanged fits a centred card-shaped
 * frame into the view. onDraw then dims the four strips around the frame, draws two bars at each
 * corner, and draws a sweep line whose height comes from the wall clock. Each onDraw schedules the
 * next redraw of the frame area, so the line keeps moving for as long as the view is drawn.
 */
package com.talrotec.app.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.shouzhong.scanner.IViewFinder;
import com.talrotec.app.R;

/**
 * Finder laid over the ID-card scanner's preview: the area outside an ID-card shaped frame is
 * dimmed, the frame's corners are marked, and a line sweeps down through the frame.
 */
public class ScanViewFinder extends View implements IViewFinder {

    /**
     * ID-1 card proportions, 85.6 mm x 54 mm.
     */
    private static final float CARD_RATIO = 85.6f / 54f;
    /**
     * About 60 redraws per second.
     */
    private static final long FRAME_DELAY = 16L;
    /**
     * Length of one top-to-bottom sweep; the line then jumps back to the top.
     */
    private static final long SWEEP_MILLIS = 2000L;

    private final Paint maskPaint = new Paint();
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Empty until the first onSizeChanged, and onDraw draws nothing while it is empty.
     */
    private final Rect frame = new Rect();
    /**
     * Both corner sizes are in pixels, converted from dp once.
     */
    private final int cornerLength = ConvertUtils.dp2px(20);
    private final int cornerWidth = ConvertUtils.dp2px(4);

    /**
     * There is only the Context constructor, so the view is built in code rather than inflated
     * from XML.
     */
    public ScanViewFinder(@NonNull Context context) {
        super(context);
        maskPaint.setColor(ContextCompat.getColor(context, R.color.transparent_black_60));
        int accent = ContextCompat.getColor(context, R.color.colorAccent);
        cornerPaint.setColor(accent);
        linePaint.setColor(accent);
        linePaint.setStrokeWidth(ConvertUtils.dp2px(2));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 85% of the width, shrunk to 70% of the height in landscape-like sizes.
        int frameWidth = w * 85 / 100;
        // Example, 1080 x 1920 portrait: width 918, height 918 / 1.585 = 579, below 70% of 1920
        // (1344), so no shrink; left 81, top 670.
        int frameHeight = (int) (frameWidth / CARD_RATIO);
        // Example, 1920 x 1080: width 1632 gives height 1029, above 756 (70% of 1080), so height
        // becomes 756 and width 756 × 1.585 = 1198; left 361, top 162.
        if (frameHeight > h * 70 / 100) {
            frameHeight = h * 70 / 100;
            frameWidth = (int) (frameHeight * CARD_RATIO);
        }
        // Integer division centres the frame, leaving any odd pixel on the right or bottom.
        int left = (w - frameWidth) / 2;
        int top = (h - frameHeight) / 2;
        frame.set(left, top, left + frameWidth, top + frameHeight);
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        // Skips drawing until onSizeChanged has set the frame.
        if (frame.isEmpty()) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        // Dimmed area around the frame.
        canvas.drawRect(0, 0, width, frame.top, maskPaint);
        // The top and bottom strips span the full width; the side strips cover only the frame's
        // height, so no area is dimmed twice.
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, maskPaint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, maskPaint);
        canvas.drawRect(0, frame.bottom, width, height, maskPaint);

        // Corners.
        canvas.drawRect(frame.left, frame.top, frame.left + cornerLength, frame.top + cornerWidth, cornerPaint);
        // Each corner is a horizontal and a vertical bar that overlap in the corner square.
        canvas.drawRect(frame.left, frame.top, frame.left + cornerWidth, frame.top + cornerLength, cornerPaint);
        canvas.drawRect(frame.right - cornerLength, frame.top, frame.right, frame.top + cornerWidth, cornerPaint);
        canvas.drawRect(frame.right - cornerWidth, frame.top, frame.right, frame.top + cornerLength, cornerPaint);
        canvas.drawRect(frame.left, frame.bottom - cornerWidth, frame.left + cornerLength, frame.bottom, cornerPaint);
        canvas.drawRect(frame.left, frame.bottom - cornerLength, frame.left + cornerWidth, frame.bottom, cornerPaint);
        canvas.drawRect(frame.right - cornerLength, frame.bottom - cornerWidth, frame.right, frame.bottom, cornerPaint);
        canvas.drawRect(frame.right - cornerWidth, frame.bottom - cornerLength, frame.right, frame.bottom, cornerPaint);

        // Sweep line: top to bottom once every SWEEP_MILLIS.
        float fraction = (System.currentTimeMillis() % SWEEP_MILLIS) / (float) SWEEP_MILLIS;
        // The line runs between the inner edges of the top and bottom corner bars. Example: 500 ms
        // into the period gives fraction 0.25, a quarter of the way down that range.
        float lineY = frame.top + cornerWidth + fraction * (frame.height() - 2 * cornerWidth);
        canvas.drawLine(frame.left + cornerWidth, lineY, frame.right - cornerWidth, lineY, linePaint);
        // Only the frame area is asked to redraw, because nothing outside it changes between
        // frames.
        postInvalidateDelayed(FRAME_DELAY, frame.left, frame.top, frame.right, frame.bottom);
    }
}
