// Stand-in for com.shouzhong.scanner.ScannerView (library not served by any registry): only the members
// this app calls. A camera preview area with the app's view finder (an IViewFinder that is a View) laid
// over it, the recognition switches and the Callback. There is no camera on the machine this stand-in is
// built for: the preview is a black area, onResume/onPause/restartPreviewAfterDelay/setFlash are accepted,
// and since no frames arrive the Callback is never called.
package com.shouzhong.scanner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ScannerView extends FrameLayout {
    private View viewFinder;
    private Callback callback;
    private boolean enableIdCard;

    public ScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    /** Lays the finder over the preview, replacing the one set before. */
    public void setViewFinder(IViewFinder finder) {
        if (viewFinder != null) {
            removeView(viewFinder);
            viewFinder = null;
        }
        if (finder instanceof View) {
            viewFinder = (View) finder;
            addView(viewFinder, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /** Turns ID-card recognition on or off; its results would arrive as type 1. */
    public void setEnableIdCard(boolean enable) {
        enableIdCard = enable;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /** Starts the preview. */
    public void onResume() {
    }

    /** Stops the preview. */
    public void onPause() {
    }

    /** Resumes reading frames after the delay. */
    public void restartPreviewAfterDelay(long delayMillis) {
        postDelayed(this::onResume, delayMillis);
    }

    /** The torch belongs to the camera; without one there is nothing to switch. */
    public void setFlash(boolean on) {
    }
}
