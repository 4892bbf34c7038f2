/*
 * Immutable pair of ints whose equality compares both values. The XOR hash makes swapped pairs
 * collide: (3, 5) and (5, 3) both hash to 6 although they are unequal, and toString gives 3(5).
 */
package stats.pattern;

// an integer pair
public class IntPair
{
	public final int left, right;

	public IntPair(final int left, final int right)
	{
		this.left = left;
		this.right = right;
	}

	@Override
	public final boolean equals(Object obj)
	{
		if (obj instanceof IntPair)
		{
			IntPair pair = (IntPair) obj;
			return left == pair.left && right == pair.right;
		}
		else
		{
			return false;
		}
	}

	@Override
	public final int hashCode()
	{
		return left ^ right;
	}

	@Override
	public final String toString()
	{
		return left + "(" + right + ")";
	}
}
