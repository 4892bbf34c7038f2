/*
 * Checks RatioPatternDetector's finder-ratio test and its count adjustments on small fixed arrays.
 */
package stats.pattern;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RatioPatternDetectorTest {
    @Test
    public void finderRatioNeedsShareOfFirstTwoAndNoZeroCount() {
        assertTrue(RatioPatternDetector.isFinderRatio(new int[] {10, 9, 2, 2}));
        // A single zero count fails even when the other counts would pass.
        assertFalse(RatioPatternDetector.isFinderRatio(new int[] {10, 9, 2, 0}));
        assertFalse(RatioPatternDetector.isFinderRatio(new int[] {5, 5, 5, 5}));
        assertFalse(RatioPatternDetector.isFinderRatio(new int[] {0, 0, 0, 0}));
    }

    @Test
    public void adjustsCountAtLargestOrSmallestRatioFirstOnTies() {
        int[] counts = {1, 1, 1};
        RatioPatternDetector.incrementLargest(new float[] {0.2f, 0.7f, 0.7f}, counts);
        RatioPatternDetector.decrementSmallest(new float[] {0.1f, 0.5f, 0.1f}, counts);
        // The ratio 0.7 ties at indices 1 and 2 and the first gets the increment, giving {1,2,1};
        // 0.1 ties at 0 and 2, so index 0 drops, giving {0,2,1}.
        assertArrayEquals(new int[] {0, 2, 1}, counts);
    }
}
