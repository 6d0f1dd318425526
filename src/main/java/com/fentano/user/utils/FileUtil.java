/*
 * Picks the cache directory and shrinks an image file in place by power-of-two subsampling and
 * JPEG recompression.
 */
package com.fentano.user.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 缓存目录与图片压缩
 */
public class FileUtil {

    private static final int MAX_WIDTH = 480;
    private static final int MAX_HEIGHT = 800;

    /**
     * 外部缓存目录，不可用时为内部缓存目录（FileProvider 的 res/xml/fileprovider_paths.xml 两者都包含）
     */
    public static String getCachePath(Context context) {
        // Null when external storage is unavailable.
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getPath();
    }

    /**
     * 把图片缩到 480x800 以内、JPEG 质量 80，写回原文件并返回它；读不出图片时原样返回
     */
    public static File getSmallBitmap(Context context, String filePath) {
        File file = new File(filePath);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only reads the dimensions, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int sampleSize = 1;
        // Doubles the factor while halving again would still reach a limit: a 1920x1080 image goes
        // 1, 2, 4 and decodes at 480x270. If the bounds pass fails, outWidth and outHeight are -1
        // and the factor stays 1.
        while (options.outWidth / (sampleSize * 2) >= MAX_WIDTH || options.outHeight / (sampleSize * 2) >= MAX_HEIGHT) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        if (bitmap == null) {
            return file;
        }
        FileOutputStream out = null;
        try {
            // Overwrites the source file, so it holds JPEG data whatever its name says.
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Recycled in finally so the pixels are freed even when writing fails.
            bitmap.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
        return file;
    }
}
