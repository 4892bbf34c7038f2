package app.obdefen;

import android.content.Intent;
import android.view.View;

import app.beauty.BeautyStateStore;

import com.android.yq.cloudtf.R;
import com.jalrovik.uisdk.effect.obdefen.ObdeFenEffectItem;

import java.io.File;

/**
 * Handles taps on both the item body and the delete button of effect rows; the Integer tag set by
 * ObdeFenAdapter supplies the bound position.
 */
public final class ObdeFenClickListener implements View.OnClickListener {
    public final ObdeFenAdapter adapter;

    public ObdeFenClickListener(ObdeFenAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        Object tag = view.getTag();
        if (tag instanceof Integer) {
            int pos = (Integer) tag;
            ObdeFenEffectItem item = (ObdeFenEffectItem) adapter.items.get(pos);
            int id = view.getId();
            Object host = adapter.host;
            if (id == R.id.cv_virtual_item) {
                ObdeFenEffectFragment fragment = ((FragmentHolder)host).fragment;
                fragment.logger.info("onItemSelect pos: " + pos + ", type: " + item.type);
                // Tapping the item that is already selected does nothing.
                if (fragment.selectedItem != item) {
                    if (item.type == 4) {
                        // The add item opens the system image picker
                        Intent intent = new Intent("android.intent.action.PICK");
                        intent.setType("image/*");
                        // The resolveActivity check keeps startActivityForResult from failing when
                        // no picker app exists, and getActivity() being non-null means the
                        // fragment is still attached.
                        if (intent.resolveActivity(fragment.activity.getPackageManager()) != null && fragment.getActivity() != null) {
                            fragment.startActivityForResult(intent, 275);
                        }
                    } else {
                        // The old item.selected is cleared before the new one is set, and the adapter is
                        // refreshed before selectedItem moves, so only one row shows as selected.
                        fragment.selectedItem.selected = false;
                        item.selected = true;
                        fragment.adapter.notifyDataSetChanged();
                        fragment.selectedItem = item;
                        fragment.viewModel.positionData.setValue(pos);
                        BeautyStateStore.saveItem(item);
                    }
                }
            } else {
                if (view.getId() == R.id.iv_virtual_delete) {
                    ObdeFenEffectFragment fragment2  = ((FragmentHolder)host).fragment;
                    fragment2.logger.info("onItemDelete pos: " + pos);
                    // The delete button is only visible on the selected item with item.type == 3, so
                    // the removed item was the selection and its flag needs no clearing.
                    new File(item.name).delete();
                    fragment2.items.remove(item);
                    // Runs after the removal so the count no longer includes the deleted image.
                    fragment2.updateAddButtonState();
                    // Selection falls back to the first entry.
                    ObdeFenEffectItem defaultEffect = (ObdeFenEffectItem) fragment2.items.get(0);
                    defaultEffect.selected = true;
                    fragment2.adapter.notifyDataSetChanged();
                    fragment2.selectedItem = defaultEffect;
                    fragment2.recyclerView.scrollToPosition(0);
                    fragment2.viewModel.positionData.setValue(0);
                    BeautyStateStore.saveItem(defaultEffect);
                }
            }
        }
    }
}
