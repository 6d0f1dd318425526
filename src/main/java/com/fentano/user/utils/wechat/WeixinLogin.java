/*
 * Declares only the callback shape for WeChat user-info results; the failure side receives the
 * OkHttp Call.
 */
package com.fentano.user.utils.wechat;

import okhttp3.Call;

/**
 * 微信登录：取用户信息的回调
 */
public class WeixinLogin {

    public interface WXGetInfoCallBack {
        void getWXInfoSuccess(String response);

        void getWXInfoFail(Call call);
    }
}
