/*
 * Builds bit strings around a fixed GTIN body for the GS1 decoders and checks the element strings
 * that e() returns for weight, weight-with-date and price layouts. It also checks the exceptions
 * for a wrong bit length, a short date layout and a RangeEntry argument above ten.
 */
package app.barcode.gs1;

import static org.junit.Assert.assertEquals;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitArray;

import org.junit.Test;

import bits.BitBuffer;

public class Gs1DecoderTest {
    /** Appends value/bit-count pairs, most significant bit first, after GTIN groups 123/456/789/012 at offset. */
    private static BitBuffer bits(int[] header, int[] tail) {
        BitArray bits = new BitArray();
        for (int i = 0; i < header.length; i += 2) {
            bits.appendBits(header[i], header[i + 1]);
        }
        // Each 10-bit group holds three digits, and 12 becomes "012", so the body is 123456789012.
        for (int group : new int[] {123, 456, 789, 12}) {
            bits.appendBits(group, 10);
        }
        for (int i = 0; i < tail.length; i += 2) {
            bits.appendBits(tail[i], tail[i + 1]);
        }
        return new BitBuffer(bits);
    }

    @Test
    public void weightsInKilogramsAndPounds() throws Exception {
        // A leading 9 plus 123456789012 gives check digit 1 under the GS1 mod-10 weights, hence
        // (01)91234567890121. The 15-bit weight 1750 is padded to six digits.
        assertEquals("(01)91234567890121(3103)001750",
                new MeasureDecoder(0, bits(new int[] {0b00100, 5}, new int[] {1750, 15})).e());
        assertEquals("(01)91234567890121(3202)001750",
                new MeasureDecoder(1, bits(new int[] {0b00101, 5}, new int[] {1750, 15})).e());
        // 12345 comes out as 002345 under AI 3203, while 1750 stays under 3202. In this mode,
        // values from 10000 up lose 10000 and raise the AI's last digit.
        assertEquals("(01)91234567890121(3203)002345",
                new MeasureDecoder(1, bits(new int[] {0b00101, 5}, new int[] {12345, 15})).e());
    }

    @Test
    public void weightWithDate() throws Exception {
        // The 20-bit 312345 splits into the AI digit 3 and 012345. The 16-bit date 9361 is 24 *
        // 384 + (5 - 1) * 32 + 17, that is 240517, while 38400 adds no (11) element.
        assertEquals("(01)91234567890121(3103)012345(11)240517",
                new DateDecoder(bits(new int[] {0b00111000, 8}, new int[] {312345, 20, 9361, 16}), "310", "11").e());
        assertEquals("(01)91234567890121(3103)012345",
                new DateDecoder(bits(new int[] {0b00111000, 8}, new int[] {312345, 20, 38400, 16}), "310", "11").e());
    }

    @Test
    public void pricesAndOtherAis() throws Exception {
        // "1234" as two numeric pairs of 7 bits each: 1*11+2+8 = 21, 3*11+4+8 = 45
        assertEquals("(01)91234567890121(3921)1234",
                new PriceAmountDecoder(0, bits(new int[] {0b01100, 5, 0, 3}, new int[] {1, 2, 21, 7, 45, 7})).e());
        // The 2-bit value 2 sets the AI's last digit, and the 10-bit 7 prints as 007 ahead of the
        // price digits.
        assertEquals("(01)91234567890121(3932)0071234",
                new PriceAmountDecoder(1, bits(new int[] {0b01101, 5, 0, 3}, new int[] {2, 2, 7, 10, 21, 7, 45, 7})).e());
        // other mode: the first GTIN digit in 4 bits, then AIs from bit 48: "15240517" as 24, 34, 13, 26
        assertEquals("(01)91234567890121(15)240517",
                new PriceAmountDecoder(2, bits(new int[] {0b0100, 4, 9, 4}, new int[] {24, 7, 34, 7, 13, 7, 26, 7})).e());
    }

    @Test(expected = NotFoundException.class)
    public void wrongBitLengthIsNotFound() throws Exception {
        new MeasureDecoder(0, bits(new int[] {0b00100, 5}, new int[] {1750, 14})).e();
    }

    @Test(expected = NotFoundException.class)
    public void dateDecoderNeedsEightyFourBits() throws Exception {
        // 8 header, 40 GTIN and 20 weight bits make 68, short of the 84 that the 16 date bits
        // would complete.
        new DateDecoder(bits(new int[] {0b00111000, 8}, new int[] {312345, 20}), "310", "11").e();
    }

    @Test(expected = FormatException.class)
    public void rangeEntryRefusesDigitsAboveTen() throws Exception {
        new RangeEntry(7, 11, 0);
    }
}
