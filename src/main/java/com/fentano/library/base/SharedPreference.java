package com.fentano.library.base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 的封装：putString 先写入编辑器，commit 后才保存
 */
public class SharedPreference {

    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    private SharedPreference(SharedPreferences preferences) {
        this.preferences = preferences;
        this.editor = preferences.edit();
    }

    public static SharedPreference getInstance(Context context, String name) {
        return new SharedPreference(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    /**
     * 没有该键时返回 null
     */
    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public void putString(String key, String value) {
        editor.putString(key, value);
    }

    public void commit() {
        editor.commit();
    }
}
