package android.util;

import java.net.InetAddress;
import java.util.Objects;

/**
 * A network state: b is the ConnectivityManager network type (-1 for none), c the local address
 * on that network. a is the state without a network.
 */
public final class a_2 {
    public static final a_2 a = new a_2(-1, null);

    public final int b;
    public final InetAddress c;

    public a_2(int type, InetAddress localAddress) {
        this.b = type;
        this.c = localAddress;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof a_2 && ((a_2) o).b == b && Objects.equals(((a_2) o).c, c);
    }

    @Override
    public int hashCode() {
        return Objects.hash(b, c);
    }

    @Override
    public String toString() {
        return "NetworkState{type=" + b + ", address=" + c + "}";
    }
}
