// Stand-in for the Weibo SDK (not served by any registry): one Weibo share, a picture and a link.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public ImageObject imageObject;
    public WebpageObject mediaObject;
}
