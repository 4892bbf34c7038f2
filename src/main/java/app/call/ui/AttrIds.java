/*
 * Holds fixed arrays of int attribute identifiers as public static constants, so callers share one
 * copy; the last array is read from the app's generated R.styleable.MarkToolbar table.
 */
package app.call.ui;

/**
 * Abstract with only static members, so it cannot be instantiated and serves only as a holder.
 */
public abstract class AttrIds {
    public static final int[] attrIdsA = new int[]{
            16842948, 16842964, 2130968745, 2130969013, 2130969378, 2130969428,
            2130969497, 2130969583, 2130969584
    };

    public static final int[] attrIdsB = new int[]{
            2130968669
    };

    public static final int[] attrIdsC = new int[]{
            2130968750, 2130968754, 2130968761, 2130969087, 2130969093, 2130969256,
            2130969734, 2130969772, 2130969773
    };

    public static final int[] attrIdsD = new int[]{
            2130969114, 2130969348, 2130969774
    };

    public static final int[] attrIdsE = new int[]{
            16843037, 2130968615, 2130968616, 2130968894, 2130969115, 2130969459
    };

    public static final int[] attrIdsF = new int[]{
            2130968744
    };

    /** MarkToolbar's attributes: its toolbar type. */
    public static final int[] markToolbarAttrs = com.android.yq.cloudtf.R.styleable.MarkToolbar;
}
