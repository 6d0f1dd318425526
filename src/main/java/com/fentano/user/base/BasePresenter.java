/*
 * Holds the attached view only through a weak reference, so a presenter that outlives its page
 * does not keep that page in memory; detach clears the reference and drops it.
 */
package com.fentano.user.base;

import java.lang.ref.WeakReference;

/**
 * Presenter 基类：attach/detach 保存或清除页面的弱引用
 */
public class BasePresenter<V> {

    private WeakReference<V> viewRef;

    public void attach(V view) {
        viewRef = new WeakReference<>(view);
    }

    public void detach() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }
}
