/*
 * Reads and writes a single private preferences file, "fentano_sp", shared by every caller in the
 * app.
 */
package com.fentano.user.utils.wechat;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地键值存储（微信授权码、首次启动标记、字典缓存等）
 */
public class SPUtil {

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("fentano_sp", Context.MODE_PRIVATE);
    }

    /**
     * 保存 String 或 Boolean 值
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        // Only a Boolean keeps its type; anything else is stored through String.valueOf, so 5
        // becomes "5" and null becomes "null".
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        // apply updates memory at once and writes to disk in the background, so a read right after
        // put already sees the new value.
        editor.apply();
    }

    public static String getString(Context context, String key) {
        // A missing key gives null here and false from getBoolean.
        return sp(context).getString(key, null);
    }

    public static boolean getBoolean(Context context, String key) {
        return sp(context).getBoolean(key, false);
    }

    public static void delete(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }
}
