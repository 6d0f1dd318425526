/*
 * Keeps one boolean flag under a fixed key in the app's shared preferences through SPUtil. It
 * reads false until setHasShowCamera(true) has been called.
 */
package com.fentano.user.utils.photoUtils;

import com.fentano.user.application.MyApplication;
import com.fentano.user.utils.wechat.SPUtil;

/**
 * 是否已显示过相机权限说明框
 */
public class SharedPreferenceMark {

    private static final String KEY_HAS_SHOW_CAMERA = "hasShowCamera";

    public static boolean getHasShowCamera() {
        return SPUtil.getBoolean(MyApplication.getInstance(), KEY_HAS_SHOW_CAMERA);
    }

    public static void setHasShowCamera(boolean hasShow) {
        SPUtil.put(MyApplication.getInstance(), KEY_HAS_SHOW_CAMERA, hasShow);
    }
}
