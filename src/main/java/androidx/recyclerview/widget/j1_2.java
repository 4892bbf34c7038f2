package androidx.recyclerview.widget;

import android.view.View;

/**
 * RecyclerView.ViewHolder under its obfuscated name: a = itemView, c = getAdapterPosition.
 */
public class j1_2 extends RecyclerView.ViewHolder {

    public final View a;

    public j1_2(View itemView) {
        super(itemView);
        a = itemView;
    }

    public final int c() {
        return getAdapterPosition();
    }
}
