package com.valvirex.util;

/**
 * Booleans carried in a Message's int arguments.
 */
public final class Booleans {
    private Booleans() {
    }

    public static int b2i(boolean value) {
        return value ? 1 : 0;
    }

    public static boolean i2b(int value) {
        return value != 0;
    }
}
