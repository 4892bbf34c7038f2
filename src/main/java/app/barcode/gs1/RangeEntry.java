/*
 * Holds two values, each checked to lie in 0 to 10 inclusive, together with the length passed to
 * r0_2.
 */
package app.barcode.gs1;

import com.google.zxing.oned.rss.expanded.decoders.r0_2;

import com.google.zxing.FormatException;

public final class RangeEntry extends r0_2 {
    public final int firstValue;
    public final int secondValue;

    public RangeEntry(int pLength, int fv, int lv) throws FormatException {
        super(pLength);
        // A value outside 0 to 10, such as -1 or 11, rejects the entry with FormatException before
        // any field is set.
        if (fv < 0 || fv > 10 || lv < 0 || lv > 10) {
            throw FormatException.getFormatInstance();
        }
        this.firstValue = fv;
        this.secondValue = lv;
    }
}
