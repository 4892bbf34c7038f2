package app.beauty;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/** The in-call panels' shared state, with the members the built files call so far. */
public final class BeautyStateStore {
    private BeautyStateStore() {
    }

    /**
     * Shows a panel fragment over the whole screen, or removes it. A null fragment or a hide of
     * one that is not added does nothing.
     */
    public static void toggleFragment(FragmentManager manager, Fragment fragment, boolean show) {
        if (fragment == null) {
            return;
        }
        if (show) {
            if (!fragment.isAdded()) {
                manager.beginTransaction().add(android.R.id.content, fragment).commitAllowingStateLoss();
            }
        } else if (fragment.isAdded()) {
            manager.beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }
}
