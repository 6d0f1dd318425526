/*
 * Callbacks through which login helpers report success, failure, cancel or no network, each with a
 * text.
 */
package com.fentano.user.utils.wechat;

/**
 * 第三方登录结果回调；onLoginSucceed 带回第三方账号的 openid
 */
public interface LoginListener {
    void onLoginSucceed(String message);

    void onLoginFail(String message);

    void onLoginCancel(String message);

    void onLoginNoNetwork(String message);
}
