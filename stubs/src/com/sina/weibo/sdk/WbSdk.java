// Stand-in for the Weibo SDK's WbSdk (not served by any registry): remembers the app's Weibo registration; Weibo itself is not available here.
package com.sina.weibo.sdk;

import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;

public class WbSdk {
    private static AuthInfo authInfo;

    /** Registers the app key, redirect URL and scope that sign-in would use. */
    public static void install(Context context, AuthInfo info) {
        authInfo = info;
    }

    /** The registration given to install, or null before install. */
    public static AuthInfo getAuthInfo() {
        return authInfo;
    }
}
