package stats.pattern;

import scan.LayoutRange;

// A numbered detection result with the start and end points of its row.
// Equality and hashing use the number only.
public final class DetectionResult
{
	public final LayoutRange[] ranges; // start and end points on row y
	public final int[] numbers;
	public final int count;

	/**
	 * num becomes count, the only field used by equals and hashCode. Both points lie on row y.
	 */
	public DetectionResult(final int num, final int countStart, final int countEnd, final int y, final int[] numbers)
	{
		count = num;
		// The array is stored as passed, not copied.
		this.numbers = numbers;
		float rowY = y;
		ranges = new LayoutRange[] { new LayoutRange(countStart, rowY), new LayoutRange(countEnd, rowY) };
	}

	@Override
	public final boolean equals(Object obj)
	{
		if (obj instanceof DetectionResult)
		{
			DetectionResult pair = (DetectionResult) obj;
			return count == pair.count;
		}
		else
		{
			return false;
		}
	}

	@Override
	public final int hashCode()
	{
		return count;
	}
}
