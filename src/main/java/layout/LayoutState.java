package layout;

import androidx.recyclerview.widget.t1_2;

import grid.CellSlot;

/**
 * A row-indicator column of a PDF417 decode: which edge it lies on (primary) and the symbol's
 * corners (config), from which image rows map to cell indexes.
 */
public class LayoutState extends CellSlot {
    public LayoutConfig config;
    public boolean primary;

    /** The cell index of an image row: rows are counted from the symbol's topmost corner. */
    public int toIndex(int imageRow) {
        return imageRow - (int) Math.min(config.primaryStart.y, config.secondaryStart.y);
    }

    /** Drops the cells whose row number lies outside the target's rows. */
    public void filterCells(t1_2[] cells, t1_2 target) {
        for (int i = 0; i < cells.length; i++) {
            if (cells[i] != null && (cells[i].f < 0 || cells[i].f >= target.f)) {
                cells[i] = null;
            }
        }
    }
}
