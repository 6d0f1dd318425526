// Stand-in for Autobahn|Android (not served by any registry): thrown when a web socket connection cannot be started.
package de.tavendo.autobahn;

/** Unchecked, so callers may catch it or not. */
public class WebSocketException extends RuntimeException {
    public WebSocketException(String message) {
        super(message);
    }

    public WebSocketException(String message, Throwable cause) {
        super(message, cause);
    }
}
