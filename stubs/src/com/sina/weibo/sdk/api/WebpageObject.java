// Stand-in for the Weibo SDK (not served by any registry): the link part of a Weibo share.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class WebpageObject {
    public String identify;
    public String title;
    public String description;
    public String actionUrl;
    public String defaultText;
    /** The thumbnail as JPEG bytes, or null. */
    public byte[] thumbData;

    /** Stores {@code bitmap} as the thumbnail; null clears it. */
    public void setThumbImage(Bitmap bitmap) {
        thumbData = ImageObject.toJpeg(bitmap);
    }
}
