package com.fentano.frame.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 通用工具
 */
public class Util {

    /**
     * 应用版本名（versionName），取不到时为 ""
     */
    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
