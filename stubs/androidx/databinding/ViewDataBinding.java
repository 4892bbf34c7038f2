package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stands in for the data binding runtime's ViewDataBinding (not served by any registry here):
 * w = the root view, G0 = mapBindings (collects the layout's views by slot), requestRebind runs
 * pending bindings on the root's next loop.
 */
public abstract class ViewDataBinding {

    public final View w;

    protected ViewDataBinding(View root) {
        this.w = root;
    }

    public abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    protected void requestRebind() {
        w.post(() -> {
            if (hasPendingBindings()) {
                executeBindings();
            }
        });
    }

    /**
     * Puts each view in its slot: the root tagged "layout/..." in 0, a view tagged "binding_N" in
     * N, a view whose id is in viewsWithIds in the mapped slot.
     */
    public static void G0(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        int index = -1;
        if (isRoot && tag instanceof String && ((String) tag).startsWith("layout")) {
            index = 0;
        } else if (tag instanceof String && ((String) tag).startsWith("binding_")) {
            index = Integer.parseInt(((String) tag).substring("binding_".length()));
        } else if (view.getId() != View.NO_ID && viewsWithIds != null) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                G0(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }
}
