/*
 * Overlays a repeated, rotated text pattern on an Activity's content area. Watermark is a lazily
 * created shared holder of text, colour, size and rotation, changed through chained setters. show
 * copies these settings into a new WatermarkDrawable and sets it as the background of a full-size
 * FrameLayout added to the content container. Each call to show adds a further overlay. The
 * drawable tiles the text in rows spaced by a tenth of the view's diagonal.
 */
package com.talrotec.app.views;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ConvertUtils;

public class Watermark
{
    private static Watermark sInstance;
    private String mText = "";
    private int mTextColor = 0xAEAEAEAE;
    /**
     * In sp, and turned into pixels only when the drawable draws.
     */
    private float mTextSize = 18.0f;
    private float mRotation = -25.0f;  //旋转角度

    public void show(Activity activity)
    {
        show(activity, mText);
    }

    public void show(Activity activity, String text)
    {

        WatermarkDrawable watermarkDrawable = new WatermarkDrawable();
        watermarkDrawable.setText(text);
        watermarkDrawable.setTextColor(mTextColor);
        watermarkDrawable.setTextSize(mTextSize);
        watermarkDrawable.setRotation(mRotation);

        // The content container is looked up each time, so show needs an Activity whose content
        // view is already set.
        ViewGroup decorView = (ViewGroup) activity.findViewById(Window.ID_ANDROID_CONTENT);
        View waterMarkView = new FrameLayout(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        waterMarkView.setLayoutParams(params);
        waterMarkView.setBackground(watermarkDrawable);
        // Added as the last child, so it is drawn above the existing content.
        decorView.addView(waterMarkView);
    }


    private Watermark()
    {
    }

    public static Watermark getInstance()
    {
        if (sInstance == null)
        {
            synchronized (Watermark.class)
            {
                sInstance = new Watermark();
            }
        }
        return sInstance;
    }

    public Watermark setRotation(float rotation)
    {
        this.mRotation = rotation;
        // The setters return the shared instance so calls can be chained onto getInstance().
        return sInstance;
    }

    public Watermark setText(String text)
    {
        this.mText = text;
        return sInstance;
    }

    public Watermark setTextColor(int textColor)
    {
        this.mTextColor = textColor;
        return sInstance;
    }

    public Watermark setTextSize(float textSize)
    {
        this.mTextSize = textSize;
        return sInstance;
    }

    /**
     * Keeps its own copy of the settings, so later setter calls on Watermark do not change an
     * overlay that is already shown.
     */
    public class WatermarkDrawable extends Drawable
    {
        private String mText;
        private Paint mPaint;
        private int mTextColor;
        private float mTextSize;
        private float mRotation;  //旋转角度

        WatermarkDrawable()
        {
            mPaint = new Paint();
        }

        public void setRotation(float rotation)
        {
            mRotation = rotation;
        }

        public void setText(String text)
        {
            mText = text;
        }

        public void setTextColor(int textColor)
        {
            mTextColor = textColor;
        }

        public void setTextSize(float textSize)
        {
            mTextSize = textSize;
        }

        @Override
        public void draw(@NonNull Canvas canvas)
        {
            int width = getBounds().right;
            // The right and bottom edges serve as width and height, which holds when the bounds
            // start at the origin.
            int height = getBounds().bottom;
            // For a 1080 by 1920 view the diagonal is about 2202, giving rows about 220 px apart.
            int viewDiagonalWidth = (int) Math.sqrt(width * width + height * height);

            mPaint.setColor(mTextColor);
            mPaint.setTextSize(ConvertUtils.sp2px(mTextSize));
            mPaint.setAntiAlias(true);

            float textLength = mPaint.measureText(mText);
            float rowOffset;
            int rowIndex = 0;
            int rowMargin = viewDiagonalWidth / 10;
            // nothing to tile: avoid looping forever on a zero step
            if (textLength <= 0 || rowMargin <= 0)
            {
                return;
            }
            canvas.drawColor(Color.TRANSPARENT);
            // The rotation pivots on the top-left corner. Rows running down to the diagonal length
            // and columns starting at minus the width cover the area the rotated text sweeps
            // across.
            canvas.rotate(mRotation);

            int beginIndex = viewDiagonalWidth / 10;

            // every other row is shifted by one text length
            for (int row = beginIndex; row <= viewDiagonalWidth; row += rowMargin)
            {
                rowOffset = (rowIndex % 2) * textLength;
                // With width 1080 and text 200 px long, even rows start at -1080 and odd rows at
                // -880, and each row steps 400 px, leaving a one-text gap between copies.
                for (float col = (int) (-width) + rowOffset; col < width; col += 2 * textLength)
                {
                    canvas.drawText(mText, col, row, mPaint);
                }
                rowIndex++;
            }
            canvas.save();
            canvas.restore();
        }

        @Override
        public void setAlpha(@IntRange(from = 0, to = 255) int alpha)
        {

        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter)
        {

        }

        @Override
        public int getOpacity()
        {
            // Only the text pixels are painted, so the areas between them show through.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
