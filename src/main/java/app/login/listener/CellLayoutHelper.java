/*
 * Holds one of two data shapes, chosen by the constructor and tagged by switchingId. Tag 1 is a
 * grid of CellSlot columns built from a t1_2 target and a LayoutConfig; tag 2 is a Set, an
 * EnumMap, a string and an int stored as given. For tag 1, toString prints the grid as a text
 * table. Also for tag 1, arrange recomputes each cell's f value in a slot's array, lets the slot
 * filter the array against the target, then walks a configured index range and nulls out cells
 * that break the step-by-step ordering of f values. The one-int constructor sets only the tag.
 */
package app.login.listener;

import androidx.recyclerview.widget.t1_2;

import grid.CellSlot;
import layout.LayoutConfig;
import layout.LayoutState;
import pipeline.LayoutPass;
import scan.LayoutRange;

import java.util.EnumMap;
import java.util.Formatter;
import java.util.Set;

public final class CellLayoutHelper implements LayoutPass {
    /**
     * Selects the behaviour of toString: 1 prints the grid built by the first constructor, and any
     * other value falls back to Object.toString.
     */
    public final int switchingId;
    public Object target;
    public Object cells;
    public Object extra;
    /**
     * In tag 1 this is target.b and fixes the column count at index + 2, so columns run 0 to index
     * + 1; in tag 2 it is the int passed in.
     */
    public int index;

    public CellLayoutHelper(t1_2 target, LayoutConfig config) {
        this.switchingId = 1;
        this.target = target;
        this.index = target.b;
        this.extra = config;
        // Two columns beyond index, e.g. b = 3 gives 5 CellSlot entries, all null until filled
        // elsewhere.
        this.cells = new CellSlot[this.index + 2];
    }

    public CellLayoutHelper(Set target, EnumMap cells, String extra, int index) {
        this.switchingId = 2;
        this.target = target;
        this.cells = cells;
        this.extra = extra;
        this.index = index;
    }

    public CellLayoutHelper(int switchingId) {
        this.switchingId = switchingId;
    }

    @Override public String toString() {
        switch (switchingId) {
            case 1: {
                CellSlot[] cells = (CellSlot[]) this.cells;
                // The row count comes from the first column's array, or from the last column
                // (index + 1) when the first is empty.
                CellSlot slot = cells[0];
                if (slot == null) {
                    slot = cells[this.index+1];
                }
                // The Formatter's text is read with toString before try-with-resources closes it.
                try (Formatter formatter = new Formatter()) {
                    // One text line per row i, starting with "CW" and the row number, then one
                    // 8-character field per column.
                    for (int i = 0; i < ((t1_2[]) slot.cells).length; ++i) {
                        formatter.format("CW %3d:", Integer.valueOf(i));
                        for (int j = 0; j < this.index + 2; ++j) {
                            // A missing column or a missing cell prints a blank field, so the
                            // columns stay aligned.
                            if (((CellSlot[]) this.cells)[j] == null) {
                                formatter.format("    |   ");
                            } else {
                                t1_2 cell = ((t1_2[]) ((CellSlot[]) this.cells)[j].cells)[i];
                                if (cell == null) {
                                    formatter.format("    |   ");
                                } else {
                                    // Prints the cell's f and e, each right-aligned in three
                                    // characters, e.g. "   8| 65".
                                    formatter.format(" %3d|%3d", Integer.valueOf(cell.f), Integer.valueOf
                                            (cell.e));
                                }
                            }
                        }
                        formatter.format("%n");
                    }
                    return formatter.toString();
                }
            }
        }
        return super.toString();
    }

    /**
     * Works in place on the slot's own cell array: cells removed by filterCells or by the walk
     * below become null there. A null slot is ignored.
     */
    public final void arrange(CellSlot cellSlot) {
        if (cellSlot != null) {
            LayoutState cellGrid = (LayoutState) cellSlot;
            t1_2 targetCell = (t1_2) this.target;
            t1_2[] cellList =
                    (t1_2[]) cellGrid.cells;
            for (t1_2 cell : cellList) {
                if (cell != null) {
                    // Integer arithmetic, e.g. e = 65, d = 7 gives 65/30*3 + 7/3 = 6 + 2 = 8; this
                    // must run before the walk, which compares f values.
                    cell.f = cell.e / 30 * 3 + cell.d / 3;
                }
            }
            cellGrid.filterCells(cellList, targetCell);
            LayoutConfig layoutConfig = cellGrid.config;
            LayoutRange weight;
            LayoutRange top2;
            // The primary flag picks which pair of LayoutConfig ranges bounds the walk. Their y
            // values become array indices, with start inclusive and end exclusive.
            if (cellGrid.primary) {
                weight = layoutConfig.primaryStart;
                top2 = layoutConfig.primaryEnd;
            } else {
                weight = layoutConfig.secondaryStart;
                top2 = layoutConfig.secondaryEnd;
            }
            int start = cellGrid.toIndex((int) weight.y);
            int end = cellGrid.toIndex((int) top2.y);
            // previousRow is the f of the last kept cell, starting at -1 so that a first cell with
            // f = 0 counts as a step of one. kFactor counts kept cells in the current run of equal
            // f, and maxRowHeight is the longest closed run, at least 1.
            int previousRow = -1;
            int maxRowHeight = 1;
            int kFactor = 0;
            for (int i = start; i < end; ++i) {
                t1_2 rowCell = cellList[i];
                if (rowCell != null) {
                    int cellWeight = rowCell.f;
                    int diff = cellWeight - previousRow;
                    switch (diff) {
                        // Same f as the last kept cell: the run grows.
                        case 0: {
                            kFactor++;
                            break;
                        }
                        // f is exactly one above the last kept cell: the run closes, its length is
                        // recorded, and a new run starts.
                        case 1: {
                            maxRowHeight = Math.max(maxRowHeight, kFactor);
                            previousRow = rowCell.f;
                            kFactor = 1;
                            break;
                        }
                        default: {
                            // A larger jump is dropped when f goes backwards, when it reaches the
                            // target cell's f, or when the jump exceeds the position i.
                            if (diff < 0 || cellWeight >= targetCell.f || diff > i) {
                                cellList[i] = null;
                                break;
                            }
                            // Long runs widen the gap test, e.g. maxRowHeight 4 turns a jump of 3
                            // into 6.
                            if (maxRowHeight > 2) {
                                diff *= maxRowHeight - 2;
                            }
                            // 检查前面若干个位置是否已有单元
                            boolean flag = diff >= i;
                            // A jump is kept only if it is below i and the diff positions just
                            // before i are all null. For example, previousRow 5 and f 8 at i = 10
                            // with maxRowHeight 4 gives diff 6, so indices 9 down to 4 are
                            // checked. Cells nulled earlier in this walk count as empty.
                            for (int m = 1; m <= diff && !flag; m++) {
                                flag = cellList[i - m] != null;
                            }
                            if (flag) {
                                cellList[i] = null;
                                break;
                            }
                            previousRow = rowCell.f;
                            kFactor = 1;
                            break;
                        }
                    }
                }
            }
        }
    }
}
