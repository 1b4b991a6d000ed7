// Stand-in for cn.bingoogolapple.qrcode.core.QRCodeView (library not served by any registry): only the
// members this app calls. The scanner view: a preview area with a ScanBoxView on top, a Delegate for
// results, and decodeQRCode(path) which loads the picture off the main thread, hands it to the subclass's
// decoder (ZXingView) and reports the text, or null when nothing is found, to
// Delegate.onScanQRCodeSuccess on the main thread. There is no camera on the machine this stand-in is
// built for: the preview is a black area, startCamera/startSpot/stopSpot/flashlight calls are accepted
// and no live frames are decoded.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class QRCodeView extends RelativeLayout {

    public interface Delegate {
        /** The decoded text, or null when the picture holds no readable code. */
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    /** Pictures are scaled down so that their longer side is at most this many pixels before decoding. */
    private static final int MAX_DECODE_SIDE = 1600;

    private final ScanBoxView scanBoxView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Delegate delegate;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scanBoxView = new ScanBoxView(context);
        addView(scanBoxView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return scanBoxView;
    }

    /** Opens the preview; without a camera the preview area stays black. */
    public void startCamera() {
        setBackgroundColor(Color.BLACK);
    }

    /** Closes the preview and hides the scan frame. */
    public void stopCamera() {
        stopSpot();
        scanBoxView.setVisibility(GONE);
    }

    /** Starts reading preview frames; there are none without a camera. */
    public void startSpot() {
    }

    public void stopSpot() {
    }

    /** Shows the scan frame and starts reading preview frames. */
    public void startSpotAndShowRect() {
        scanBoxView.setVisibility(VISIBLE);
        startSpot();
    }

    /** The torch belongs to the camera; without one there is nothing to switch. */
    public void openFlashlight() {
    }

    public void closeFlashlight() {
    }

    /** Closes the preview and drops the delegate, so a decode still running reports to no one. */
    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    /** Decodes the code in a picture file (a path or a content:// Uri string). */
    public void decodeQRCode(final String picturePath) {
        new Thread(() -> {
            String result = null;
            Bitmap bitmap = loadBitmap(picturePath);
            if (bitmap != null) {
                result = processBitmap(bitmap);
                bitmap.recycle();
            }
            final String text = result;
            mainHandler.post(() -> {
                if (delegate != null) {
                    delegate.onScanQRCodeSuccess(text);
                }
            });
        }, "QRCodeView-decode").start();
    }

    /** Returns the text of the code found in the picture, or null. Runs off the main thread. */
    protected abstract String processBitmap(Bitmap bitmap);

    private Bitmap loadBitmap(String path) {
        if (path == null || path.isEmpty()) {
            return null;
        }
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            decode(path, bounds);
            int side = Math.max(bounds.outWidth, bounds.outHeight);
            if (side <= 0) {
                return null;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (side / options.inSampleSize > MAX_DECODE_SIDE) {
                options.inSampleSize *= 2;
            }
            return decode(path, options);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private Bitmap decode(String path, BitmapFactory.Options options) throws IOException {
        if (path.startsWith("content://")) {
            try (InputStream in = getContext().getContentResolver().openInputStream(Uri.parse(path))) {
                return in == null ? null : BitmapFactory.decodeStream(in, null, options);
            }
        }
        try (InputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }
}
