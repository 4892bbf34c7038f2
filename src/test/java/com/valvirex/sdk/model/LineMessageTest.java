/*
 * Checks how a line message serializes to JSON: a type of 1 and an o of 0 come first, then the cid
 * and the point list, where width and colour appear only on a point that set them.
 */
package com.valvirex.sdk.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LineMessageTest {
    @Test
    public void lineJsonHasTypeOneAndWidthAndColourOnlyForDrawnPoints() {
        LineMessage line = new LineMessage();
        line.setCid("c1");
        LineMessage.PointInfo drawn = new LineMessage.PointInfo();
        drawn.setX(3);
        drawn.setY(4);
        drawn.setW(2);
        drawn.setC("a");
        LineMessage.PointInfo plain = new LineMessage.PointInfo();
        line.getP().add(drawn);
        line.getP().add(plain);
        // The drawn point carries all four keys, while the untouched point serializes as just x
        // and y, both 0, with no w or c keys.
        assertEquals("{\"type\":1,\"o\":0,\"cid\":\"c1\",\"p\":[{\"x\":3,\"y\":4,\"w\":2,\"c\":\"a\"},{\"x\":0,\"y\":0}]}",
                line.toJson());
    }
}
