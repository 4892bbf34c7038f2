/*
 * Decodes an input whose a.size is exactly 60 into a GTIN from offset 5. It then adds a value read
 * at offset 45 with width 15, labelled and trimmed by the subclass.
 */
package app.barcode.gs1;

import bits.BitBuffer;

import com.google.zxing.NotFoundException;

public abstract class PrefixedDecoder extends AbstractValueDecoder {
    @Override
    public final String e() throws NotFoundException {
        if (this.a.size != 60) {
            throw NotFoundException.getNotFoundInstance();
        }
        StringBuilder sb = new StringBuilder();
        appendGtin(sb, 5);
        appendValue(sb, 45, 15);
        return sb.toString();
    }

    public PrefixedDecoder(BitBuffer information) {
        super(information);
    }
}
