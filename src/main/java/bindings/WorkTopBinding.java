/*
 * Keeps five views in final fields, set once by the constructor; nothing here looks them up, so
 * the caller must pass views already found.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding of the work-top page (layout worktop_fragment): the views the page fills.
 */
public final class WorkTopBinding {
    public final LinearLayout root;
    public final TextView searchText;
    public final LinearLayout listLayout;
    public final LinearLayout myListLayout;
    public final View hotStrut;

    /**
     * Stores each argument as given, with no null check.
     */
    public WorkTopBinding(LinearLayout root, TextView searchText, LinearLayout listLayout, LinearLayout myListLayout, View hotStrut) {
        this.root = root;
        this.searchText = searchText;
        this.listLayout = listLayout;
        this.myListLayout = myListLayout;
        this.hotStrut = hotStrut;
    }
}
