package android.util;

import android.net.NetworkInfo;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * Turns the active network into a network state (a_2).
 */
public final class b {
    private b() {
    }

    /** a_2.a when there is no connected network, else its type and this device's address. */
    public static a_2 a(NetworkInfo info) {
        if (info == null || !info.isConnected()) {
            return a_2.a;
        }
        return new a_2(info.getType(), localAddress());
    }

    private static InetAddress localAddress() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address;
                    }
                }
            }
        } catch (SocketException | NullPointerException e) {
            // no interface can be read
        }
        return null;
    }
}
