package app.call.menu;

import java.util.Comparator;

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
                return byCipherSuiteName((String) o, (String) o2);
        }
        // Any other kind uses natural String order.
        return (((String)o).compareTo((String)o2));
    }

    /**
     * Cipher suite names in okhttp's CipherSuite order: the "TLS_" or "SSL_" prefix is skipped,
     * then characters compare in turn and a shorter name comes first.
     */
    static int byCipherSuiteName(String a, String b) {
        for (int i = 4, limit = Math.min(a.length(), b.length()); i < limit; i++) {
            char charA = a.charAt(i);
            char charB = b.charAt(i);
            if (charA != charB) {
                return charA < charB ? -1 : 1;
            }
        }
        return Integer.compare(a.length(), b.length());
    }
}
