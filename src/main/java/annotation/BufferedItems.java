package annotation;

import java.util.ArrayList;

/**
 * One line: its points under a title (the line's cid), its width and colour. startTime stays 0
 * until the caller sets it.
 */
public final class BufferedItems {
    public final int width;
    public final int color;
    public final String title;
    public final ArrayList items;
    public long startTime;

    public BufferedItems(String title, int width, int color) {
        this.width = width;
        this.color = color;
        this.title = title;
        this.items = new ArrayList();
    }
}
