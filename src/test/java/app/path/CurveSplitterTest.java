/*
 * Builds curves by attaching points to a CurveSplitter and checks how subdivide fills a four-slot
 * array. An open curve yields four-point segments that join at a midpoint, and a closed curve ends
 * with two-point line segments.
 */
package app.path;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CurveSplitterTest {
    /**
     * Attaches one CurvePoint per x,y pair, in the order given.
     */
    private static CurveSplitter curve(int... xy) {
        CurveSplitter curve = new CurveSplitter(new float[0], 3, 5L);
        for (int i = 0; i < xy.length; i += 2) {
            new CurvePoint(xy[i], xy[i + 1]).attachToCurve(curve);
        }
        return curve;
    }

    private static void assertPoint(int x, int y, CurvePoint p) {
        assertEquals(x, p.pointX);
        assertEquals(y, p.pointY);
    }

    @Test
    public void openCurveSegmentsJoinAtMidpoints() {
        CurveSplitter curve = curve(0, 0, 10, 0, 20, 0, 30, 0, 40, 10, 50, 20, 60, 20, 70, 30);
        CurvePoint[] ref = new CurvePoint[4];
        assertEquals(4, curve.subdivide(ref));
        assertPoint(0, 0, ref[0]);
        assertPoint(20, 0, ref[2]);
        assertPoint(30, 5, ref[3]); // midpoint of P2 and the look-ahead point

        assertEquals(4, curve.subdivide(ref));
        assertPoint(30, 5, ref[0]); // starts where the first segment ended
        assertPoint(40, 10, ref[1]);
        // (60, 25) is the midpoint of (50, 20) and (70, 30), the same joining rule as at the end
        // of the first segment.
        assertPoint(60, 25, ref[3]);

        // With one point left pending, needsSmoothing is false and subdivide returns 0.
        assertEquals(1, curve.pending.size());
        assertFalse(curve.needsSmoothing());
        assertEquals(0, curve.subdivide(ref));
    }

    @Test
    public void closedCurveEndsWithLines() {
        CurveSplitter curve = curve(0, 0, 10, 0, 20, 0, 30, 0, 40, 10);
        CurvePoint[] ref = new CurvePoint[4];
        assertEquals(4, curve.subdivide(ref));
        CurvePoint last = (CurvePoint) curve.processed.get(3);
        // Closing the curve after the first segment makes the remaining point need smoothing. The
        // next call returns a line from the segment's last point, the same object, to (40, 10),
        // and a further call returns 0.
        curve.closed = true;
        assertTrue(curve.needsSmoothing());
        assertEquals(2, curve.subdivide(ref));
        assertSame(last, ref[0]);
        assertPoint(40, 10, ref[1]);
        assertEquals(0, curve.subdivide(ref));

        // A closed curve of only two points gives a single line between them.
        CurveSplitter two = curve(0, 0, 8, 6);
        two.closed = true;
        assertEquals(2, two.subdivide(ref));
        assertPoint(0, 0, ref[0]);
        assertPoint(8, 6, ref[1]);
    }
}
