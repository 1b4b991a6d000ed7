/*
 * Sums and empties the internal cache directory and, only while external storage is mounted, the
 * external one. Both public methods walk the directory trees recursively, and getTotalCacheSize
 * turns the byte total into a short KB, MB or GB string.
 */
package com.talrotec.app.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's cache directories (internal and external cache).
 */
public class CacheUtil {

    /**
     * Total size of both cache directories as text, e.g. "0KB", "12.5KB", "3.27MB".
     */
    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        // The external cache is counted only when the state is MEDIA_MOUNTED. getExternalCacheDir
        // may still return null, and getFolderSize counts null as 0.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    /**
     * Deletes everything inside both cache directories; the directories themselves stay.
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        // Each child is emptied before delete() is called, because a directory can only be deleted
        // once it is empty. The results of delete() are not checked.
        for (File child : children) {
            deleteContents(child);
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        // A file counts its length in bytes and a directory counts the sum of its children. A
        // directory whose listFiles returns null counts 0.
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static String getFormatSize(long size) {
        if (size <= 0) {
            return "0KB";
        }
        // For example, 12800 bytes gives 12.5 and prints "12.5KB". 3428843 bytes gives about
        // 3348.48 KB, which is 3.2699 MB and prints "3.27MB".
        double kb = size / 1024d;
        if (kb < 1024) {
            return format(kb) + "KB";
        }
        double mb = kb / 1024d;
        if (mb < 1024) {
            return format(mb) + "MB";
        }
        return format(mb / 1024d) + "GB";
    }

    private static String format(double value) {
        // The value is rounded half-up to two places and trailing zeros are dropped, so 12.50
        // becomes "12.5". toPlainString prints 100 as "100" rather than in exponent form.
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }
}
