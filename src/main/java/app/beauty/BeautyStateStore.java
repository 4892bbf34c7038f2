package app.beauty;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.jalrovik.uisdk.effect.beauty.BeautyEffectSaveModel;
import com.jalrovik.uisdk.effect.filter.FilterEffectSaveModel;
import com.jalrovik.uisdk.effect.obdefen.ObdeFenEffectItem;
import com.valvirex.sdk.otf.NemoSDK;

/** The in-call panels' shared state: the virtual background chosen last, and the panel toggle. */
public final class BeautyStateStore {
    /** The virtual background chosen last; the effect page restores its selection from it. */
    public static ObdeFenEffectItem savedItem;

    /** The beauty and filter pages' choices, kept for the next panel. */
    public static BeautyEffectSaveModel saveModel;
    public static FilterEffectSaveModel filterEffectSaveModel;

    private BeautyStateStore() {
    }

    /** Applies a beauty effect at a level to the local video. */
    public static void saveLevel(int level, String effectType) {
        NemoSDK.getInstance().setVideoEffect(effectType, level);
    }

    /** Keeps the virtual background chosen, and applies it to the local video. */
    public static void saveItem(ObdeFenEffectItem item) {
        savedItem = item;
        NemoSDK.getInstance().setObdeFen(item.type, item.name);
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
            if (fragment instanceof DialogFragment && !fragment.isAdded()) {
                // A dialog panel (the face settings) shows in its own window.
                manager.beginTransaction().add(fragment, null).commitAllowingStateLoss();
            } else if (!fragment.isAdded()) {
                manager.beginTransaction().add(android.R.id.content, fragment).commitAllowingStateLoss();
            }
        } else if (fragment.isAdded()) {
            manager.beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }
}
