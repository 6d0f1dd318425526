package com.fentano.frame.application;

import android.app.Application;

/**
 * 框架的 Application：保存运行中的实例，并给出 SharedPreference 文件名。
 */
public class FrameApplication extends Application {

    private static FrameApplication instance;

    public static FrameApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * 用户信息、栏目等本地数据所在的 SharedPreference 文件名
     */
    public String getSharePreferenceName() {
        return getPackageName() + "_preference";
    }
}
