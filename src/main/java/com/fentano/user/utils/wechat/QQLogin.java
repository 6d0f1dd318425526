/*
 * Runs QQ sign-in for an activity. After a network check it opens authorization through the shared
 * Tencent instance, stores the returned openid and token on that instance, and reports the openid
 * to loginListener. It then requests the profile with that token and passes the raw JSON to
 * infoCallBack. Login and profile outcomes go to separate listeners, so a caller can receive
 * onLoginSucceed and later getQQInfoFail.
 */
package com.fentano.user.utils.wechat;

import android.app.Activity;

import com.fentano.user.application.MyApplication;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * QQ 登录：授权成功后以 openid 回调 LoginListener，再取 QQ 昵称和头像回调 QQGetInfoCallBack
 */
public class QQLogin {

    public interface QQGetInfoCallBack {
        void getQQInfoSuccess(JSONObject jsonObject);

        void getQQInfoFail();
    }

    private final Activity activity;
    private final LoginListener loginListener;
    private final QQGetInfoCallBack infoCallBack;

    public QQLogin(Activity activity, LoginListener loginListener, QQGetInfoCallBack infoCallBack) {
        this.activity = activity;
        this.loginListener = loginListener;
        this.infoCallBack = infoCallBack;
    }

    public void login() {
        // With no network, the Tencent SDK is never called and only onLoginNoNetwork fires.
        if (!NetUtil.isNetworkAvailable(activity)) {
            loginListener.onLoginNoNetwork("当前网络不可用");
            return;
        }
        final Tencent tencent = MyApplication.getInstance().mTencent;
        tencent.login(activity, "all", new IUiListener() {
            @Override
            public void onComplete(Object response) {
                try {
                    // A response that is not a JSONObject, or one missing openid, access_token or
                    // expires_in, throws and ends in onLoginFail. The catch also wraps the
                    // listener call and getUserInfo.
                    JSONObject json = (JSONObject) response;
                    String openid = json.getString("openid");
                    // The openid and token must be on the instance before getUserInfo runs,
                    // because getUserInfo builds its request from getQQToken.
                    tencent.setOpenId(openid);
                    tencent.setAccessToken(json.getString("access_token"), json.getString("expires_in"));
                    loginListener.onLoginSucceed(openid);
                    getUserInfo(tencent);
                } catch (Exception e) {
                    loginListener.onLoginFail("授权失败");
                }
            }

            @Override
            public void onError(UiError uiError) {
                loginListener.onLoginFail(uiError.errorMessage);
            }

            @Override
            public void onCancel() {
                loginListener.onLoginCancel("取消授权");
            }
        });
    }

    private void getUserInfo(Tencent tencent) {
        new UserInfo(activity, tencent.getQQToken()).getUserInfo(new IUiListener() {
            @Override
            public void onComplete(Object response) {
                infoCallBack.getQQInfoSuccess((JSONObject) response);
            }

            @Override
            public void onError(UiError uiError) {
                // Both error and cancel end in getQQInfoFail, which carries no detail.
                infoCallBack.getQQInfoFail();
            }

            @Override
            public void onCancel() {
                infoCallBack.getQQInfoFail();
            }
        });
    }
}
