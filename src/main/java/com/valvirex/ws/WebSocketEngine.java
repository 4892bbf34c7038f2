/*
 * The volatile webSocket field holds the only link that counts. Each okhttp callback compares its
 * socket with it before reporting, connect replaces it, and close clears it. Callbacks use
 * listener without a null check, so setListener must come before frames arrive.
 */
package com.valvirex.ws;

import java.net.InetAddress;
import java.net.URI;
import java.net.UnknownHostException;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okio.ByteString;

/**
 * The SDK's websocket client, on okhttp's WebSocket. An open link is reported to the
 * SocketListener given to connect (onHostResolved), frames and failures to the WebSocketListener.
 * okhttp hands the application no ping frames, so the keep-alive is a "ping" text that the server
 * answers with a "pong" text, reported as onPong. Only the latest link reports; one replaced by a
 * new connect or closed is ignored.
 */
public class WebSocketEngine {
    public static final String PING = "ping";
    public static final String PONG = "pong";

    private final OkHttpClient client = new OkHttpClient();
    private WebSocketListener listener;
    /**
     * Volatile because okhttp calls back on its own threads. The send and close methods copy it to
     * a local, so a concurrent close cannot null it between check and use.
     */
    private volatile WebSocket webSocket;

    public void setListener(WebSocketListener listener) {
        this.listener = listener;
    }

    public void connect(final SocketListener socketListener, final URI uri, Map<String, String> headers) {
        // The old link is cancelled at once rather than closed gracefully; its later callbacks
        // fail the identity check.
        WebSocket previous = webSocket;
        if (previous != null) {
            previous.cancel();
        }
        Request.Builder request = new Request.Builder().url(uri.toString());
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                request.header(header.getKey(), header.getValue());
            }
        }
        webSocket = client.newWebSocket(request.build(), new okhttp3.WebSocketListener() {
            @Override
            public void onOpen(WebSocket ws, Response response) {
                if (ws == webSocket) {
                    // The host is looked up again here on okhttp's thread, and an unknown host
                    // passes null.
                    socketListener.onHostResolved(address(uri.getHost()));
                }
            }

            @Override
            public void onMessage(WebSocket ws, String text) {
                if (ws != webSocket) {
                    return;
                }
                // Trimmed so that, for example, "pong\n" still counts as a keep-alive reply; any
                // other text goes on as data.
                if (PONG.equals(text.trim())) {
                    listener.onPong();
                } else {
                    listener.onTextReceived(text);
                }
            }

            @Override
            public void onMessage(WebSocket ws, ByteString bytes) {
                if (ws == webSocket) {
                    listener.onBytesReceived(bytes.size(), bytes.toByteArray());
                }
            }

            @Override
            public void onClosing(WebSocket ws, int code, String reason) {
                // Even a replaced link answers the peer's close. 1005 means no status was received
                // and may not be sent back, so 1000 (normal) is used instead.
                ws.close(code == 1005 ? 1000 : code, null);
                if (ws == webSocket) {
                    listener.onClosing(code, reason);
                }
            }

            @Override
            public void onClosed(WebSocket ws, int code, String reason) {
                if (ws == webSocket) {
                    listener.onClosed(code, reason);
                }
            }

            @Override
            public void onFailure(WebSocket ws, Throwable t, Response response) {
                if (ws == webSocket) {
                    // With no HTTP response, such as a network error before the handshake, the
                    // code is -1; String.valueOf turns a null message into "null".
                    listener.onFailure(response != null ? response.code() : -1, String.valueOf(t.getMessage()));
                }
            }
        });
    }

    private static InetAddress address(String host) {
        try {
            return InetAddress.getByName(host);
        } catch (UnknownHostException e) {
            // Returning null rather than throwing lets an open link still be reported when the
            // name cannot be resolved.
            return null;
        }
    }

    public boolean sendPing() {
        WebSocket ws = webSocket;
        // False both when no link is open and when okhttp refuses the frame, for example once the
        // link is closing.
        return ws != null && ws.send(PING);
    }

    public boolean sendText(String text) {
        WebSocket ws = webSocket;
        return ws != null && ws.send(text);
    }

    public void close() {
        WebSocket ws = webSocket;
        // Cleared before closing, so this link's onClosing and onClosed no longer match and are
        // not reported.
        webSocket = null;
        if (ws != null) {
            ws.close(1000, null);
        }
    }
}
