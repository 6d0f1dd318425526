package com.fentano.frame.base;

import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * 带生命周期绑定（bindUntilEvent）的 support Fragment 基类
 */
public abstract class RxBaseFragment extends RxFragment {
}
