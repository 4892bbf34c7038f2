/*
 * Mutable holder for five int edge and gap values, with no behaviour of its own.
 */
package model.insets;

public final class Insets {
    public int left;
    public int gap;
    public int top;
    public int right;
    public int bottom;
}
