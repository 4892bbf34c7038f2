package com.valvirex.ws;

import java.net.InetAddress;
import java.net.Socket;

/**
 * The connection side of a websocket link: told when the host is reached and the link is open,
 * and owning the raw socket where one is handed over.
 */
public interface SocketListener {
    void onHostResolved(InetAddress host);

    void setSocket(Socket socket);

    void writeBytes(byte[] data);

    void closeSocket();
}
