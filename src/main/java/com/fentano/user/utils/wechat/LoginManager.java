/*
 * Lazily creates one shared instance under the class lock. excuteLogin only starts the given
 * QQLogin, which reports through its own listeners.
 */
package com.fentano.user.utils.wechat;

/**
 * 第三方登录入口：执行传入的登录方式
 */
public class LoginManager {

    private static LoginManager instance;

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void excuteLogin(QQLogin login) {
        login.login();
    }
}
