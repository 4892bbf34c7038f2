/*
 * Serves three roles in BeautyEffectFragment through a single Observer class, chosen by kind. Kind
 * 1 handles Integer level values; any other kind handles Boolean values, which is what the
 * touching LiveData delivers. Both handlers act only while the owner fragment has its visible
 * hint. Both write through BeautyStateStore.saveLevel for the owner's currently selected item.
 */
package beauty.effect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import app.beauty.BeautyStateStore;

public final class BeautyObserver implements Observer<Object> {

    public final int kind;
    @NonNull
    public final BeautyEffectFragment owner;

    public BeautyObserver(@NonNull final BeautyEffectFragment owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(@Nullable final Object arg) {
        switch (kind) {
            case 1:
                // The observer is typed Object, so the cast assumes levelData delivers Integer
                // values.
                onLevelChanged((Integer) arg);
                break;
            default:
                onEnabledChanged((Boolean) arg);
                break;
        }
    }

    private void onLevelChanged(@NonNull final Integer level) {
        // Only the visible fragment records levels, so a hidden fragment that shares the
        // activity's view model leaves its own items untouched.
        if (owner.getUserVisibleHint()) {
            owner.selectedItem.level = level;
            owner.saveModel.params.put(owner.selectedItem.effectType, level);
            BeautyStateStore.saveLevel(owner.selectedItem.level, owner.selectedItem.effectType);
            owner.logger.info("update effect level, type: " + owner.selectedItem.effectType
                    + ". progress: " + level);
        }
    }

    private void onEnabledChanged(@NonNull final Boolean param) {
        if (owner.getUserVisibleHint()) {
            // While touching is true, level 0 is stored; when it turns false, the item's level is
            // stored again. Example: Smooth at 25 stores 0 on touch down and 25 on release.
            if (param) {
                BeautyStateStore.saveLevel(0, owner.selectedItem.effectType);
            } else {
                BeautyStateStore.saveLevel(owner.selectedItem.level, owner.selectedItem.effectType);
            }
        }
    }
}
