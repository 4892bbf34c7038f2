/*
 * Callback that hands over one assembled line of points as BufferedItems.
 */
package annotation;

public interface LineListener {
    void onLineReady(BufferedItems line);
}
