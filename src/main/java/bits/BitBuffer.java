package bits;

import com.google.zxing.common.BitArray;

/**
 * ZXing's BitArray (a final class) with its size readable as the field the GS1 decoders use.
 */
public final class BitBuffer {
    public final BitArray bits;
    public final int size;

    public BitBuffer(BitArray bits) {
        this.bits = bits;
        this.size = bits.getSize();
    }
}
