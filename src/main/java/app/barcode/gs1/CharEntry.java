/*
 * Holds one delimiter character together with the position passed to r0_2.
 */
package app.barcode.gs1;

import com.google.zxing.oned.rss.expanded.decoders.r0_2;

public final class CharEntry extends r0_2 {
    public final char delimiter;

    public CharEntry(int position, char del) {
        super(position);
        this.delimiter = del;
    }
}
