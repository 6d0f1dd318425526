/*
 * Builds a JSON OkHttp request body from a parameter map, adding the stored user's token.
 */
package com.fentano.user.utils;

import android.content.Context;
import android.util.ArrayMap;

import com.google.gson.Gson;
import com.fentano.user.bean.RegisterBean;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 请求体：参数转成 JSON（null 值不发送），已登录时带上用户的 token
 */
public class RequestBodyUtil {

    public static RequestBody getRequest(ArrayMap<String, String> params, Context context) {
        // Copies the map so the token insert leaves the caller's params unchanged.
        ArrayMap<String, String> body = new ArrayMap<>(params);
        RegisterBean user = UserInfoUtil.getUserInfo(context);
        if (user != null && !body.containsKey("token")) {
            // A token passed by the caller wins; e.g. {mobile:1} with stored token t becomes
            // {mobile:1, token:t}.
            body.put("token", user.getToken());
        }
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(body));
    }
}
