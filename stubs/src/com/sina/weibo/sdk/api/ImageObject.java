// Stand-in for the Weibo SDK (not served by any registry): the picture part of a Weibo share.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class ImageObject {
    /** The picture as JPEG bytes, or null. */
    public byte[] imageData;

    /** Stores {@code bitmap} as JPEG bytes; null clears it. */
    public void setImageObject(Bitmap bitmap) {
        imageData = toJpeg(bitmap);
    }

    static byte[] toJpeg(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        return out.toByteArray();
    }
}
