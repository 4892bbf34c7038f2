/*
 * Holds a key and a copy of a list. Equality and hash use only the list and the enabled flag,
 * which is always false, so instances with different keys but equal items are equal.
 */
package model;

import java.util.ArrayList;

public final class ItemList {
    public final boolean enabled;
    public final ArrayList items;
    public final int key;

    public ItemList(int key, ArrayList items) {
        // Copies the given list, so later changes to the caller's list do not show here; a null
        // list throws.
        this.items = new ArrayList(items);
        this.key = key;
        this.enabled = false;
    }

    @Override
    public final boolean equals(Object another) {
        if (!(another instanceof ItemList)) {
            return false;
        }
        ItemList other = (ItemList) another;
        return this.items.equals(other.items) && this.enabled == other.enabled;
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode() ^ Boolean.valueOf(this.enabled).hashCode();
    }

    @Override
    public final String toString() {
        return "{ " + this.items + " }";
    }
}
