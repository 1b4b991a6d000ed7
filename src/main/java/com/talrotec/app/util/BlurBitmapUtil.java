/*
 * Produces a blurred, downscaled copy of a bitmap with RenderScript's intrinsic blur, reached
 * through a lazily created shared instance.
 */
package com.talrotec.app.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class BlurBitmapUtil {
    private static final int BITMAP_SCALE = 16;
    private static BlurBitmapUtil sInstance;

    private BlurBitmapUtil() {
    }

    /**
     * The instance is built on the first call, and the lock with its second null check stops two
     * threads from both constructing it.
     */
    public static BlurBitmapUtil instance() {
        if (sInstance == null) {
            synchronized (BlurBitmapUtil.class) {
                if (sInstance == null) {
                    sInstance = new BlurBitmapUtil();
                }
            }
        }
        return sInstance;
    }

    @TargetApi(17)
    public Bitmap blurBitmap(Context context, Bitmap bitmap, float radius, int width, int height) {
        // Dividing by 16, the same factor as BITMAP_SCALE, shrinks both sides with integer
        // truncation; for example, 1080 x 1920 becomes 67 x 120. The returned bitmap keeps this
        // small size, and a side under 16 becomes 0.
        int toWidth = width / 16;
        int toHeight = height / 16;
        Bitmap smallBitmap = Bitmap.createScaledBitmap(bitmap, toWidth, toHeight, false);
        // The copy serves as a separate output buffer, so the scaled input is read while the
        // result is written elsewhere.
        Bitmap bitmap2 = Bitmap.createBitmap(smallBitmap);
        RenderScript rs = RenderScript.create(context);
        try {
            // ScriptIntrinsicBlur needs API 17, matching @TargetApi(17), and the radius must lie
            // in the range the intrinsic accepts (above 0, up to 25).
            ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            Allocation tmpIn = Allocation.createFromBitmap(rs, smallBitmap);
            Allocation tmpOut = Allocation.createFromBitmap(rs, bitmap2);
            theIntrinsic.setRadius(radius);
            theIntrinsic.setInput(tmpIn);
            theIntrinsic.forEach(tmpOut);
            tmpOut.copyTo(bitmap2);
            tmpIn.destroy();
            tmpOut.destroy();
            theIntrinsic.destroy();
        } finally {
            // Destroying the RenderScript context in finally releases it even when creating or
            // running the script throws.
            rs.destroy();
        }
        return bitmap2;
    }
}
