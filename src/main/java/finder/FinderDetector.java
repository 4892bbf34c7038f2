package finder;

import java.util.ArrayList;
import java.util.Iterator;

import bits.BitGrid;
import scan.CallHolder;

/**
 * Confirms horizontally found candidate centers with a vertical scan and keeps the confirmed ones.
 */
public final class FinderDetector {

    public final BitGrid image;

    public final ArrayList candidates;

    public final int left;

    public final int top;

    public final int width;

    public final int height;

    public final float moduleSize;

    public final int[] stateCounts;

    public final CallHolder callback;

    public FinderDetector(BitGrid image,
                                int startX,
                                int startY,
                                int width,
                                int height,
                                float moduleSize,
                                CallHolder callback) {
        this.image = image;
        candidates = new ArrayList(5);
        left = startX;
        top = startY;
        this.width = width;
        this.height = height;
        this.moduleSize = moduleSize;
        stateCounts = new int[3];
        this.callback = callback;
    }

    /**
     * @param stateCount count of black/white/black pixels just read
     * @return true iff each of the three counts differs from the module size by less than
     * half the module size
     */
    public final boolean isRatioValid(int[] stateCount) {
        float moduleSize = this.moduleSize;
        // Each count must be strictly within half a module of moduleSize; for moduleSize 7, counts
        // 4 through 10 pass.
        float maxVariance = moduleSize / 2.0F;

        for (int i = 0; i < 3; i++) {
            if (Math.abs(moduleSize - stateCount[i]) >= maxVariance) {
                return false;
            }
        }
        return true;
    }

    /**
     * <p>After a horizontal scan finds a potential pattern, this method
     * "cross-checks" by scanning vertically through the center of the possible
     * pattern to see if the same proportion is detected. A confirmed point is merged
     * with a close candidate of similar size, or else stored as a new candidate and
     * reported to the callback.</p>
     *
     * @param startI      row where the pattern was detected
     * @param centerJ     column where the horizontal scan ended
     * @param stateCounts counts of black/white/black pixels from the horizontal scan
     * @return the merged point, or null if none was confirmed or the point was new
     */

    public final EstimatedPoint handlePossibleCenter(int startI, int centerJ, int[] stateCounts) {
        int stateCount0 = stateCounts[0];
        int stateCount1 = stateCounts[1];
        int stateCount2 = stateCounts[2];
        int stateCountTotal = stateCount0 + stateCount1 + stateCount2;
        // The center column is the middle of the center run: centerJ 30 with counts 3, 7, 3 gives
        // 30 - 3 - 3.5 = 23.5.
        float centerX = centerJ - stateCount2 - stateCount1 / 2.0f;

        int centerI = (int) centerX;
        // Each vertical run may reach at most twice the horizontal center run.
        int maxCount = stateCount1 * 2;
        int i;
        BitGrid image = this.image;
        int maxI = image.height;
        // The field array is zeroed and reused on every call.
        int[] counts = this.stateCounts;
        counts[0] = 0;
        counts[1] = 0;
        counts[2] = 0;

        // Start counting up from center
        i = startI;
        while ((i >= 0) && image.get(centerI, i)) {
            if (counts[1] > maxCount) {
                break;
            }
            counts[1]++;
            i--;
        }
        // If already too many modules in this state or ran off the edge:
        if ((i < 0) || (counts[1] > maxCount)) {
            return null;
        }
        while ((i >= 0) && !image.get(centerI, i)) {
            if (counts[0] > maxCount) {
                break;
            }
            counts[0]++;
            i--;
        }
        if (counts[0] > maxCount) {
            return null;
        }

        // Now also count down from center
        i = startI + 1;
        while ((i < maxI) && image.get(centerI, i)) {
            if (counts[1] > maxCount) {
                break;
            }
            counts[1]++;
            i++;
        }
        if ((i == maxI) || (counts[1] > maxCount)) {
            return null;
        }
        while ((i < maxI) && !image.get(centerI, i)) {
            if (counts[2] > maxCount) {
                break;
            }
            counts[2]++;
            i++;
        }
        if (counts[2] > maxCount) {
            return null;
        }

        int stateCountTotal2 = counts[0] + counts[1] + counts[2];
        // Rejects when the vertical total differs by 40% or more; a horizontal total of 21 allows
        // a difference of at most 8.
        if (Math.abs(stateCountTotal2 - stateCountTotal) * 5 >= stateCountTotal * 2) {
            return null;
        }

        if (!isRatioValid(counts)) {
            return null;
        }

        // Uses the horizontal counts from the parameter, not the vertical ones just read.
        float estimatedModuleSize = (stateCounts[0] + stateCounts[1] + stateCounts[2]) / 3.0F;
        // i is one row past the lower run, so this is the middle of the vertical center run.
        float centerY = i - counts[2] - counts[1] / 2.0f;

        for (Iterator iterator = candidates.iterator(); iterator.hasNext(); ) {
            EstimatedPoint estimatedPoint = (EstimatedPoint) iterator.next();

            // Close means within one module in both axes, with sizes differing by at most 1 or by
            // the stored size.
            if (Math.abs(centerY - estimatedPoint.y) <= estimatedModuleSize && Math.abs(centerX - estimatedPoint.x) <= estimatedModuleSize) {
                float moduleSizeDiff = Math.abs(estimatedModuleSize - estimatedPoint.estimatedModuleSize);
                if (moduleSizeDiff <= 1.0F || moduleSizeDiff <= estimatedPoint.estimatedModuleSize) {
                    // Returns the averaged point without updating the stored candidate.
                    return new EstimatedPoint(
                            (centerX + estimatedPoint.x) / 2.0F,
                            (centerY + estimatedPoint.y) / 2.0F,
                            (estimatedModuleSize + estimatedPoint.estimatedModuleSize) / 2.0F);
                }
            }
        }

        // A new point is stored and reported, but the method still returns null.
        EstimatedPoint estimatedPoint = new EstimatedPoint(centerX, centerY, estimatedModuleSize);
        candidates.add(estimatedPoint);
        CallHolder callback1 = callback;
        if (callback1 != null) {
            callback1.onPointFound(estimatedPoint);
        }

        return null;
    }
}
