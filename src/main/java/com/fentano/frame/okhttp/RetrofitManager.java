package com.fentano.frame.okhttp;

import android.content.Context;
import android.util.ArrayMap;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 共享的 Retrofit 管理器。getInstance 与 setBaseUrl 设置下一次 getRetrofit 所用的主机。
 * 设置了系统属性 fentano.server（如 http://127.0.0.1:8089/）时，所有主机都指向它。
 */
public class RetrofitManager {

    private static RetrofitManager instance;
    private final OkHttpClient client = new OkHttpClient();
    private String baseUrl;

    public static synchronized RetrofitManager getInstance(Context context, String baseUrl) {
        if (instance == null) {
            instance = new RetrofitManager();
        }
        instance.setBaseUrl(baseUrl);
        return instance;
    }

    public void setBaseUrl(String baseUrl) {
        String server = System.getProperty("fentano.server");
        this.baseUrl = server == null || server.isEmpty() ? baseUrl : server;
    }

    public Retrofit getRetrofit() {
        return getRetrofit(new ArrayMap<String, String>());
    }

    /**
     * @param headers 每个请求都带上的请求头
     */
    public Retrofit getRetrofit(final ArrayMap<String, String> headers) {
        OkHttpClient headerClient = client.newBuilder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request.Builder builder = chain.request().newBuilder();
                for (int i = 0; i < headers.size(); i++) {
                    if (headers.valueAt(i) != null) {
                        builder.header(headers.keyAt(i), headers.valueAt(i));
                    }
                }
                return chain.proceed(builder.build());
            }
        }).build();
        return new Retrofit.Builder()
                .baseUrl(HttpUrl.get(baseUrl))
                .client(headerClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
