package com.talrotec.app.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.talrotec.app.R;

/**
 * Live waveform of the recording. Every setWaveData call (one 16-bit little-endian PCM frame)
 * adds one lump whose height is the frame's peak level; the newest lump is on the right and older
 * ones scroll left. Lumps are drawn above and below the centre line, each half in its own style.
 * setWaveData may be called from the recorder thread.
 */
public class AudioView extends View {

    public enum ShowStyle {
        /**
         * Outlined rounded bars.
         */
        STYLE_HOLLOW_LUMP
    }

    /**
     * Enough levels for a wide view; only as many as fit are drawn.
     */
    private static final int MAX_LUMPS = 256;

    private final float[] levels = new float[MAX_LUMPS];
    private int levelCount = 0;
    private int newest = -1;

    private ShowStyle upShowStyle = ShowStyle.STYLE_HOLLOW_LUMP;
    private ShowStyle downShowStyle = ShowStyle.STYLE_HOLLOW_LUMP;

    private final Paint lumpPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float lumpWidth = ConvertUtils.dp2px(3);
    private final float lumpSpace = ConvertUtils.dp2px(2);
    private final float minLumpHeight = ConvertUtils.dp2px(1);

    public AudioView(@NonNull Context context) {
        this(context, null);
    }

    public AudioView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        lumpPaint.setColor(ContextCompat.getColor(context, R.color.colorAccent));
        lumpPaint.setStrokeWidth(ConvertUtils.dp2px(1));
    }

    /**
     * Sets how the upper and the lower half of the waveform are drawn.
     */
    public void setStyle(ShowStyle upShowStyle, ShowStyle downShowStyle) {
        this.upShowStyle = upShowStyle;
        this.downShowStyle = downShowStyle;
        postInvalidate();
    }

    /**
     * Adds one frame of 16-bit little-endian PCM. A null or empty frame adds a silent lump.
     */
    public void setWaveData(byte[] data) {
        int peak = 0;
        if (data != null) {
            for (int i = 0; i + 1 < data.length; i += 2) {
                int sample = (short) ((data[i] & 0xff) | (data[i + 1] << 8));
                int abs = Math.abs(sample);
                if (abs > peak) {
                    peak = abs;
                }
            }
        }
        float level = Math.min(1f, peak / 32768f);
        synchronized (levels) {
            newest = (newest + 1) % MAX_LUMPS;
            levels[newest] = level;
            if (levelCount < MAX_LUMPS) {
                levelCount++;
            }
        }
        postInvalidate();
    }

    /**
     * A new recording starts with an empty waveform: the history is dropped whenever the view (or
     * a parent such as the audio panel) becomes visible again.
     */
    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            synchronized (levels) {
                levelCount = 0;
                newest = -1;
            }
        }
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        float centerY = getPaddingTop() + height / 2f;
        float halfHeight = height / 2f - lumpPaint.getStrokeWidth();
        int fit = (int) ((width + lumpSpace) / (lumpWidth + lumpSpace));
        synchronized (levels) {
            int count = Math.min(fit, levelCount);
            // The newest lump sits at the right edge, older ones to its left.
            for (int i = 0; i < count; i++) {
                float level = levels[(newest - i + MAX_LUMPS) % MAX_LUMPS];
                float lumpHeight = Math.max(minLumpHeight, level * halfHeight);
                float right = getPaddingLeft() + width - i * (lumpWidth + lumpSpace);
                float left = right - lumpWidth;
                drawLump(canvas, upShowStyle, left, centerY - lumpHeight, right, centerY);
                drawLump(canvas, downShowStyle, left, centerY, right, centerY + lumpHeight);
            }
        }
    }

    private void drawLump(Canvas canvas, ShowStyle style, float left, float top, float right, float bottom) {
        if (style == ShowStyle.STYLE_HOLLOW_LUMP) {
            lumpPaint.setStyle(Paint.Style.STROKE);
            rect.set(left, top, right, bottom);
            float radius = lumpWidth / 2f;
            canvas.drawRoundRect(rect, radius, radius, lumpPaint);
        }
    }
}
