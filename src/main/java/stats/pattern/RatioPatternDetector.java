/*
 * Base for ratio pattern detectors over scan statistics. It holds scratch arrays reused between
 * checks, plus static helpers that raise the count at the largest ratio, lower the count at the
 * smallest, and test four counts for the finder proportions.
 */
package stats.pattern;

import stats.scan.ScanStatsBase;

// base class for detecting different ratio patterns
public abstract class RatioPatternDetector extends ScanStatsBase
{
	// reusable arrays
	public final int[] mFrontArr = new int[4];
	public final int[] mBackArr = new int[8];
	public final float[] mRatios = new float[4];
	public final float[] mRatiosCopy = new float[4];
	/**
	 * Half the back array's length, which is 4.
	 */
	public final int[] mReadPoints = new int[mBackArr.length / 2];
	public final int[] mReadPointsCopy = new int[mBackArr.length / 2];

	public static void incrementLargest(final float[] ratios, final int[] counts)
	{
		float max = ratios[0];
		int imax = 0;

		// Only the first counts.length ratios are scanned, and ties keep the earliest index.
		for (int i = 1; i < counts.length; i++)
		{
			if (ratios[i] > max)
			{
				max = ratios[i];
				imax = i;
			}
		}

		counts[imax]++;		
	}

	public static void decrementSmallest(final float[] ratios, final int[] counts)
	{
		float min = ratios[0];
		int imin = 0;

		for (int i = 1; i < counts.length; i++)
		{
			if (ratios[i] < min)
			{
				min = ratios[i];
				imin = i;
			}
		}

		counts[imin]--;
	}

	public static boolean isFinderRatio(final int[] ratios)
	{
		// Example: 10, 10, 2, 2 give a share of 20/24 ≈ 0.83, and 10 < 2*10, so the result is
		// true. 20, 1, 1, 3 give 21/25 = 0.84 but 20 >= 1*10, so the result is false.
		int sum = ratios[0] + ratios[1];
		float f = (float) sum / (sum + ratios[2] + ratios[3]);		
		
		// share of the first two counts must lie between 19/24 and 25/28
		if (!(f >= 0.7916667f && f <= 0.89285713f))			
		{
			return false;
		}
		else
		{
			// no count may be ten times the smallest or more
			int min = Integer.MAX_VALUE, max = Integer.MIN_VALUE;
			for (int i : ratios)
			{
				if (i > max) max = i;
				if (i < min) min = i;
			}
			
			// Any zero count fails here, since every maximum is at least 0*10.
			if (max >= min * 10)
			{
				return false;
			}
			else
			{
				return true;
			}
		}
	}
}
