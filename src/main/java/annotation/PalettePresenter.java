/*
 * Turns remote LineMessage batches into drawn lines on a PaletteView. onLineMessage classifies
 * each batch by the width of its first point. It draws a batch that is both head and tail at once;
 * otherwise it keeps the head in pendingLines under its seq and appends later segments until a
 * tail arrives. buildLine converts the collected points from a 0 to 1000 coordinate space into
 * view pixels, taking width and colour from the first point.
 */
package annotation;

import android.graphics.Color;
import android.graphics.Point;
import android.log.L;
import android.util.LongSparseArray;

import com.valvirex.sdk.model.LineMessage;
import com.jalrovik.uisdk.annotation.PaletteView;

import java.util.Collection;

public final class PalettePresenter {
    public boolean isReady;
    /**
     * Partial lines waiting for their tail, keyed by seq; an entry's point list grows in place as
     * segments arrive, and the entry is removed once drawn.
     */
    public final LongSparseArray pendingLines;
    public final PaletteView view;

    public PalettePresenter(PaletteView view) {
        this.view = view;
        this.pendingLines = new LongSparseArray();
    }

    public final BufferedItems buildLine(LineMessage message) {
        // A null message or list, or fewer than two points, yields null instead of a line.
        if (message != null && message.getP() != null && message.getP().size() >= 2) {
            LineMessage.PointInfo info = message.getP().get(0);
            String color = info.getC();
            if (info.getC().length() == 9) {
                // A nine-character colour moves its last two characters to the front, so
                // "#112233FF" becomes "#FF112233", the #AARRGGBB form that Color.parseColor reads.
                color = String.format("#%s%s", info.getC().substring(7), info.getC().substring(1, 7));
            }
            if (info.getC().length() == 2) {
                color = "#00000000";
            }
            // Fallback used when the colour string fails to parse; the error is logged, not
            // thrown.
            int parsedColor = Color.parseColor("#2081bf");
            try {
                parsedColor = Color.parseColor(color);
            } catch (Exception e) {
                e.printStackTrace();
                L.i("PalettePresenter", "parse color error, color:" + color + ",msg:" + e.getMessage());
            }
            BufferedItems line = new BufferedItems(message.getCid(), (int) (this.view.getLineWidthRate() * ((float) info.getW())), parsedColor);
            for (LineMessage.PointInfo i : message.getP()) {
                // Example: x = 500 on a view 1080 px wide gives 500 / 1000 * 1080 = 540.
                line.items.add(new Point((int) (i.getX() / 1000.0F * this.view.getWidth()), (int) (i.getY() / 1000.0F * this.view.getHeight())));
            }
            return line;
        }
        L.i("PalettePresenter", "not a complete line");
        return null;
    }

    public final void onLineMessage(LineMessage message) {
        if (message != null) {
            Collection points = message.getP();
            if (points != null && points.size() != 0) {
                LineMessage pending = (LineMessage) this.pendingLines.get(message.getSeq());
                LineMessage.PointInfo head = message.getP().get(0);
                //首点宽度大于0为线头，小于0为中间段，等于0为线尾
                if (head.getW() > 0) {
                    LineMessage.PointInfo tail = message.getP().get(message.getP().size() - 1);
                    if (message.getP().size() >= 2 && tail.getW() == 0) {
                        this.view.drawLine(this.buildLine(message));
                    } else if (pending == null) {
                        this.pendingLines.put(message.getSeq(), message);
                    } else {
                        // A second head for a seq that is already pending is dropped, and the
                        // first one is kept.
                        L.i("PalettePresenter", "receive repeat line head , seq:" + message.getSeq());
                    }
                } else if (head.getW() < 0) {
                    LineMessage.PointInfo tail = message.getP().get(message.getP().size() - 1);
                    if (message.getP().size() >= 2 && tail.getW() == 0) {
                        if (pending != null) {
                            pending.getP().addAll(message.getP());
                            // The pending entry was stored under this seq, so the cid is copied
                            // only when the ids also match.
                            if (message.getSeq() == pending.getSeq() && message.getId().equals(pending.getId())) {
                                pending.setCid(message.getCid());
                            }
                            this.view.drawLine(this.buildLine(pending));
                            this.pendingLines.remove(message.getSeq());
                        } else {
                            L.i("PalettePresenter", "receive not head foot line, seq:" + message.getSeq());
                        }
                    } else if (pending != null) {
                        pending.getP().addAll(message.getP());
                    } else {
                        // A segment that arrives with no pending head is only logged and then
                        // discarded; nothing is buffered for out-of-order arrival.
                        L.i("PalettePresenter", "receive not head middle line, seq:" + message.getSeq());
                    }
                } else if (pending != null) {
                    pending.getP().addAll(message.getP());
                    this.view.drawLine(this.buildLine(pending));
                    this.pendingLines.remove(message.getSeq());
                } else {
                    L.i("PalettePresenter", "receive not head foot line, seq:" + message.getSeq());
                }
                return;
            }
        }
        L.i("PalettePresenter", "message is null or point is empty!");
    }
}
