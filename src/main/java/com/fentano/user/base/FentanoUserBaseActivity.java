/*
 * Gives every screen the same startup and teardown: subclasses supply a layout id and may override
 * initView, and getDefaultHeader builds the device and version headers for requests.
 */
package com.fentano.user.base;

import android.os.Bundle;
import android.util.ArrayMap;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fentano.frame.okhttp.RetrofitManager;
import com.fentano.frame.utils.Util;
import com.fentano.user.rest.ApiManagerService;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * 基类activity：onCreate 依次设置布局（setContentView()）、绑定控件、准备 retrofitManager，再调用 initView()。
 */
public abstract class FentanoUserBaseActivity extends RxAppCompatActivity {

    protected ApiManagerService apiManagerService;
    protected RetrofitManager retrofitManager;
    private Unbinder unbinder;

    /**
     * @return 布局 id
     */
    protected abstract int setContentView();

    protected void initView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setContentView());
        // Binding must follow setContentView, because ButterKnife looks up views in the hierarchy
        // that call inflated.
        unbinder = ButterKnife.bind(this);
        retrofitManager = RetrofitManager.getInstance(this, "https://api.account.example");
        // initView runs last so that overrides can use the bound views and retrofitManager.
        initView();
    }

    protected ArrayMap<String, String> getDefaultHeader() {
        ArrayMap<String, String> headers = new ArrayMap<>();
        headers.put("device", "android");
        headers.put("version", Util.getVersion(this));
        return headers;
    }

    @Override
    protected void onDestroy() {
        // Releases the view bindings made in onCreate before the activity is torn down.
        unbinder.unbind();
        super.onDestroy();
    }
}
