package com.fentano.frame.utils;

import android.support.design.widget.Snackbar;
import android.view.View;

/**
 * Snackbar 工具
 */
public class SnackBarUtil {

    /**
     * 短时 Snackbar
     *
     * @param color 背景颜色值（不是资源 id）
     */
    public static Snackbar shortSnackbar(View view, String message, int color) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT);
        snackbar.getView().setBackgroundColor(color);
        return snackbar;
    }
}
