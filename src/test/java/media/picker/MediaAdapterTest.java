/*
 * Checks the media picker's two adapters on real views: the grid shows a capture cell for the row
 * with id -1 and media cells for the others, selection is capped by the selection manager, and the
 * album list shows each bucket's name and count, with the all-media bucket renamed. The grid is
 * measured and laid out by hand so its children exist to inspect and are rebound after selection
 * changes.
 */
package media.picker;

import android.database.MatrixCursor;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.selection.SelectionManager;
import com.android.yq.cloudtf.R;
import com.zhihu.matisse.internal.ui.widget.MediaGrid;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MediaAdapterTest {
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    private static void layout(RecyclerView grid) {
        // Exact 1080 x 1920 specs give the three-column grid room for every cell, so child indexes
        // match cursor rows.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
    }

    @Test
    public void showsTheCaptureCellAndMediaCellsAndAFullSelectionRefusesOneMore() {
        RecyclerView grid = new RecyclerView(activity);
        grid.setLayoutManager(new GridLayoutManager(activity, 3));
        activity.setContentView(grid, new FrameLayout.LayoutParams(1080, 1920));
        SelectionManager selection = new SelectionManager(2);
        MediaAdapter adapter = new MediaAdapter(activity, selection, grid);
        MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "mime_type", "_size", "duration"});
        // Id -1 with an empty MIME type is the row the adapter shows as the capture cell at
        // position 0.
        cursor.addRow(new Object[]{-1, "", 0, 0});
        cursor.addRow(new Object[]{1, "image/jpeg", 100, 0});
        cursor.addRow(new Object[]{2, "image/png", 100, 0});
        // A duration of 65000 ms is 65 s, which the video cell shows as 01:05.
        cursor.addRow(new Object[]{3, "video/mp4", 900, 65000});
        adapter.swapCursor(cursor);
        grid.setAdapter(adapter);
        layout(grid);

        assertEquals("拍照", ((TextView) grid.getChildAt(0).findViewById(R.id.hint)).getText().toString());
        MediaGrid video = (MediaGrid) grid.getChildAt(3);
        assertEquals("01:05", video.d.getText().toString());
        ((MediaGrid) grid.getChildAt(1)).b.performClick();
        ((MediaGrid) grid.getChildAt(2)).b.performClick();
        assertEquals(2, selection.selectedItems.size());
        video.b.performClick();
        // The limit of 2 is already reached, so the third click selects nothing and a toast names
        // the limit.
        assertEquals(2, selection.selectedItems.size());
        assertEquals("最多只能选择2个文件", ShadowToast.getTextOfLatestToast());
        // Relayout rebinds the cells to the full selection: the unselected video's b is disabled
        // and the first selected cell shows a check mark.
        layout(grid);
        assertFalse(((MediaGrid) grid.getChildAt(3)).b.isEnabled());
        assertEquals("✓", ((MediaGrid) grid.getChildAt(1)).b.getText().toString());

        ((MediaGrid) grid.getChildAt(1)).b.performClick();
        // Deselecting one item frees a slot, so after rebinding the video's b is enabled again.
        layout(grid);
        assertTrue(((MediaGrid) grid.getChildAt(3)).b.isEnabled());
    }

    @Test
    public void listsAlbumsWithTheirCountAndNamesTheAllMediaAlbum() {
        AlbumAdapter adapter = new AlbumAdapter(activity);
        MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "bucket_id", "uri", "bucket_display_name", "count"});
        // Bucket id "-1" marks the all-media album, whose stored name "All" is replaced by a fixed
        // label.
        cursor.addRow(new Object[]{0, "-1", "content://media/external/images/media/1", "All", 12});
        cursor.addRow(new Object[]{1, "7", "content://media/external/images/media/2", "Camera", 5});
        adapter.changeCursor(cursor);
        ListView list = new ListView(activity);
        TextView name = adapter.getView(0, null, list).findViewById(R.id.album_name);
        assertEquals("所有照片", name.getText().toString());
        assertEquals("Camera", ((TextView) adapter.getView(1, null, list).findViewById(R.id.album_name)).getText().toString());
        // The count column is shown as plain text.
        assertEquals("5", ((TextView) adapter.getView(1, null, list).findViewById(R.id.album_media_count)).getText().toString());
    }
}
