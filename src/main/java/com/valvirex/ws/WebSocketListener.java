package com.valvirex.ws;

/**
 * What a WebSocketEngine reports about its link: frames, the keep-alive pong, closing and failure.
 */
public interface WebSocketListener {
    void onTextReceived(String value);

    void onBytesReceived(int length, byte[] bytes);

    void onPong();

    void onClosing(int reason, String message);

    void onClosed(int reason, String message);

    void onFailure(int failureCode, String message);
}
