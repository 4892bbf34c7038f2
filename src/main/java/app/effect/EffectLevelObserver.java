/*
 * Relays two view-model LiveData streams to the video SDK for FilterEffectFragment, with the mode
 * chosen at construction selecting the branch in onChanged. Mode 0 takes an Integer strength,
 * stores it on the fragment's selected item and save model, and applies it. Any other mode takes a
 * Boolean that switches between no filter and the selected one. Both branches do nothing unless
 * the fragment's user-visible hint is true.
 */
package app.effect;

import androidx.lifecycle.Observer;

import com.valvirex.sdk.otf.NemoSDK;

public final class EffectLevelObserver implements Observer {

    public final FilterEffectFragment fragment;

    public final int mode;

    public EffectLevelObserver(FilterEffectFragment filterEffectFragment, int mode) {
        this.mode = mode;
        this.fragment = filterEffectFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Mode 0 is registered on levelData and mode 1 on touching, so the cast in each branch
        // must match that stream's value type or it throws ClassCastException.
        switch (this.mode) {
            case 0:
                Integer num = (Integer) obj;
                FilterEffectFragment filterEffectFragment = this.fragment;
                if (filterEffectFragment.getUserVisibleHint()) {
                    filterEffectFragment.selectedItem.level = num;
                    filterEffectFragment.saveModel.level = filterEffectFragment.selectedItem.level;
                    // The per-type entry is what onCreate reads back to restore each item's level
                    // on the next fragment instance.
                    filterEffectFragment.saveModel.params.put(filterEffectFragment.selectedItem.type, num);
                    NemoSDK.getInstance().setVideoEffect(filterEffectFragment.selectedItem.type, filterEffectFragment.selectedItem.level);
                    filterEffectFragment.logger.info("update effect level, type: " + filterEffectFragment.selectedItem.type + ". progress: " + num);
                    return;
                }
                return;
            default:
                Boolean bool = (Boolean) obj;
                FilterEffectFragment hostFragment = this.fragment;
                if (hostFragment.getUserVisibleHint()) {
                    // While true, the SDK gets "FilterNone" at 0; false reapplies the selected
                    // item's own type and level.
                    if (bool.booleanValue()) {
                        NemoSDK.getInstance().setVideoEffect("FilterNone", 0);
                        return;
                    } else {
                        NemoSDK.getInstance().setVideoEffect(hostFragment.selectedItem.type, hostFragment.selectedItem.level);
                        return;
                    }
                }
                return;
        }
    }
}
