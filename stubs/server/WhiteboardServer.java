package server;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * Stand-in for the meeting's whiteboard websocket server (a server we cannot have), on
 * 127.0.0.1. It upgrades each connection (RFC 6455), answers the SDK client's "ping" text with
 * "pong" and ping frames with pong frames, and echoes every other text frame to each connected
 * client, as the board relays drawing messages to its viewers. It keeps the texts it received;
 * dropAll cuts every connection as a server restart would. start() sets the system property
 * whiteboard.server, where the engine stand-in opens the call's board.
 */
public final class WhiteboardServer implements Closeable {
    private static final String GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";

    private final ServerSocket server;
    private final List<Socket> clients = new ArrayList<>();
    private final List<String> received = new ArrayList<>();
    private int connections;

    public WhiteboardServer(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(this::accept, "whiteboard server");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public static WhiteboardServer start() throws IOException {
        WhiteboardServer server = new WhiteboardServer(0);
        System.setProperty("whiteboard.server", "ws://127.0.0.1:" + server.port());
        return server;
    }

    public int port() {
        return server.getLocalPort();
    }

    /** The connections opened so far. */
    public synchronized int connections() {
        return connections;
    }

    /** The connections open now. */
    public synchronized int open() {
        return clients.size();
    }

    public synchronized List<String> received() {
        return new ArrayList<>(received);
    }

    public synchronized void dropAll() throws IOException {
        for (Socket client : clients) {
            client.close();
        }
        clients.clear();
    }

    @Override
    public void close() throws IOException {
        System.clearProperty("whiteboard.server");
        server.close();
        dropAll();
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                Socket client = server.accept();
                Thread reader = new Thread(() -> serve(client), "whiteboard client");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket client) {
        try {
            DataInputStream in = new DataInputStream(client.getInputStream());
            String key = null;
            for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
                if (line.toLowerCase().startsWith("sec-websocket-key:")) {
                    key = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((key + GUID).getBytes(StandardCharsets.US_ASCII)));
            synchronized (this) {
                client.getOutputStream().write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\n"
                        + "Connection: Upgrade\r\nSec-WebSocket-Accept: " + accept + "\r\n\r\n")
                        .getBytes(StandardCharsets.US_ASCII));
                clients.add(client);
                connections++;
            }
            while (true) {
                // Only the opcode is kept from the first byte and FIN is never read, so a
                // fragmented message's continuation frames (opcode 0) are dropped and its first
                // part is handled on its own, whereas RFC 6455 joins the fragments into one
                // message.
                int opcode = in.readUnsignedByte() & 0x0F;
                int second = in.readUnsignedByte();
                long length = second & 0x7F;
                if (length == 126) {
                    length = in.readUnsignedShort();
                } else if (length == 127) {
                    length = in.readLong();
                }
                byte[] mask = new byte[4];
                // A frame without the mask bit is read as it stands in this stub, whereas RFC 6455
                // has a server close the connection when a client sends an unmasked frame.
                if ((second & 0x80) != 0) {
                    in.readFully(mask);
                }
                byte[] payload = new byte[(int) length];
                in.readFully(payload);
                for (int i = 0; i < payload.length; i++) {
                    payload[i] ^= mask[i % 4];
                }
                if (opcode == 8) {
                    send(client, 8, payload);
                    break;
                } else if (opcode == 9) {
                    send(client, 10, payload);
                } else if (opcode == 1) {
                    onText(client, new String(payload, StandardCharsets.UTF_8));
                }
            }
        } catch (IOException | NoSuchAlgorithmException e) {
            // the client went away
        }
        synchronized (this) {
            clients.remove(client);
        }
        try {
            client.close();
        } catch (IOException ignored) {
        }
    }

    private void onText(Socket client, String text) throws IOException {
        List<Socket> viewers;
        synchronized (this) {
            received.add(text);
            viewers = new ArrayList<>(clients);
        }
        if ("ping".equals(text.trim())) {
            send(client, 1, "pong".getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] reply = text.getBytes(StandardCharsets.UTF_8);
        for (Socket other : viewers) {
            send(other, 1, reply);
        }
    }

    private synchronized void send(Socket client, int opcode, byte[] payload) throws IOException {
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        frame.write(0x80 | opcode);
        if (payload.length < 126) {
            frame.write(payload.length);
        } else if (payload.length < 65536) {
            frame.write(126);
            frame.write(payload.length >> 8);
            frame.write(payload.length & 0xFF);
        } else {
            frame.write(127);
            for (int shift = 56; shift >= 0; shift -= 8) {
                frame.write((int) ((long) payload.length >> shift) & 0xFF);
            }
        }
        frame.write(payload);
        OutputStream out = client.getOutputStream();
        out.write(frame.toByteArray());
        out.flush();
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int c = in.read(); c != '\n'; c = in.read()) {
            if (c < 0) {
                throw new IOException("closed");
            }
            if (c != '\r') {
                line.append((char) c);
            }
        }
        return line.toString();
    }
}
