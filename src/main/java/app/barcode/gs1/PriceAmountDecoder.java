/*
 * Turns the input into an element string chosen by mode. Mode 0 writes a GTIN, then "(392x)" and
 * text from reader.o. Mode 1 uses "(393x)" and puts a three-digit padded number before that text.
 * Any other mode builds a "(01)" GTIN whose first digit comes from reader.p(4, 4). Modes 0 and 1
 * throw NotFoundException when a.size is below 48.
 */
package app.barcode.gs1;

import com.google.zxing.oned.rss.expanded.decoders.c_2;

import bits.BitBuffer;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

public final class PriceAmountDecoder extends AbstractGs1Decoder {
    /**
     * Any value other than 0 or 1 selects the default branch.
     */
    public final int mode;

    @Override
    public final String e() throws FormatException, NotFoundException {
        int mode = this.mode;
        c_2 reader = this.b;
        switch (mode) {
            case 0:
                if (this.a.size < 48) {
                    throw NotFoundException.getNotFoundInstance();
                }
                StringBuilder sb = new StringBuilder();
                appendGtin(sb, 8);
                // The number read at offset 48 with width 2 is appended right after "392", so 3
                // gives "(3923)".
                int suffix = reader.p(48, 2);
                sb.append("(392");
                sb.append(suffix);
                sb.append(')');
                sb.append(reader.o(50, null).text);
                return sb.toString();
            case 1:
                if (this.a.size < 48) {
                    throw NotFoundException.getNotFoundInstance();
                }
                StringBuilder sb2 = new StringBuilder();
                appendGtin(sb2, 8);
                int suffix2 = reader.p(48, 2);
                sb2.append("(393");
                sb2.append(suffix2);
                sb2.append(')');
                int threeDigits = reader.p(50, 10);
                // Pads to three characters, so 5 becomes "005" and 42 becomes "042".
                if (threeDigits / 100 == 0) {
                    sb2.append('0');
                }
                if (threeDigits / 10 == 0) {
                    sb2.append('0');
                }
                sb2.append(threeDigits);
                // The trailing text starts at offset 60 here, after the ten-width number, instead
                // of 50 as in mode 0.
                sb2.append(reader.o(60, null).text);
                return sb2.toString();
            default:
                StringBuilder sb3 = new StringBuilder();
                sb3.append("(01)");
                // length marks where the digit from p(4, 4) goes, so the check digit covers it and
                // the twelve digits that follow.
                int length = sb3.length();
                sb3.append(reader.p(4, 4));
                appendDigitsAndCheck(sb3, 8, length);
                // The builder and offset 48 are passed to reader.m, and its result is returned
                // instead of the builder's text.
                return reader.m(sb3, 48);
        }
    }

    public PriceAmountDecoder(int type, BitBuffer information) {
        super(information);
        this.mode = type;
    }
}
