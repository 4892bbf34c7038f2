/*
 * Queues points in pending, and each subdivide call turns the front of that queue into the control
 * points of one curve segment, moving consumed points to processed through markProcessed. Interior
 * segment ends are replaced by midpoints so that a new segment starts where the previous one
 * ended. needsSmoothing is true exactly when subdivide would return a nonzero count. attachToCurve
 * and subdivide both lock this object.
 */
package app.path;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CurveSplitter {
    public long timestamp;
    public final List processed = Collections.synchronizedList(new ArrayList());
    public final List pending = Collections.synchronizedList(new ArrayList());
    public final float[] knots;
    public final int order;
    public final ArrayList tailPoints;
    public final ArrayList headPoints;
    public boolean closed;
    public boolean dirty;

    public CurveSplitter(float[] knotList, int degree, long timeValue) {
        this(degree, knotList);
        this.timestamp = timeValue;
    }

    public CurveSplitter(int n, float[] ts) {
        this.knots = ts;
        this.order = n;
        // -1 stays only when this constructor is called directly; the three-argument constructor
        // overwrites it after delegating here.
        this.timestamp = -1L;
        this.closed = false;
        this.tailPoints = new ArrayList(3);
        this.headPoints = new ArrayList(4);
        this.dirty = false;
    }

    public final boolean needsSmoothing() {
        return (processed.isEmpty()
                && pending.size() > 4)
                || (!processed.isEmpty()
                && pending.size() > 3)
                || (closed
                && ((processed.isEmpty() && pending.size() >= 2)
                || (!processed.isEmpty() && pending.size() >= 1)));
    }

    /**
     * Fills refPoints from index 0 and returns how many entries form the segment: 4, 3 or 2
     * control points, or 0 when too few points are queued. refPoints needs room for 4.
     */
    public final synchronized int subdivide(final CurvePoint[] refPoints) {
        if (processed.isEmpty() && pending.size() > 4) {
            /* first segment */
            refPoints[0] = (CurvePoint) pending.remove(0); // P0
            refPoints[1] = (CurvePoint) pending.remove(0); // P1
            refPoints[2] = (CurvePoint) pending.remove(0); // P2
            refPoints[3] = (CurvePoint) pending.remove(0); // P3
            // The fifth point is only peeked, so it stays pending and becomes the next segment's
            // P1.
            CurvePoint p4 = (CurvePoint) pending.get(0);
            markProcessed(refPoints[0]);
            markProcessed(refPoints[1]);
            markProcessed(refPoints[2]);
            markProcessed(refPoints[3]);
            // update P3 to midpoint
            refPoints[3] = new CurvePoint(((refPoints[2].pointX + p4.pointX) / 2), ((refPoints[2].pointY + p4.pointY) / 2));
            return 4;
        } else if (!processed.isEmpty() && pending.size() > 3) {
            // The second-to-last processed point is the previous segment's original P2, so its
            // midpoint with the next pending point equals the previous segment's adjusted P3, and
            // the two segments join.
            CurvePoint p = (CurvePoint) processed.get(processed.size() - 2);
            refPoints[1] = (CurvePoint) pending.remove(0);
            /* subsequent segment: P0 -> P1 -> P2 -> P3 */
            // P0 is the midpoint of the previous point and P1
            refPoints[0] = new CurvePoint(((p.pointX + refPoints[1].pointX) / 2), ((p.pointY + refPoints[1].pointY) / 2));
            refPoints[2] = (CurvePoint) pending.remove(0); //P2
            refPoints[3] = (CurvePoint) pending.remove(0); // P3
            CurvePoint p4 = (CurvePoint) pending.get(0);
            // These points were already taken by remove(0), so markProcessed only appends them
            // here.
            markProcessed(refPoints[1]);
            markProcessed(refPoints[2]);
            markProcessed(refPoints[3]);
            // update P3 to midpoint
            refPoints[3] = new CurvePoint(((refPoints[2].pointX + p4.pointX) / 2), ((refPoints[2].pointY + p4.pointY) / 2));
            return 4;
        } else if (this.closed) {
            // This branch is reached for a closed curve only when the four-point cases do not
            // apply, so the remaining points are drained as shorter segments.
            if (processed.isEmpty() && pending.size() > 2) {
                refPoints[0] = (CurvePoint) pending.remove(0);
                refPoints[1] = (CurvePoint) pending.remove(0);

                refPoints[2] = (CurvePoint) pending.get(0);
                markProcessed(refPoints[0]);
                markProcessed(refPoints[1]);
                refPoints[2] = new CurvePoint(((refPoints[1].pointX + refPoints[2].pointX) / 2), ((refPoints[1].pointY + refPoints[2].pointY) / 2));
                return 3;
            } else if (!processed.isEmpty() && pending.size() > 1) {
                // use midpoint for previous control point
                CurvePoint p = (CurvePoint) processed.get(processed.size() - 1);

                refPoints[1] = (CurvePoint) pending.remove(0);
                // For example, a last processed point of (0,0) and a next point of (10,6) give a
                // start of (5,3).
                refPoints[0] = new CurvePoint(((p.pointX + refPoints[1].pointX) / 2), ((p.pointY + refPoints[1].pointY) / 2));
                refPoints[2] = (CurvePoint) pending.get(0);
                markProcessed(refPoints[1]);
                // update P2
                refPoints[2] = new CurvePoint(((refPoints[1].pointX + refPoints[2].pointX) / 2), ((refPoints[1].pointY + refPoints[2].pointY) / 2));
                return 3;
            } else if (processed.isEmpty() && pending.size() > 1) {
                // two points; return linear segment
                refPoints[0] = (CurvePoint) pending.remove(0);
                refPoints[1] = (CurvePoint) pending.remove(0);
                markProcessed(refPoints[0]);
                markProcessed(refPoints[1]);
                return 2; // last segment was linear
            } else if (!processed.isEmpty() && pending.size() >= 1) {
                // The final point is joined straight to the last processed point, which is reused
                // as the start.
                refPoints[0] = (CurvePoint) processed.get(processed.size() - 1);
                refPoints[1] = (CurvePoint) pending.remove(0);
                markProcessed(refPoints[1]);
                return 2; // last segment was linear
            }
        }
        // Both lists and refPoints are left unchanged.
        return 0; // not enough points to subdivide
    }

    /**
     * processed keeps consumption order, and the branches above index it from the end.
     */
    public final void markProcessed(CurvePoint kp) {
        pending.remove(kp);
        processed.add(kp);
    }

}
