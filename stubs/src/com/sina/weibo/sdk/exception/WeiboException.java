// Stand-in for the Weibo SDK (not served by any registry): a Weibo SDK error; unchecked.
package com.sina.weibo.sdk.exception;

public class WeiboException extends RuntimeException {
    public WeiboException() {
    }

    public WeiboException(String message) {
        super(message);
    }
}
