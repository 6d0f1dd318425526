// Stand-in for the QQ open SDK's Tencent entry point (not served by any registry): QQ is not available here, so sign-in, share and queries report onError at once.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

/**
 * Holds the app id and the (never filled) session. Every call that would need the QQ app answers,
 * on the main thread, with {@link #ERROR_UNAVAILABLE}, which runs the caller's failure path.
 */
public class Tencent {
    /** errorCode of the UiError that every QQ call reports here. */
    public static final int ERROR_UNAVAILABLE = -6;

    private final QQToken token;

    private Tencent(String appId) {
        token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /** Starts QQ sign-in; reports onError (QQ not available). Returns -1: nothing was started. */
    public int login(Activity activity, String scope, IUiListener listener) {
        reportUnavailable(listener, "login");
        return -1;
    }

    /** Ends the local session. There never is one here, so nothing changes. */
    public void logout(Context context) {
    }

    /** True once a sign-in has stored an access token and open id: never, here. */
    public boolean isSessionValid() {
        return token.isSessionValid();
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public void setAccessToken(String accessToken, String expiresInSeconds) {
        token.setAccessToken(accessToken, expiresInSeconds);
    }

    public String getOpenId() {
        return token.getOpenId();
    }

    public QQToken getQQToken() {
        return token;
    }

    /** Shares a link to a QQ friend; reports onError (QQ not available). */
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        reportUnavailable(listener, "shareToQQ");
    }

    /** Shares a link to Qzone; reports onError (QQ not available). */
    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        reportUnavailable(listener, "shareToQzone");
    }

    /** Hands an activity result from the QQ app to the listener. No QQ activity is ever started here, so nothing is handled. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    /** Reports, on the main thread, that the QQ service is not available. */
    public static void reportUnavailable(final IUiListener listener, final String what) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new UiError(ERROR_UNAVAILABLE, "QQ is not available",
                        what + ": the QQ service is not part of this build"));
            }
        });
    }
}
