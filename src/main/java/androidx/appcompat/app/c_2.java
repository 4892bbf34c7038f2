package androidx.appcompat.app;

import com.google.zxing.common.BitArray;

/**
 * Two roles under one obfuscated name: a holder of one object (b_3), and, when that object is a
 * ZXing BitArray, the GS1 field reader whose p reads a number from a run of bits.
 */
public class c_2 {

    public final Object b_3;

    public c_2(Object held) {
        this.b_3 = held;
    }

    /** The bits from pos on, count of them, as an unsigned number, first bit highest. */
    public int p(int pos, int count) {
        BitArray information = (BitArray) b_3;
        int value = 0;
        for (int i = 0; i < count; i++) {
            if (information.get(pos + i)) {
                value |= 1 << (count - i - 1);
            }
        }
        return value;
    }
}
