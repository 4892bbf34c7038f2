/*
 * Decodes the input into a "(01)" GTIN, a value element and an optional six-digit date element.
 * e() first requires a.size to be exactly 84. It then writes the GTIN from offset 8, the value
 * from offset 48 with width 20, and a YYMMDD date from offset 68 under the aiCode label.
 */
package app.barcode.gs1;

import com.google.zxing.oned.rss.expanded.decoders.c_2;

import bits.BitBuffer;

import com.google.zxing.NotFoundException;

public final class DateDecoder extends AbstractValueDecoder {
    public final String aiCode;
    public final String prefix;

    /**
     * spin is stored as prefix and saltPrefix as aiCode.
     */
    public DateDecoder(BitBuffer information, String spin, String saltPrefix) {
        super(information);
        this.aiCode = saltPrefix;
        this.prefix = spin;
    }

    @Override
    public final String e() throws NotFoundException {
        if (this.a.size != 84) {
            throw NotFoundException.getNotFoundInstance();
        }
        StringBuilder sb = new StringBuilder();
        appendGtin(sb, 8);
        appendValue(sb, 48, 20);
        int packedDate = this.b.p(68, 16);
        // A packed value of 38400 leaves the whole date element out.
        if (packedDate != 38400) {
            sb.append('(');
            sb.append(this.aiCode);
            sb.append(')');
            // packed as (year * 12 + month - 1) * 32 + day
            int day = packedDate % 32;
            int yearMonth = packedDate / 32;
            // Example: 8196 gives day 8196 % 32 = 4 and yearMonth 256. Month is then 256 % 12 + 1
            // = 5 and year is 21, printed as "210504".
            int month = (yearMonth % 12) + 1;
            int year = yearMonth / 12;
            if (year / 10 == 0) {
                sb.append('0');
            }
            sb.append(year);
            if (month / 10 == 0) {
                sb.append('0');
            }
            sb.append(month);
            if (day / 10 == 0) {
                sb.append('0');
            }
            sb.append(day);
        }
        return sb.toString();
    }

    @Override
    public final void appendFormatted(StringBuilder buf, int remaining) {
        buf.append('(');
        buf.append(this.prefix);
        // The digit above the five kept by extractValue goes inside the brackets. Raw 312345 gives
        // "(" + prefix + "3)" followed by "012345".
        buf.append(remaining / 100000);
        buf.append(')');
    }

    @Override
    public final int extractValue(int value) {
        return value % 100000;
    }
}
