/*
 * Picks a weight label for the PrefixedDecoder layout from mode and the raw value. Mode 0 writes
 * "(3103)" with the value unchanged. Any other mode chooses "(3202)" below 10000 and "(3203)" from
 * 10000 up.
 */
package app.barcode.gs1;

import bits.BitBuffer;

public final class MeasureDecoder extends PrefixedDecoder {
    public final int mode;

    @Override
    public final void appendFormatted(StringBuilder buf, int remaining) {
        switch (this.mode) {
            case 0:
                buf.append("(3103)");
                return;
            default:
                if (remaining < 10000) {
                    buf.append("(3202)");
                } else {
                    buf.append("(3203)");
                }
                return;
        }
    }

    @Override
    public final int extractValue(int value) {
        switch (this.mode) {
            case 0:
                return value;
            default:
                // Values from 10000 up lose 10000 to pair with the "(3203)" label, so 12345 prints
                // "(3203)002345".
                return value >= 10000 ? value - 10000 : value;
        }
    }

    public MeasureDecoder(int type, BitBuffer information) {
        super(information);
        this.mode = type;
    }
}
