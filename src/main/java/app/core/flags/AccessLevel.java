package app.core.flags;

/**
 * Ordered access levels, each with a strictness flag.
 */
public final class AccessLevel {

    public static final AccessLevel NONE = new AccessLevel(0, false);
    public static final AccessLevel EXCLUSIVE;
    public static final AccessLevel LOCKED;
    public static final AccessLevel CORE_ONLY;
    public static final AccessLevel OWNER;
    public static final AccessLevel[] VALUES;

    public final int level;
    public final boolean strict;

    static {
        AccessLevel shared = new AccessLevel(1, true);
        EXCLUSIVE = new AccessLevel(2, false);
        AccessLevel guarded = new AccessLevel(3, true);
        LOCKED = new AccessLevel(4, false);
        AccessLevel privateLevel = new AccessLevel(5, true);
        CORE_ONLY = new AccessLevel(6, false);
        AccessLevel appKernel = new AccessLevel(7, true);
        AccessLevel kernel = new AccessLevel(8, false);
        OWNER = new AccessLevel(9, true);
        // VALUES index i holds level i for 0 to 10, and index 11 is a second, strict level 10. Odd
        // levels 1 to 9 are strict.
        VALUES = new AccessLevel[]{NONE, shared, EXCLUSIVE, guarded, LOCKED, privateLevel, CORE_ONLY, appKernel, kernel,
                OWNER, new AccessLevel(10, false), new AccessLevel(10, true)};
    }

    public AccessLevel(int level, boolean strict) {
        this.level = level;
        this.strict = strict;
    }

    /**
     * Returns true if this level is lower than the target's level, or equal to it
     * when this level is not strict or is OWNER.
     */
    public boolean covers(AccessLevel target) {
        if (this.level < target.level) return true;
        // OWNER is matched by identity, so a separate new AccessLevel(9, true) does not cover
        // level 9. Example: EXCLUSIVE covers level 2, but strict level 3 covers only 4 and up.
        if (((!strict) || (OWNER == this)) && (this.level == target.level)) return true;
        return false;
    }
}
