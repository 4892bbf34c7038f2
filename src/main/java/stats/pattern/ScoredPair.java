/*
 * An IntPair tied to the detection result it came from, with a mutable score; equality and hashing
 * ignore both.
 */
package stats.pattern;

public final class ScoredPair extends IntPair
{
	public final DetectionResult owner;
	public int score;

	public ScoredPair(final int left, final int right, final DetectionResult owner)
	{
		super (left, right);
		this.owner = owner;
	}
}
