/*
 * Checks finder pattern centre handling on a small synthetic image: a candidate is reported only
 * when the vertical cross-check finds the pattern, a second sighting at the same spot merges into
 * the stored candidate, and the ratio check depends on the estimated module size.
 */
package finder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import bits.BitGrid;

public class FinderDetectorTest {
    /** 21x21 image holding a 5x5 pattern (black ring, white ring, black centre) centred at (10,10). */
    private static BitGrid patternImage() {
        BitMatrix matrix = new BitMatrix(21, 21);
        for (int x = 8; x <= 12; x++) {
            for (int y = 8; y <= 12; y++) {
                // Pixels at Chebyshev distance 0 or 2 from (10,10) are set and those at distance 1
                // stay white, e.g. (10,10) and (8,10) black, (9,10) white.
                if (Math.max(Math.abs(x - 10), Math.abs(y - 10)) != 1) {
                    matrix.set(x, y);
                }
            }
        }
        return new BitGrid(matrix);
    }

    @Test
    public void confirmsCentreVerticallyAndMergesTheSecondSighting() {
        List<ResultPoint> reported = new ArrayList<>();
        FinderDetector detector = new FinderDetector(patternImage(), 0, 0, 21, 21, 1f, reported::add);

        // The first sighting returns null yet passes the point to the callback, which is expected
        // to receive 10.5 on both axes.
        assertNull(detector.handlePossibleCenter(10, 12, new int[] {1, 1, 1}));
        assertEquals(1, reported.size());
        assertEquals(10.5f, reported.get(0).getX(), 0f);
        assertEquals(10.5f, reported.get(0).getY(), 0f);

        // The same call again returns the merged estimate with module size 1 and does not call
        // back a second time.
        EstimatedPoint merged = detector.handlePossibleCenter(10, 12, new int[] {1, 1, 1});
        assertEquals(10.5f, merged.x, 0f);
        assertEquals(10.5f, merged.y, 0f);
        assertEquals(1.0f, merged.estimatedModuleSize, 0f);
        assertEquals(1, reported.size());
    }

    @Test
    public void rejectsCentreWithoutVerticalPattern() {
        // A blank matrix has no vertical pattern, so nothing is stored and the callback, null
        // here, is never reached.
        FinderDetector detector = new FinderDetector(new BitGrid(new BitMatrix(21, 21)), 0, 0, 21, 21, 1f, null);
        assertNull(detector.handlePossibleCenter(10, 12, new int[] {1, 1, 1}));
        assertTrue(detector.candidates.isEmpty());
    }

    @Test
    public void ratioValidOnlyWithinHalfAModule() {
        // With an estimated module size of 7, {4,7,10} is expected to pass while {3,7,10} and
        // {7,7,11} fail.
        FinderDetector detector = new FinderDetector(patternImage(), 0, 0, 21, 21, 7f, null);
        assertTrue(detector.isRatioValid(new int[] {4, 7, 10}));
        assertFalse(detector.isRatioValid(new int[] {3, 7, 10}));
        assertFalse(detector.isRatioValid(new int[] {7, 7, 11}));
    }
}
