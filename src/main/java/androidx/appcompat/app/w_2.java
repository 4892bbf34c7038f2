package androidx.appcompat.app;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

import bits.BitBuffer;

/**
 * ZXing's AbstractExpandedDecoder (its constructor is package-private): the bits of a GS1 DataBar
 * Expanded code and the general decoder over them; e() parses them into AI text.
 */
public abstract class w_2 {
    public final BitBuffer a;
    public final com.google.zxing.oned.rss.expanded.decoders.c_2 b;

    public w_2(BitBuffer information) {
        this.a = information;
        this.b = new com.google.zxing.oned.rss.expanded.decoders.c_2(information);
    }

    public abstract String e() throws NotFoundException, FormatException;
}
