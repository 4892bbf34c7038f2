package app.call.menu;

import java.util.Comparator;

import okhttp3.CipherSuite;

/**
 * The kind, fixed at construction, picks the element type and ordering.
 */
public final class MultiComparator implements Comparator {
    public final int kind;

    public MultiComparator(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final int compare(Object o, Object o2) {
        switch (this.kind) {
            case 0:
                // Ordinals are small and non-negative, so the subtraction cannot overflow.
                return (((MoreItem)o).moreType.ordinal() - ((MoreItem)o2).moreType.ordinal());
            case 1:
                return (((ShareMenuItem)o).shareType.ordinal() - ((ShareMenuItem)o2).shareType.ordinal());
            case 2:
                return (CipherSuite.a((String) o, (String) o2));
        }
        // Any other kind uses natural String order.
        return (((String)o).compareTo((String)o2));
    }
}
