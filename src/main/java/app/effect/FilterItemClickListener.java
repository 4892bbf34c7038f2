/*
 * Handles taps on filter cells by reading the cell position from the view's tag. It then looks up
 * the tapped item and reaches the fragment and adapter through the callback stored on the adapter.
 * It moves the selection and records it in the fragment's save model. Finally it pushes enabled
 * state and strength to the view model, whose levelData observer applies the filter.
 */
package app.effect;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valvirex.sdk.otf.f_2;
import com.jalrovik.uisdk.effect.filter.FilterEffectSaveModel;

import beauty.effect.BeautyFilterAdapter;

public final class FilterItemClickListener implements View.OnClickListener {
    public final BeautyFilterAdapter adapter;

    public FilterItemClickListener(BeautyFilterAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        Object tag = view.getTag();
        // Taps are ignored when the tag is not an Integer or no callback has been set yet.
        if (tag instanceof Integer) {
            BeautyFilterAdapter beautyFilterAdapter = this.adapter;
            if (beautyFilterAdapter.filterCallback != null) {
                int intValue = ((Integer) tag).intValue();
                FilterItem filterItem = (FilterItem) beautyFilterAdapter.items.get(intValue);
                f_2 callback = (f_2) beautyFilterAdapter.filterCallback;
                FilterEffectFragment filterEffectFragment = (FilterEffectFragment) callback.owner;
                RecyclerView.Adapter<RecyclerView.ViewHolder> callbackAdapter = (BeautyFilterAdapter) callback.response;
                // Re-tapping the current item changes nothing. For example, a tap on position 5
                // holding "Soft" at level 60 sets the name to "Soft" and params Soft=60. It also
                // turns enabledInput on and posts 60 to levelData.
                if (filterItem != filterEffectFragment.selectedItem) {
                    filterEffectFragment.selectedItem.selected = false;
                    filterItem.selected = true;
                    // Refreshes every cell, because both the old and new items' selected flags
                    // changed.
                    callbackAdapter.notifyDataSetChanged();
                    filterEffectFragment.selectedItem = filterItem;
                    filterEffectFragment.logger.info("select filter item, filterType: " + filterEffectFragment.selectedItem.type + ", filterLevel: " + filterEffectFragment.selectedItem.level);
                    filterEffectFragment.saveModel.name = filterEffectFragment.selectedItem.type;
                    filterEffectFragment.saveModel.level = filterEffectFragment.selectedItem.level;
                    FilterEffectSaveModel filterEffectSaveModel = filterEffectFragment.saveModel;
                    filterEffectSaveModel.params.put(filterEffectSaveModel.name, Integer.valueOf(filterEffectFragment.saveModel.level));
                    // Position 0 is "FilterNone" in the fragment's list, matching its
                    // DEFAULT_INDEX check.
                    filterEffectFragment.viewModel.enabledInput.setValue(intValue != 0);
                    filterEffectFragment.viewModel.levelData.setValue(filterEffectFragment.selectedItem.level);
                }
            }
        }
    }
}
