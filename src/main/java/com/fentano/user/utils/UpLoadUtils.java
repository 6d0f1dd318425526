/*
 * Uploads a file to Qiniu under the given key and token and reports the resulting URL or the
 * failure through UploadCallback. uploadManager builds a new UploadManager for each upload,
 * pointed at the fentano.server host when that system property is set.
 */
package com.fentano.user.utils;

import android.content.Context;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.net.URI;

import org.json.JSONObject;

/**
 * 七牛上传：成功回调 domain + "/" + key。
 * 设置了系统属性 fentano.server（如 http://127.0.0.1:8089/）时上传到该主机，否则用七牛默认上传地址。
 */
public class UpLoadUtils {

    public interface UploadCallback {
        void uploadSuccess(String url);

        void uploadFail(String key, ResponseInfo info);
    }

    public static void uploadQiniu(String filePath, String key, String token, final String domain, Context context, final UploadCallback callback) {
        // The null last argument uses the SDK's default upload options.
        uploadManager().put(new File(filePath), key, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (info.isOK()) {
                    // Domain d and key a.jpg give d/a.jpg, so domain should not end with "/".
                    callback.uploadSuccess(domain + "/" + key);
                } else {
                    callback.uploadFail(key, info);
                }
            }
        }, null);
    }

    private static UploadManager uploadManager() {
        String server = System.getProperty("fentano.server");
        if (server == null || server.isEmpty()) {
            return new UploadManager();
        }
        URI uri = URI.create(server);
        // Keeps an explicit port: a server with port 8089 gives host:8089, one without a port
        // gives just the host.
        String host = uri.getPort() == -1 ? uri.getHost() : uri.getHost() + ":" + uri.getPort();
        Configuration config = new Configuration.Builder()
                .zone(new FixedZone(new String[]{host}))
                .useHttps("https".equalsIgnoreCase(uri.getScheme()))
                .build();
        return new UploadManager(config);
    }
}
