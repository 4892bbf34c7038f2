/*
 * Feeds a PalettePresenter line messages for a PaletteView laid out at 1000 by 500 pixels. It
 * checks that pieces sharing a cid and seq are collected and that a piece of an unknown line is
 * dropped. The joined line reaches view.lines only with its last piece, with its points scaled to
 * the view and its colour parsed.
 */
package annotation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.Point;
import android.view.ViewGroup;

import com.jalrovik.uisdk.XyCallActivity;
import com.jalrovik.uisdk.annotation.PaletteView;
import com.valvirex.sdk.model.LineMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PalettePresenterTest {

    /**
     * Points come as x, y, w triples, so xyw.length must be a multiple of three. Every point gets
     * the same fixed colour string and user id.
     */
    public static LineMessage piece(long seq, String cid, int... xyw) {
        LineMessage message = new LineMessage();
        message.setSeq(seq);
        message.setId("u1");
        message.setCid(cid);
        for (int i = 0; i < xyw.length; i += 3) {
            LineMessage.PointInfo point = new LineMessage.PointInfo();
            point.setX(xyw[i]);
            point.setY(xyw[i + 1]);
            point.setW(xyw[i + 2]);
            point.setC("#ff666680");
            message.getP().add(point);
        }
        return message;
    }

    @Test
    public void remoteLinePiecesAreJoinedBySeqAndDrawnOnceTheTailArrives() {
        XyCallActivity activity = Robolectric.buildActivity(XyCallActivity.class).setup().get();
        PaletteView view = new PaletteView(activity, null);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view);
        view.layout(0, 0, 1000, 500);
        PalettePresenter presenter = new PalettePresenter(view);

        // A middle piece of an unknown line is dropped.
        presenter.onLineMessage(piece(9, "x", 1, 1, -1, 2, 2, -1));
        presenter.onLineMessage(piece(7, "a", 100, 100, 3, 200, 200, -1));
        presenter.onLineMessage(piece(7, "a", 300, 300, -1, 400, 400, -1));
        // After two pieces of line a, nothing has been drawn yet.
        assertTrue(view.lines.isEmpty());
        presenter.onLineMessage(piece(7, "a", 500, 500, -1, 600, 600, 0));

        assertEquals(1, view.lines.size());
        BufferedItems line = (BufferedItems) view.lines.get("a");
        assertEquals(6, line.items.size());
        // The third point, sent as (300, 300), comes back as (300, 150). In the 500-pixel-high
        // view the y value halves, while x is unchanged at the 1000-pixel width.
        assertEquals(new Point(300, 150), line.items.get(2));
        // "#RRGGBBAA" arrives as the colour with its alpha in front.
        assertEquals(Color.parseColor("#80ff6666"), line.color);
        assertEquals(0, presenter.pendingLines.size());
    }
}
