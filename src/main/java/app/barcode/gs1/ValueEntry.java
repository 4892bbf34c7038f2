/*
 * Holds a text, whether it is numeric and its digit count. The constructor used decides the
 * numeric flag.
 */
package app.barcode.gs1;

import com.google.zxing.oned.rss.expanded.decoders.r0_2;

public final class ValueEntry extends r0_2 {
    public final boolean numeric;
    public final int digits;
    public final String text;

    /**
     * Text-only form: numeric is false and digits is 0.
     */
    public ValueEntry(int pLength, String t) {
        super(pLength);
        this.text = t;
        this.numeric = false;
        this.digits = 0;
    }

    /**
     * The String comes first here, so the two constructors differ by argument order.
     */
    public ValueEntry(String t, int pLength, int digs) {
        super(pLength);
        this.numeric = true;
        this.digits = digs;
        this.text = t;
    }
}
