package grid;

/**
 * One column of a PDF417 decode: its codewords (t1_2), one per image row from the column's top.
 */
public class CellSlot {
    public Object cells;
}
