/*
 * Fixed set of five state values, each pairing an integer code with enabled and visible flags; the
 * value with code 1 is reachable only as VALUES[1].
 */
package app.core.flags;

/**
 * Fixed set of state values, each with a code and two flags.
 */
public final class StateFlags {
    public final int code;
    public final boolean enabled;
    public final boolean visible;

    public static final StateFlags NONE = new StateFlags(0, true, false);
    public static final StateFlags LOCKED;
    public static final StateFlags HIDDEN;
    public static final StateFlags CLOSED;
    public static final StateFlags[] VALUES;

    static {
        StateFlags signed = new StateFlags(1, true, true);
        LOCKED = new StateFlags(2, false, false);
        HIDDEN = new StateFlags(3, true, false);
        CLOSED = new StateFlags(4, true, false);
        // Position in VALUES equals code, so VALUES[3] is HIDDEN; HIDDEN and CLOSED carry
        // identical flags and differ only by code and identity.
        VALUES = new StateFlags[]{NONE, signed, LOCKED, HIDDEN, CLOSED};
    }

    public StateFlags(int code, boolean enabled, boolean visible) {
        this.code = code;
        this.enabled = enabled;
        this.visible = visible;
    }
}
