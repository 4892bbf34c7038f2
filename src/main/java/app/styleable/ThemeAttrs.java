/*
 * Holds five fixed int arrays of attribute ids, each in ascending numeric order as
 * styled-attribute lookups expect. An id's position inside its own array is the index used to read
 * its value. The same id, 16843173, appears in both the primary and quinary arrays.
 */
package app.styleable;

/**
 * Attribute id arrays for styled attributes.
 */
public abstract class ThemeAttrs {

    public static final int[] primaryAttrIds = {
            16843173,
            16843551,
            16844359,
            2130968628,
            2130969151
    };

    public static final int[] secondaryAttrIds = {
            2130969046,
            2130969047,
            2130969048,
            2130969049,
            2130969050,
            2130969051,
            2130969052
    };

    public static final int[] tertiaryAttrIds = {
            16844082,
            16844083,
            16844095,
            16844143,
            16844144,
            2130969044,
            2130969053,
            2130969054,
            2130969055,
            2130969771
    };

    public static final int[] quaternaryAttrIds = {
            16843165,
            16843166,
            16843169,
            16843170,
            16843171,
            16843172,
            16843265,
            16843275,
            16844048,
            16844049,
            16844050,
            16844051
    };

    public static final int[] quinaryAttrIds = {
            16843173,
            16844052
    };
}
