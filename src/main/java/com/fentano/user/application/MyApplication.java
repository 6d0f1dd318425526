/*
 * Sets up process-wide objects in onCreate: the singleton handle, the push agent, the QQ and
 * WeChat API instances, and a lifecycle hook that keeps every activity in a static list from
 * creation until destruction. finishCurrentActivity uses that list to close the newest activity
 * that is still alive, going through finishActivity, which finishes it and drops it from the list.
 */
package com.fentano.user.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.fentano.frame.application.FrameApplication;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用入口：推送、QQ、微信的实例，以及打开中的 activity 栈
 */
public class MyApplication extends FrameApplication {

    public static PushAgent mPushAgent;
    private static MyApplication instance;
    /**
     * Kept in creation order, so the last element is the newest activity not yet destroyed.
     */
    private static final List<Activity> activities = new ArrayList<>();
    public Tencent mTencent;
    public IWXAPI mWxApi;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this assignment runs.
        instance = this;
        mPushAgent = PushAgent.getInstance(this);
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        mWxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        // Registration uses the same app id as the API object created on the line above.
        mWxApi.registerApp("YOUR_WX_APP_ID");
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /**
     * 关闭指定 activity；null 或已关闭的忽略
     */
    public static void finishActivity(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
        // Removal runs even when the activity was already finishing, so the list drops it at once;
        // the later removal in onActivityDestroyed then finds nothing and changes nothing.
        activities.remove(activity);
    }

    /**
     * 关闭最上层的 activity
     */
    public static void finishCurrentActivity() {
        if (!activities.isEmpty()) {
            finishActivity(activities.get(activities.size() - 1));
        }
    }
}
