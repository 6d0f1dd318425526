// Stand-in for the Weibo SDK's SsoHandler (not served by any registry): Weibo sign-in is not available here, so authorize reports onFailure at once.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;

public class SsoHandler {

    public SsoHandler(Activity activity) {
    }

    /** Starts Weibo sign-in: reports onFailure on the main thread (not installed, or Weibo not available). */
    public void authorize(final WbAuthListener listener) {
        final WbConnectErrorMessage error = WbSdk.getAuthInfo() == null
                ? new WbConnectErrorMessage("not_installed", "WbSdk.install was not called")
                : new WbConnectErrorMessage("unavailable", "Weibo is not part of this build");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onFailure(error);
            }
        });
    }

    /** Hands the Weibo app's activity result on. No Weibo activity is ever started here, so there is none to hand on. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
