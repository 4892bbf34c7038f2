/*
 * Lays out a 300 by 300 RecyclerView as a three-column grid of four 50 px items. It then asks
 * GridSpacingDecoration(3, 30) for each child's offsets and compares left, right and top.
 */
package app.widget;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GridSpacingDecorationTest {

    @Test
    public void spacingIsSplitAcrossThreeColumns() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new GridLayoutManager(list.getContext(), 3));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View item = new View(parent.getContext());
                item.setLayoutParams(new RecyclerView.LayoutParams(50, 50));
                return new RecyclerView.ViewHolder(item) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                // Four items fill the first row and start a second.
                return 4;
            }
        });
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        // Measuring and laying out attaches the children, so getChildAt can return them.
        list.layout(0, 0, 300, 300);

        GridSpacingDecoration decoration = new GridSpacingDecoration(3, 30);
        List<String> offsets = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            Rect rect = new Rect();
            // Column c gets left 30·c/3 and right 30 − 30·(c+1)/3, so columns 0, 1 and 2 give
            // 0/20, 10/10 and 20/0, each item keeping 20 px. Position 3 is column 0 of row two and
            // also gets top 30.
            decoration.getItemOffsets(rect, list.getChildAt(i), list, new RecyclerView.State());
            offsets.add(rect.left + "/" + rect.right + "/" + rect.top);
        }
        // the fourth item starts the second row and gets top spacing
        assertEquals(List.of("0/20/0", "10/10/0", "20/0/0", "0/20/30"), offsets);
    }
}
