/*
 * Builds GS1 element strings that start with "(01)" for subclasses of w_2 constructed from a
 * BitBuffer. appendGtin writes "(01)9" and passes the index of the '9' to appendDigitsAndCheck.
 * That method adds twelve padded digits and then a mod-10 check digit, so the check covers the '9'
 * and the twelve digits after it.
 */
package app.barcode.gs1;

import com.google.zxing.oned.rss.expanded.decoders.c_2;
import androidx.appcompat.app.w_2;

import bits.BitBuffer;

public abstract class AbstractGs1Decoder extends w_2 {
    // Appends four 3-digit groups, then the check digit over the 13 digits starting at checkOffset
    public final void appendDigitsAndCheck(StringBuilder builder, int startOffset, int checkOffset) {
        for (int group = 0; group < 4; group++) {
            // Groups are read at startOffset, +10, +20 and +30, each with width 10, through b.p.
            int digits = this.b.p((group * 10) + startOffset, 10);
            // Pads each group to three characters, so 7 becomes "007" and 42 becomes "042".
            if (digits / 100 == 0) {
                builder.append('0');
            }
            if (digits / 10 == 0) {
                builder.append('0');
            }
            builder.append(digits);
        }
        int sum = 0;
        for (int index = 0; index < 13; index++) {
            int digit = builder.charAt(index + checkOffset) - '0';
            // Even positions counted from checkOffset weigh 3 and odd ones weigh 1. For example,
            // "9" followed by twelve zeros sums to 27, which gives a check of 10 - 7 = 3.
            if ((index & 1) == 0) {
                digit *= 3;
            }
            sum += digit;
        }
        int check = 10 - (sum % 10);
        // A sum that is a multiple of ten yields 10 here, and it must become 0 so the check stays
        // a single digit.
        if (check == 10) {
            check = 0;
        }
        builder.append(check);
    }

    /**
     * The '9' is the first of the 13 checked digits. Its index is taken after "(01)" is written,
     * so the brackets are left out of the check.
     */
    public final void appendGtin(StringBuilder builder, int initialOffset) {
        builder.append("(01)");
        int length = builder.length();
        builder.append('9');
        appendDigitsAndCheck(builder, initialOffset, length);
    }

    public AbstractGs1Decoder(BitBuffer information) {
        super(information);
    }
}
