/*
 * Runs crop on a new thread and posts the result to the main thread. There it is delivered through
 * fragment.onActivityResult with PictureSelector's request code. crop opens the source three
 * times: once for its bounds, once for a sampled bitmap, and once for the EXIF orientation.
 */
package com.talrotec.app.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.Crop;
import com.luck.picture.lib.engine.CropFileEngine;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * PictureSelector's crop step without a crop screen: the picture is cut to the largest centred
 * area of the aspect ratio aspectX:aspectY (upright, at most 2048 px on its long side), saved as
 * JPEG to the destination PictureSelector gives, and handed back to the selector the way a crop
 * activity's result would be (request code, Crop extras).
 */
public class ImageFileCropEngine implements CropFileEngine {
    /**
     * MAX_SIDE limits both the sample size of the decode and the later scale-down.
     */
    private static final int MAX_SIDE = 2048;

    private final Context context;
    private final int aspectX;
    private final int aspectY;

    public ImageFileCropEngine(Context context, int aspectX, int aspectY) {
        // Only the application context is kept, so the engine holds no activity. It is used just
        // for its ContentResolver.
        this.context = context.getApplicationContext();
        this.aspectX = aspectX;
        this.aspectY = aspectY;
    }

    @Override
    public void onStartCrop(final Fragment fragment, final Uri srcUri, final Uri destinationUri, ArrayList<String> dataSource, final int requestCode) {
        // The handler is bound to the main looper because the fragment has to be called on the
        // main thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Intent data = new Intent();
                int result;
                try {
                    int[] size = crop(srcUri, destinationUri);
                    data.putExtra(MediaStore.EXTRA_OUTPUT, destinationUri);
                    // For a 2048x1536 picture cut 1:1, the extras are width 1536, height 1536,
                    // offset 256,0 and ratio 1.0.
                    data.putExtra(Crop.EXTRA_OUTPUT_IMAGE_WIDTH, size[0]);
                    data.putExtra(Crop.EXTRA_OUTPUT_IMAGE_HEIGHT, size[1]);
                    data.putExtra(Crop.EXTRA_OUTPUT_OFFSET_X, size[2]);
                    data.putExtra(Crop.EXTRA_OUTPUT_OFFSET_Y, size[3]);
                    data.putExtra(Crop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, (float) size[0] / size[1]);
                    result = Activity.RESULT_OK;
                } catch (Exception e) {
                    // Any exception, whether an unreadable source, a failed decode or a failed
                    // write, becomes RESULT_CROP_ERROR with the exception under EXTRA_ERROR.
                    data.putExtra(Crop.EXTRA_ERROR, e);
                    result = Crop.RESULT_CROP_ERROR;
                }
                final int resultCode = result;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The fragment may have been detached while the crop ran; the result is
                        // then dropped.
                        if (fragment.isAdded()) {
                            fragment.onActivityResult(requestCode, resultCode, data);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Writes the cut picture to dest; returns {width, height, offsetX, offsetY}.
     */
    private int[] crop(Uri src, Uri dest) throws IOException {
        ContentResolver resolver = context.getContentResolver();
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // This pass reads only the dimensions and no pixels.
        bounds.inJustDecodeBounds = true;
        try (InputStream in = open(resolver, src)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not an image: " + src);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // The sample size doubles while half the current sampled long side is still at least 2048.
        // For an 8000 px side, 8000/2 = 4000 ≥ 2048 gives 2; 8000/4 = 2000 < 2048 stops, so the
        // picture is decoded at about 4000 px.
        while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap;
        try (InputStream in = open(resolver, src)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("cannot decode " + src);
        }
        int degrees = 0;
        // A fresh stream is opened because the earlier ones were used up by decoding.
        try (InputStream in = open(resolver, src)) {
            int orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                    : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                    : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        } catch (IOException ignored) {
            // no EXIF: taken as upright
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // The long side is unchanged by a 90° turn, so the pre-rotation size works here. A 4000 px
        // side gives a scale of 0.512, which brings it to 2048; smaller pictures keep a scale of
        // 1.
        float scale = Math.min(1f, (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        matrix.postScale(scale, scale);
        Bitmap upright = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        int width = upright.getWidth();
        int height = upright.getHeight();
        int cropWidth = width;
        int cropHeight = height;
        if (aspectX > 0 && aspectY > 0) {
            // Cross-multiplying compares width/height with aspectX/aspectY without dividing, and
            // long keeps the products from overflowing. For 2048x1536 at 1:1, 2048 > 1536 gives
            // cropWidth 1536 and offsetX 256. An aspect value of 0 or less keeps the whole
            // picture.
            if ((long) width * aspectY > (long) height * aspectX) {
                cropWidth = (int) ((long) height * aspectX / aspectY);
            } else {
                cropHeight = (int) ((long) width * aspectY / aspectX);
            }
        }
        int offsetX = (width - cropWidth) / 2;
        int offsetY = (height - cropHeight) / 2;
        Bitmap cut = Bitmap.createBitmap(upright, offsetX, offsetY, cropWidth, cropHeight);
        try (OutputStream out = resolver.openOutputStream(dest)) {
            // A null output stream or a failed JPEG compress at quality 90 is raised as an
            // IOException, which leads to the error result.
            if (out == null || !cut.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new IOException("cannot write " + dest);
            }
        }
        return new int[]{cropWidth, cropHeight, offsetX, offsetY};
    }

    private static InputStream open(ContentResolver resolver, Uri uri) throws IOException {
        // openInputStream may return null; it is turned into an IOException so every failure of
        // crop is reported the same way.
        InputStream in = resolver.openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        return in;
    }
}
