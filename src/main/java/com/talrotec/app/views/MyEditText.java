/*
 * EditText that pins the cursor to the end of its text on every selection change and ignores a
 * touch-down that follows the previous one within 500 ms.
 */
package com.talrotec.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class MyEditText extends AppCompatEditText {
    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // 光标设置到最后
        this.setSelection(this.getText().length());
    }
    /**
     * Starts at 0, so the first touch-down always gets through.
     */
    private long lastTime = 0;
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // swallow a second touch-down within 500 ms
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            final long currentTime = System.currentTimeMillis();
            // lastTime also advances on a swallowed touch, so a steady run of taps under 500 ms
            // apart keeps being ignored; with downs at 0, 400 and 800 ms, only the first passes.
            if (currentTime - lastTime < 500) {
                lastTime = currentTime;
                return true;
            }
            lastTime = currentTime;
        }
        // Moves and ups always reach super, even when their touch-down was swallowed.
        return super.onTouchEvent(event);
    }
}
