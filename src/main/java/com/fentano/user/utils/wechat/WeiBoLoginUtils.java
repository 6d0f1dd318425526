/*
 * Fetches a Weibo user's profile by token and uid with one asynchronous GET on this instance's
 * OkHttpClient. OkHttp runs its callback on a background thread, so each outcome is posted to main
 * and callBack runs on the UI thread. A network failure or a non-2xx status ends in
 * getWeiboInfoFail; a 2xx status passes the raw body text.
 */
package com.fentano.user.utils.wechat;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 微博登录：授权后按 access token 和 uid 取微博用户信息（JSON，含 name、profile_image_url），在主线程回调
 */
public class WeiBoLoginUtils {

    public interface WeiboGetInfoCallBack {
        void getWeiboInfoSuccess(String response);

        void getWeiboInfoFail();
    }

    private final WeiboGetInfoCallBack callBack;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final OkHttpClient client = new OkHttpClient();

    public WeiBoLoginUtils(WeiboGetInfoCallBack callBack) {
        this.callBack = callBack;
    }

    public void getUserInfo(String accessToken, String uid) {
        Request request = new Request.Builder()
                .url("https://api.weibo.com/2/users/show.json?access_token=" + accessToken + "&uid=" + uid)
                .get()
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body and closes it before the status is checked. The
                // text is kept in a final local so the posted Runnable can use it.
                final String body = response.body().string();
                if (!response.isSuccessful()) {
                    fail();
                    return;
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.getWeiboInfoSuccess(body);
                    }
                });
            }
        });
    }

    /**
     * Both failure paths share this method, so the failure callback also runs on the main thread.
     */
    private void fail() {
        main.post(new Runnable() {
            @Override
            public void run() {
                callBack.getWeiboInfoFail();
            }
        });
    }
}
