/*
 * Manages one WebSocket connection through a WebSocketEngine, reporting events to a
 * ThreadedHandler as Messages coded 1 to 6 and scheduling its own timers there. connect marks the
 * link connecting, and startConnecting marks it active. sendPing and onPong enforce a 25 s pong
 * deadline. handleDisconnect either settles, ignores, or schedules code 4 after a back-off. The
 * closed flag, set by disconnect and cleared by connect, decides whether a drop is final.
 */
package com.valvirex.sdk.module.websocket;

import android.log.L;
import android.os.Message;
import android.util.ThreadedHandler;

import com.valvirex.ws.WebSocketEngine;
import com.valvirex.ws.SocketListener;
import com.valvirex.ws.WebSocketListener;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.URI;
import java.util.concurrent.atomic.AtomicBoolean;

public class WebSocketManager implements WebSocketListener, SocketListener {

    private final static String TAG = "b";

    private java.net.URI URI;

    /**
     * 30,000 ms and 25,000 ms; after a ping, code 2 is due at 25 s and code 1 at 30 s, so the pong
     * deadline falls first.
     */
    private static final int DELAY_SECONDS_3 = 30 * 1000,
            PING_RESPONSE_TIMEOUT = 25 * 1000;

    // status manage
    private AtomicBoolean active = new AtomicBoolean(false);
    private AtomicBoolean connecting = new AtomicBoolean(false);

    private AtomicBoolean closed = new AtomicBoolean(true);

    // keep alive
    private boolean awaitingPong = true;

    private int retryCount = 0;
    private long lastPingTime = 0l;
    private WebSocketEngine engine;
    private ThreadedHandler handler;
    private Socket socket = null;

    public WebSocketManager(ThreadedHandler handler) {
        this.handler = handler;
        engine = new WebSocketEngine();
        engine.setListener(this);
    }

    /**
     * Maps the retry count to milliseconds: 1→2 s, 2→5 s, 3→10 s, 4→20 s, anything else 10 s.
     * handleDisconnect only passes 1 to 4.
     */
    private long retryDelay(int times) {
        int result = 10;
        switch (times) {
            case 1:
                result = 2;
                break;
            case 2:
                result = 5;
                break;
            case 3:
                result = 10;
                break;
            case 4:
                result = 20;
                break;
            default:
                break;
        }
        return result * 1000l;
    }

    public void reconnect() {
        // Acts only when a URI has been stored and disconnect has not been called since the last
        // connect.
        if (URI != null && !closed.get()) {
            connect(URI);
        }

    }

    @Override
    public void onClosed(int reason, String message) {
    }

    public void startConnecting() {
        retryCount = 0;
        // Drops any pending back-off message (code 4) and resets the cycle, as the link is now
        // treated as active.
        handler.removeMessages(4);
        active.set(true);
        connecting.set(false);
        Message msg = Message.obtain();
        msg.what = 1;
        handler.removeMessages(1);
        // 25,000 − 15,000 = 10,000 ms, so code 1 first comes 10 s after this call, sooner than the
        // 30 s sendPing uses.
        handler.sendMessageDelayed(msg, PING_RESPONSE_TIMEOUT - 15 * 1000);
    }

    public void sendPing() {
        if (active.get()) {
            lastPingTime = System.currentTimeMillis();
            awaitingPong = true;
            engine.sendPing();
            // schedule the keep-alive timeout check
            handler.removeMessages(2);
            Message msg2 = Message.obtain();
            msg2.what = 2;
            handler.sendMessageDelayed(msg2, PING_RESPONSE_TIMEOUT);
            handler.removeMessages(1);
            Message msg = Message.obtain();
            msg.what = 1;
            handler.sendMessageDelayed(msg, DELAY_SECONDS_3);
        }
    }

    public void checkPingTimeout() {
        // Sends code 3 with a text reason only while active and still waiting. awaitingPong starts
        // true, and only an on-time pong clears it.
        if (awaitingPong && active.get() && handler != null) {
            Message pingResponseMsg = Message.obtain();
            pingResponseMsg.what = 3;
            pingResponseMsg.obj = "websocket keep-alive timeout";
            handler.sendMessage(pingResponseMsg);
        }
    }

    public void handleDisconnect() {
        // Three cases. After disconnect it only settles the flags. When already idle it only logs.
        // Otherwise it is a drop, so retryCount advances and code 4 is scheduled. From retryCount
        // 0 the delays run 2 s, 5 s, 10 s, 20 s, then 2 s again.
        if (closed.get()) {
            L.i(TAG, "disconnect succeed");
            handler.removeMessages(4);
            active.set(false);
            connecting.set(false);
        } else if (!isActive() && !connecting.get()) {
            L.i(TAG, "DISCONNECTED is received when I am in DISCONNECTED");
        } else {
            L.i(TAG, "WEB_SOCKET_DISCONNECTED received!");
            active.set(false);
            connecting.set(false);
            retryCount = retryCount % 4 + 1;
            long reDelay = retryDelay(retryCount);
            L.i(TAG, "delay " + reDelay + "s to retry connect websocket");
            handler.removeMessages(4);
            handler.sendEmptyMessageDelayed(4, reDelay);
        }
    }

    @Override
    public void closeSocket() {
        // Close errors are ignored, and the field is cleared either way, so writeBytes then does
        // nothing.
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
            }
            socket = null;
        }
    }

    @Override
    public void onPong() {
        // A pong more than 25 s after the last ping leaves awaitingPong true, so checkPingTimeout
        // still reports a timeout.
        if (System.currentTimeMillis() - lastPingTime <= PING_RESPONSE_TIMEOUT) {
            awaitingPong = false;
            L.i(TAG, "received Pong!");
        }
    }

    @Override
    public void onClosing(int reason, String message) {
    }

    public void disconnect() {
        // Setting closed makes handleDisconnect take its first branch and reconnect do nothing
        // until connect is called again.
        closed.set(true);
        handler.removeMessages(4);
        active.set(false);
        connecting.set(false);
        if (engine != null) {
            engine.close();
        }
    }

    @Override
    public void onBytesReceived(int length, byte[] bytes) {
    }

    @Override
    public void onFailure(int failureCode, String message) {
        Message pingResponseMsg = Message.obtain();
        pingResponseMsg.what = 3;
        handler.sendMessage(pingResponseMsg);
    }

    public boolean isActive() {
        return active.get();
    }

    public boolean connect(java.net.URI uri) {
        // uriChange is computed before URI is overwritten, so a new URI forces a connect even
        // while active or connecting. closed is cleared even when the request is ignored; a null
        // uri returns false yet lets reconnect act.
        boolean uriChange = uri != null ? !uri.equals(URI) : false;
        boolean wsInactive = !isActive() && !connecting.get();
        closed.set(false);
        if (uri != null && !uri.equals(this.URI)) {
            this.URI = uri;
        }
        if (uri != null && (wsInactive || uriChange)) {
            connecting.set(true);
            engine.connect(this, uri, null);
            L.i(TAG, "trying to connect to websocket." + uri);
            return true;
        }
        L.i(TAG, "ignore this connect request , isWSActive:" + active.get() + ", isConnecting:" + connecting.get() + ", uri : " + uri);
        return false;
    }

    @Override
    public void onTextReceived(String value) {
        // Null or empty frames are dropped; other text goes to the handler as code 6.
        if (value != null && !value.isEmpty()) {
            L.i(TAG, "WhiteBoard--> recv text " + value);
            Message message = Message.obtain();
            message.what = 6;
            message.obj = value;
            handler.sendMessage(message);
        }
    }

    public void sendText(String message) {
        L.i(TAG, "sendText " + message);
        engine.sendText(message + "\n");
    }

    @Override
    public void setSocket(Socket socket) {
        this.socket = socket;
    }

    @Override
    public void writeBytes(byte[] data) {
        // Without a socket from setSocket, writes are skipped; IO errors are logged, not thrown.
        if (socket == null) return;
        try {
            OutputStream out = socket.getOutputStream();
            out.write(data);
            out.flush();
        } catch (IOException e) {
            L.e(TAG, "write message failed!", e);
        }
    }

    @Override
    public void onHostResolved(InetAddress host) {
        Message hostResolve = Message.obtain();
        hostResolve.what = 5;
        handler.sendMessage(hostResolve);
    }
}
