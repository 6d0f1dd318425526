// Stand-in for the Weibo SDK's WbShareHandler (not served by any registry): Weibo is not available here, so every share ends in onWbShareFail.
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

/**
 * A share's result comes back as an intent that the activity passes to doResultIntent. As there is
 * no Weibo app to send one, shareMessage builds the failure result itself and hands it, on the
 * main thread, to the sharing activity when that activity is a WbShareCallback.
 */
public class WbShareHandler {
    /** Intent extra holding a share result: one of the RESULT_ values. */
    public static final String EXTRA_RESULT = "com.sina.weibo.sdk.share.result";
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_CANCEL = 1;
    public static final int RESULT_FAIL = 2;

    private final Activity activity;

    public WbShareHandler(Activity activity) {
        this.activity = activity;
    }

    /** Registers the app with the Weibo client; there is none, so false. */
    public boolean registerApp() {
        return false;
    }

    /** Sends the message to Weibo; the result is a failure (Weibo not available). */
    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
        if (!(activity instanceof WbShareCallback)) {
            return;
        }
        final Intent result = new Intent().putExtra(EXTRA_RESULT, RESULT_FAIL);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                doResultIntent(result, (WbShareCallback) activity);
            }
        });
    }

    /** Reads a share result from {@code intent} and reports it; an intent without one is ignored. */
    public void doResultIntent(Intent intent, WbShareCallback callback) {
        if (intent == null || callback == null || !intent.hasExtra(EXTRA_RESULT)) {
            return;
        }
        switch (intent.getIntExtra(EXTRA_RESULT, RESULT_FAIL)) {
            case RESULT_SUCCESS:
                callback.onWbShareSuccess();
                break;
            case RESULT_CANCEL:
                callback.onWbShareCancel();
                break;
            default:
                callback.onWbShareFail();
                break;
        }
    }
}
