/*
 * Callback that MediaAdapter runs after each selection add or remove, once the grid has been told
 * to redraw.
 */
package media.picker;

public interface SelectionListener {

    void onSelectionChanged();
}
