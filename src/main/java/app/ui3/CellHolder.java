/*
 * Pairs a cell's controller, which is fixed at construction, with a label view that is assigned
 * afterwards.
 */
package app.ui3;

import android.widget.TextView;

public final class CellHolder {
    public final CellController state;
    public TextView label;

    public CellHolder(CellController controller) {
        this.state = controller;
    }
}
