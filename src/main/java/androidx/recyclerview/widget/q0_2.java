package androidx.recyclerview.widget;

import android.graphics.Rect;
import android.view.View;

/**
 * RecyclerView.ItemDecoration under its obfuscated name: a = getItemOffsets.
 */
public abstract class q0_2 extends RecyclerView.ItemDecoration {

    public abstract void a(Rect outRect, View view, RecyclerView parent);

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        a(outRect, view, parent);
    }
}
