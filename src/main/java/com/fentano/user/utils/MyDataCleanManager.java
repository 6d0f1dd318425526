/*
 * Measures and empties the app's internal cache directory and, when external storage is mounted,
 * its external cache directory. Sizes are summed recursively over file lengths and formatted with
 * a K, M or G suffix; clearing removes each directory's contents but keeps the directories.
 */
package com.fentano.user.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

/**
 * 缓存大小与清除：应用内部缓存目录和外部缓存目录。
 */
public class MyDataCleanManager {

    /**
     * Declares Exception, so callers must catch it even though the body throws no checked
     * exception.
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        // Only regular files add bytes; a directory contributes the sum of its children.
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

    /**
     * 删除目录里的全部内容，目录本身保留。
     */
    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Empties a subdirectory first, since File.delete fails on a non-empty directory;
                // a failed delete is ignored.
                deleteContents(child);
                child.delete();
            }
        }
    }

    /**
     * 例：0 -> "0.00K"，1536 -> "1.50K"，3145728 -> "3.00M"。
     */
    private static String getFormatSize(long size) {
        double kb = size / 1024.0;
        if (kb < 1024) {
            return String.format(Locale.US, "%.2fK", kb);
        }
        double mb = kb / 1024.0;
        if (mb < 1024) {
            return String.format(Locale.US, "%.2fM", mb);
        }
        // E.g. 2147483648 bytes gives 2097152K, then 2048M, then "2.00G".
        return String.format(Locale.US, "%.2fG", mb / 1024.0);
    }
}
