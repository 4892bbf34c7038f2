/*
 * Gives grid cells equal gaps by splitting the spacing between neighbouring columns and adding top
 * spacing from the second row on.
 */
package app.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    public final int spanCount;

    public final int spacing;

    public GridSpacingDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int position = recyclerView.getChildAdapterPosition(view);
        // Items without an adapter position keep whatever offsets the rect already holds.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = this.spanCount;
        int column = position % spanCount;
        int spacing = this.spacing;
        // With spanCount 3 and spacing 30, columns get left/right of 0/20, 10/10 and 20/0. That
        // puts a 30 gap between columns and an equal 20 total inset in each.
        rect.left = (column * spacing) / spanCount;
        rect.right = spacing - (((column + 1) * spacing) / spanCount);
        if (position >= spanCount) {
            rect.top = spacing;
        }
    }

}
