package layout;

import scan.LayoutRange;

/**
 * The corners of a PDF417 symbol in the image: the primary (left) and secondary (right) edges,
 * each from its start (top) to its end (bottom).
 */
public class LayoutConfig {
    public LayoutRange primaryStart;
    public LayoutRange primaryEnd;
    public LayoutRange secondaryStart;
    public LayoutRange secondaryEnd;
}
