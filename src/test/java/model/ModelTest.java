/*
 * Checks which constructor values count toward equals for ItemList and KeyTriple, and how their
 * toString lays those values out.
 */
package model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

import stats.pattern.DetectionResult;
import stats.pattern.IntPair;

public class ModelTest {
    @Test
    public void itemListsCompareByItemsOnly() {
        ArrayList<String> items = new ArrayList<>(Arrays.asList("a", "b"));
        ItemList first = new ItemList(1, items);
        // c is added after construction, so it must not show in first, and the differing first
        // arguments 1 and 2 must not matter to equals.
        items.add("c");
        assertEquals(first, new ItemList(2, new ArrayList<>(Arrays.asList("a", "b"))));
        assertEquals("{ [a, b] }", first.toString());
    }

    @Test
    public void keyTripleComparesAllPartsAndPrintsPatternNumber() {
        DetectionResult pattern = new DetectionResult(7, 0, 10, 4, new int[] {1, 1, 1, 1});
        KeyTriple triple = new KeyTriple(new IntPair(3, 5), new IntPair(1, 2), pattern);
        assertEquals("[ 3(5) , 1(2) : 7 ]", triple.toString());
        // Null parts print as null instead of throwing.
        assertEquals("[ 3(5) , null : null ]", new KeyTriple(new IntPair(3, 5), null, null).toString());
        // The two patterns share only their first value, 7, yet the triples are equal; swapping
        // the two pairs, below, makes them differ.
        assertEquals(triple, new KeyTriple(new IntPair(3, 5), new IntPair(1, 2),
                new DetectionResult(7, 2, 12, 9, null)));
        assertNotEquals(triple, new KeyTriple(new IntPair(1, 2), new IntPair(3, 5), pattern));
    }
}
