package com.fentano.frame.okhttp;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.fentano.frame.result.Result;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 请求回调：errno 为 "0" 时走 onSuccess，否则走 onFail（默认提示 errmsg）；网络或解析异常走 onError。
 * showLoading 为 true 时请求期间显示加载框。
 */
public abstract class ObserverWrapper<T> implements Observer<T> {

    private Context context;
    private boolean showLoading;
    private String loadingText;
    private ProgressDialog dialog;

    /**
     * @param owner 发起请求的页面（Activity 或 Fragment），其生命周期已通过 bindUntilEvent 绑定
     */
    public ObserverWrapper(Context context, Object owner, boolean showLoading) {
        this(context, owner, showLoading, null);
    }

    /**
     * @param loadingText 加载框文字，null 时为默认文字
     */
    public ObserverWrapper(Context context, Object owner, boolean showLoading, String loadingText) {
        this.context = context;
        this.showLoading = showLoading;
        this.loadingText = loadingText;
    }

    public abstract void onSuccess(T response);

    public void onFail(Result result) {
        if (context != null && result.getErrmsg() != null && result.getErrmsg().length() > 0) {
            Toast.makeText(context, result.getErrmsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (showLoading && context instanceof Activity && !((Activity) context).isFinishing()) {
            dialog = ProgressDialog.show(context, null, loadingText == null ? "加载中..." : loadingText, true, true);
        }
    }

    @Override
    public void onNext(T t) {
        dismiss();
        Result result = (Result) t;
        if ("0".equals(result.getErrno())) {
            onSuccess(t);
        } else {
            onFail(result);
        }
    }

    @Override
    public void onError(Throwable e) {
        dismiss();
        Log.e("ObserverWrapper", "request failed", e);
        if (showLoading && context != null) {
            Toast.makeText(context, "网络异常，请稍后再试", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onComplete() {
        dismiss();
    }

    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
