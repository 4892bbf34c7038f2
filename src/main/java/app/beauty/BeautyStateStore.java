package app.beauty;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.jalrovik.uisdk.effect.obdefen.ObdeFenEffectItem;

/** The in-call panels' shared state: the virtual background chosen last, and the panel toggle. */
public final class BeautyStateStore {
    /** The virtual background chosen last; the effect page restores its selection from it. */
    public static ObdeFenEffectItem savedItem;

    private BeautyStateStore() {
    }

    public static void saveItem(ObdeFenEffectItem item) {
        savedItem = item;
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
