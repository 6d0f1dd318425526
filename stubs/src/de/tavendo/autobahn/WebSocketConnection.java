// Stand-in for Autobahn|Android's WebSocketConnection (not served by any registry): a text web socket handed on to OkHttp's WebSocket, callbacks delivered on the main thread.
package de.tavendo.autobahn;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/** One connection at a time; connect again after onClose. */
public class WebSocketConnection {
    private static OkHttpClient client;

    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile WebSocket socket;
    private volatile WebSocketHandler handler;
    private volatile boolean open;

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    /** Starts connecting to a ws:// or wss:// URI; the handler hears onOpen or onClose. */
    public void connect(String wsUri, WebSocketHandler wsHandler) throws WebSocketException {
        if (socket != null) {
            throw new WebSocketException("already connected");
        }
        String lower = wsUri == null ? "" : wsUri.toLowerCase(java.util.Locale.ROOT);
        if (!lower.startsWith("ws://") && !lower.startsWith("wss://")) {
            throw new WebSocketException("unsupported web socket URI: " + wsUri);
        }
        Request request;
        try {
            request = new Request.Builder().url(wsUri).build();
        } catch (IllegalArgumentException e) {
            throw new WebSocketException("invalid web socket URI: " + wsUri, e);
        }
        handler = wsHandler != null ? wsHandler : new WebSocketHandler();
        socket = client().newWebSocket(request, new Listener());
    }

    /** True from onOpen until the connection closes or disconnect() is called. */
    public boolean isConnected() {
        return open;
    }

    /** Closes the connection (normal closure) and reports onClose(CLOSE_NORMAL, ...) on the main thread. */
    public void disconnect() {
        final WebSocket closing = socket;
        if (closing == null) {
            return;
        }
        closing.close(WebSocketHandler.CLOSE_NORMAL, null);
        final WebSocketHandler h = handler;
        finished(closing);
        main.post(new Runnable() {
            @Override
            public void run() {
                h.onClose(WebSocketHandler.CLOSE_NORMAL, "disconnected");
            }
        });
    }

    /** Queues a text frame; dropped when not connected. */
    public void sendTextMessage(String payload) {
        if (socket != null && open) {
            socket.send(payload);
        }
    }

    private void finished(WebSocket ws) {
        if (socket == ws) {
            socket = null;
            open = false;
        }
    }

    /** OkHttp calls these on its own threads; each is moved to the main thread and ignored once the socket is replaced. */
    private class Listener extends WebSocketListener {
        @Override
        public void onOpen(final WebSocket ws, Response response) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (socket == ws) {
                        open = true;
                        handler.onOpen();
                    }
                }
            });
        }

        @Override
        public void onMessage(final WebSocket ws, final String text) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (socket == ws) {
                        handler.onTextMessage(text);
                    }
                }
            });
        }

        @Override
        public void onClosing(WebSocket ws, int code, String reason) {
            // Answer the peer's close; onClosed follows.
            ws.close(WebSocketHandler.CLOSE_NORMAL, null);
        }

        @Override
        public void onClosed(WebSocket ws, int code, String reason) {
            report(ws, code, reason);
        }

        @Override
        public void onFailure(WebSocket ws, Throwable t, Response response) {
            report(ws, WebSocketHandler.CLOSE_ABNORMAL, String.valueOf(t.getMessage() != null ? t.getMessage() : t));
        }

        private void report(final WebSocket ws, final int code, final String reason) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (socket == ws) {
                        WebSocketHandler h = handler;
                        finished(ws);
                        h.onClose(code, reason);
                    }
                }
            });
        }
    }
}
