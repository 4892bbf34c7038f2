package util;

/**
 * Glide's Util helpers for equals and hashCode under the names the request options call.
 */
public final class Util {
    private Util() {
    }

    public static boolean objectsEqual(Object a, Object b) {
        return com.bumptech.glide.util.Util.bothNullOrEqual(a, b);
    }

    /**
     * Returns hash * 31 plus the object's hash code, or plus 0 for null.
     */
    public static int combineHash(int hash, Object object) {
        return com.bumptech.glide.util.Util.hashCode(object, hash);
    }
}
