package com.fentano.user.activity.autobahn;

import android.content.Context;
import android.util.Log;

import com.fentano.user.activity.MainTabActivity;

import java.net.URI;

import de.tavendo.autobahn.WebSocketConnection;
import de.tavendo.autobahn.WebSocketException;
import de.tavendo.autobahn.WebSocketHandler;

/**
 * 登录用户的消息长连接（ws://.../websocket?token=...）。收到消息时累加 MainTabActivity.has_unread_msg。
 * 设置了系统属性 fentano.server（如 http://127.0.0.1:8089/）时连接该主机和端口。
 */
public class WebSocketClient {

    private static final String TAG = "WebSocketClient";
    private static final String DEFAULT_URL = "ws://socket.account.example/websocket";
    private static WebSocketClient instance;

    private final WebSocketConnection connection = new WebSocketConnection();
    private String token;

    public static synchronized WebSocketClient getInstance(Context context, String token) {
        if (instance == null) {
            instance = new WebSocketClient();
        }
        instance.token = token;
        return instance;
    }

    public WebSocketConnection getWebSocketConnection() {
        return connection;
    }

    public void connect() {
        try {
            connection.connect(url() + "?token=" + token, new WebSocketHandler() {
                @Override
                public void onOpen() {
                    Log.i(TAG, "connected");
                }

                @Override
                public void onTextMessage(String payload) {
                    MainTabActivity.has_unread_msg++;
                }

                @Override
                public void onClose(int code, String reason) {
                    Log.i(TAG, "closed " + code + " " + reason);
                }
            });
        } catch (WebSocketException e) {
            Log.e(TAG, "connect failed", e);
        }
    }

    private static String url() {
        String server = System.getProperty("fentano.server");
        if (server == null || server.isEmpty()) {
            return DEFAULT_URL;
        }
        URI uri = URI.create(server);
        return "ws://" + uri.getHost() + (uri.getPort() == -1 ? "" : ":" + uri.getPort()) + "/websocket";
    }
}
