/*
 * Shows a short toast by delegating to WQUtils.showToast.
 */
package com.fentano.user.utils;

import android.content.Context;

/**
 * 登录页使用的提示
 */
public class Utils {

    public static void showToast(Context context, String msg) {
        WQUtils.showToast(context, msg);
    }
}
