/*
 * Handles taps on beauty rows. It reads the row position from the view tag, moves the selected
 * flag to the tapped EffectItem, and updates the owner fragment's selection, the view model and
 * the save model. The owner is reached through the BeautyObserver held in the adapter's
 * filterCallback.
 */
package beauty.effect;

import android.view.View;

import androidx.annotation.NonNull;

public final class FilterClickListener implements View.OnClickListener {

    @NonNull
    public final BeautyFilterAdapter adapter;

    public FilterClickListener(@NonNull final BeautyFilterAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(@NonNull final View v) {
        final Object tag = v.getTag();
        // The tap is ignored when the tag is not an Integer position, or while the adapter has no
        // filterCallback yet.
        if (tag instanceof Integer && null != adapter.filterCallback) {
            final int index = (int) tag;
            final EffectItem effectItem = (EffectItem) adapter.items.get(index);
            final BeautyEffectFragment owner = ((BeautyObserver) adapter.filterCallback).owner;
            final EffectItem current = owner.selectedItem;

            // Tapping the item that is already selected does nothing.
            if (effectItem != current) {
                current.selected = false;
                effectItem.selected = true;
                // Every row is redrawn, so both the old and the new item update their border and
                // icon.
                owner.adapter.notifyDataSetChanged();
                owner.selectedItem = effectItem;
                owner.logger.info("select filter item, filterType: "
                        + owner.selectedItem.effectType + ", filterLevel: "
                        + owner.selectedItem.level);
                // Index 0 is BeautyNone: choosing it disables level input, and any other index
                // enables it.
                owner.viewModel.enabledInput.setValue(index != 0);
                owner.viewModel.levelData.setValue(owner.selectedItem.level);
                owner.saveModel.name = owner.selectedItem.effectType;
                // Choosing none empties selectedIds. Any other type is added to selectedIds and
                // its current level is written to params under its type.
                if (owner.saveModel.name.equals("BeautyNone")) {
                    owner.saveModel.selectedIds.clear();
                } else {
                    owner.saveModel.selectedIds.add(owner.selectedItem.effectType);
                    owner.saveModel.params.put(owner.selectedItem.effectType, owner.selectedItem.level);
                }
            }
        }
    }
}
