/*
 * Renders a string as a QR code bitmap of the requested pixel size, with an optional logo over its
 * center. The logo is scaled to fit a fifth of each side and centered, then ZXing builds a
 * margin-free, high-error-correction matrix. A row-major ARGB pixel array is filled in which
 * transparent logo pixels show the code beneath. Empty text or an encoding failure yields null.
 */
package com.talrotec.app.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

public class CodeCreator {
    public static Bitmap createQRCode(String str, int widthPix, int heightPix, Bitmap logoBitmap) {
        Bitmap logoBitmap2;
        Bitmap resizeBitmap;
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        int halfW = widthPix / 2;
        int halfH = heightPix / 2;
        if (logoBitmap != null) {
            Matrix matrix = new Matrix();
            // The smaller ratio keeps the aspect ratio while fitting a fifth of the code. For
            // example, a 500 x 500 code and a 200 x 100 logo give min(100/200, 100/100) = 0.5, so
            // the logo becomes 100 x 50.
            float scaleFactor = Math.min((widthPix * 1.0f) / 5.0f / logoBitmap.getWidth(), (heightPix * 1.0f) / 5.0f / logoBitmap.getHeight());
            matrix.postScale(scaleFactor, scaleFactor);
            resizeBitmap = Bitmap.createBitmap(logoBitmap, 0, 0, logoBitmap.getWidth(), logoBitmap.getHeight(), matrix, true);
        } else {
            resizeBitmap = null;
        }
        int logoW;
        int logoH;
        if (resizeBitmap != null) {
            logoW = resizeBitmap.getWidth();
            logoH = resizeBitmap.getHeight();
            int logoL = (widthPix - logoW) / 2;
            int logoT = (heightPix - logoH) / 2;
            logoBitmap2 = resizeBitmap;
            // halfW and halfH are reused as the logo's left and top edges, which in the example
            // are (500 - 100) / 2 = 200 and (500 - 50) / 2 = 225.
            halfW = logoL;
            halfH = logoT;
        } else {
            // With no logo, a width and height of 0 make the outside-logo test true for every
            // pixel, so no pixel reads from the null logo.
            logoW = 0;
            logoH = 0;
            logoBitmap2 = resizeBitmap;
        }
        Hashtable<EncodeHintType, Object> hst = new Hashtable<>();
        hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // Level H lets the code still decode with its center covered, and margin 0 makes the
        // modules fill the whole bitmap.
        hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hst.put(EncodeHintType.MARGIN, 0);
        try {
            BitMatrix matrix2 = new MultiFormatWriter().encode(str, BarcodeFormat.QR_CODE, widthPix, heightPix, hst);
            int[] pixels = new int[widthPix * heightPix];
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    // A pixel lies outside the logo when it falls left of, right of, above or
                    // below the logo box. Such pixels take opaque black (-16777216) for set
                    // modules and opaque white (-1) otherwise.
                    if (x < halfW || x - halfW >= logoW || y < halfH || y - halfH >= logoH) {
                        int rowOffset = widthPix * y;
                        if (matrix2.get(x, y)) {
                            pixels[rowOffset + x] = -16777216;
                        } else {
                            pixels[rowOffset + x] = -1;
                        }
                    } else {
                        int color = logoBitmap2.getPixel(x - halfW, y - halfH);
                        // A fully transparent logo pixel (color 0) lets the QR module show
                        // through; any other logo color, even a partly transparent one, is copied
                        // as is.
                        if (color == 0) {
                            if (matrix2.get(x, y)) {
                                color = -16777216;
                            } else {
                                color = -1;
                            }
                        }
                        pixels[(widthPix * y) + x] = color;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
            return bitmap;
        } catch (WriterException e) {
            System.out.print(e);
            return null;
        }
    }

    /**
     * Works like createQRCode, except that set modules take mColor instead of black, both outside
     * the logo and under its transparent pixels; light modules stay opaque white.
     */
    public static Bitmap createQRCodeColor(String str, int widthPix, int heightPix, Bitmap logoBitmap, int mColor) {
        Bitmap logoBitmap2;
        Bitmap resizeBitmap;
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        int halfW = widthPix / 2;
        int halfH = heightPix / 2;
        if (logoBitmap != null) {
            Matrix matrix = new Matrix();
            float scaleFactor = Math.min((widthPix * 1.0f) / 5.0f / logoBitmap.getWidth(), (heightPix * 1.0f) / 5.0f / logoBitmap.getHeight());
            matrix.postScale(scaleFactor, scaleFactor);
            resizeBitmap = Bitmap.createBitmap(logoBitmap, 0, 0, logoBitmap.getWidth(), logoBitmap.getHeight(), matrix, true);
        } else {
            resizeBitmap = null;
        }
        int logoW;
        int logoH;
        if (resizeBitmap != null) {
            logoW = resizeBitmap.getWidth();
            logoH = resizeBitmap.getHeight();
            int logoL = (widthPix - logoW) / 2;
            int logoT = (heightPix - logoH) / 2;
            logoBitmap2 = resizeBitmap;
            halfW = logoL;
            halfH = logoT;
        } else {
            logoW = 0;
            logoH = 0;
            logoBitmap2 = resizeBitmap;
        }
        Hashtable<EncodeHintType, Object> hst = new Hashtable<>();
        hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hst.put(EncodeHintType.MARGIN, 0);
        try {
            BitMatrix matrix2 = new MultiFormatWriter().encode(str, BarcodeFormat.QR_CODE, widthPix, heightPix, hst);
            int[] pixels = new int[widthPix * heightPix];
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    if (x < halfW || x - halfW >= logoW || y < halfH || y - halfH >= logoH) {
                        int rowOffset = widthPix * y;
                        if (matrix2.get(x, y)) {
                            pixels[rowOffset + x] = mColor;
                        } else {
                            pixels[rowOffset + x] = -1;
                        }
                    } else {
                        int color = logoBitmap2.getPixel(x - halfW, y - halfH);
                        if (color == 0) {
                            if (matrix2.get(x, y)) {
                                color = mColor;
                            } else {
                                color = -1;
                            }
                        }
                        pixels[(widthPix * y) + x] = color;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
            return bitmap;
        } catch (WriterException e) {
            System.out.print(e);
            return null;
        }
    }
}
