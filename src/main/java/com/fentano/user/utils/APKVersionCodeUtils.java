/*
 * Returns the app's version name by delegating to Util.getVersion.
 */
package com.fentano.user.utils;

import android.content.Context;

import com.fentano.frame.utils.Util;

/**
 * 应用版本
 */
public class APKVersionCodeUtils {

    public static String getVerName(Context context) {
        return Util.getVersion(context);
    }
}
