/*
 * Turns a bitmap into PNG bytes for sharing.
 */
package com.fentano.user.utils.wechat;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * 微信分享用：缩略图转字节数组
 */
public class Util {

    /**
     * @param needRecycle 转换后是否回收 bmp
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality of 100 has no effect. When needRecycle is true, the
        // bitmap can no longer be used after this returns.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }
}
