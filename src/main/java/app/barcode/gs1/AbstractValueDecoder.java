/*
 * Adds a value element after the GTIN. appendValue gets a raw number and passes it first to
 * appendFormatted for the bracketed label. It then passes it to extractValue for the part that is
 * printed.
 */
package app.barcode.gs1;

import com.google.zxing.oned.rss.expanded.decoders.c_2;

import bits.BitBuffer;

public abstract class AbstractValueDecoder extends AbstractGs1Decoder {
    /**
     * Receives the raw number before extractValue trims it, so the label can depend on digits that
     * are never printed.
     */
    public abstract void appendFormatted(StringBuilder v, int value);

    // Appends the formatted prefix, then the value padded to six digits
    public final void appendValue(StringBuilder builder, int initialOffset, int bp2px) {
        int raw = this.b.p(initialOffset, bp2px);
        appendFormatted(builder, raw);
        int value = extractValue(raw);
        int divisor = 100000;
        // Adds a '0' for each of the places 100000 down to 10 that the value does not reach. So
        // 1234 prints as "001234" and 0 prints as "000000".
        for (int i = 0; i < 5; i++) {
            if (value / divisor == 0) {
                builder.append('0');
            }
            divisor /= 10;
        }
        builder.append(value);
    }

    public abstract int extractValue(int value);

    public AbstractValueDecoder(BitBuffer information) {
        super(information);
    }
}
