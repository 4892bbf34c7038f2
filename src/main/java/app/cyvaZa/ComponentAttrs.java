/*
 * Holds one fixed table of twelve integer attribute ids in ascending numeric order, which
 * Android's styled-attribute lookup expects. Code that reads values by index depends on each id
 * keeping its position.
 */
package app.cyvaZa;

/**
 * Attribute id array for styled attributes.
 */
public abstract class ComponentAttrs {

    public static final int[] attrIds = {
            16842948,
            16842987,
            16842993,
            2130969008,
            2130969009,
            2130969010,
            2130969011,
            2130969012,
            2130969159,
            2130969442,
            2130969498,
            2130969567
    };
}
