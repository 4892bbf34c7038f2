package annotation;

import java.util.ArrayList;

/**
 * Holds items under a title and size. startTime stays 0 until the caller sets it.
 */
public final class BufferedItems {
    public final int width;
    public final int height;
    public final String title;
    public final ArrayList items;
    public long startTime;

    public BufferedItems(String title, int width, int height) {
        this.width = width;
        this.height = height;
        this.title = title;
        this.items = new ArrayList();
    }
}
