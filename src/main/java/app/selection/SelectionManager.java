package app.selection;

import com.zhihu.matisse.internal.entity.Item;

import java.util.ArrayList;
import java.util.List;

/** The media picker's chosen items, in the order they were chosen, up to a limit. */
public final class SelectionManager {
    public final List<Item> selectedItems = new ArrayList<>();
    public final int maxSelectable;

    public SelectionManager(int maxSelectable) {
        this.maxSelectable = maxSelectable;
    }

    public void add(Item item) {
        selectedItems.add(item);
    }

    public void remove(Item item) {
        selectedItems.remove(item);
    }

    public boolean isFull() {
        return selectedItems.size() >= maxSelectable;
    }

    /** The item's order number from 1, or Integer.MIN_VALUE when it is not chosen. */
    public int checkedNumberOf(Item item) {
        int index = selectedItems.indexOf(item);
        return index == -1 ? Integer.MIN_VALUE : index + 1;
    }

    /** Why the item cannot be added (the selection is full), or null when it can. */
    public IncapableCause capabilityCause(Item item) {
        return isFull() ? new IncapableCause("最多只能选择" + maxSelectable + "个文件") : null;
    }
}
