package androidx.fragment.app;

/**
 * A part that holds a fragment manager, under its obfuscated name: d = the manager, whose P
 * releases (destroys) the fragments it holds.
 */
public class g0_2 {
    public final Manager d;

    public g0_2(FragmentManager manager) {
        d = new Manager(manager);
    }

    /** FragmentManager under its obfuscated name: P = dispatchDestroy. */
    public static final class Manager {
        final FragmentManager manager;

        Manager(FragmentManager manager) {
            this.manager = manager;
        }

        public void P() {
            manager.dispatchDestroy();
        }
    }
}
