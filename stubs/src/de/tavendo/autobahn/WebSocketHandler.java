// Stand-in for Autobahn|Android (not served by any registry): the callbacks of a WebSocketConnection, all run on the main thread.
package de.tavendo.autobahn;

/** Override what you need; the defaults do nothing. */
public class WebSocketHandler {
    /** Close code when the connection could not be made or was lost without a closing handshake (RFC 6455). */
    public static final int CLOSE_ABNORMAL = 1006;
    /** Close code when this side called disconnect() (RFC 6455 normal closure). */
    public static final int CLOSE_NORMAL = 1000;

    /** The opening handshake succeeded. */
    public void onOpen() {
    }

    /**
     * The connection is gone: {@code code} is the peer's close code, CLOSE_NORMAL after disconnect(),
     * or CLOSE_ABNORMAL when it failed or was lost ({@code reason} then carries the error).
     */
    public void onClose(int code, String reason) {
    }

    /** A text frame arrived. */
    public void onTextMessage(String payload) {
    }
}
