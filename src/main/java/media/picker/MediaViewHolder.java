/*
 * Wraps a media cell whose root view is itself a MediaGrid, so MediaAdapter binds through
 * mediaGrid.
 */
package media.picker;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zhihu.matisse.internal.ui.widget.MediaGrid;

public final class MediaViewHolder extends RecyclerView.ViewHolder {

    public final MediaGrid mediaGrid;

    public MediaViewHolder(@NonNull final View itemView) {
        super(itemView);
        // The cast throws if the media_grid_item layout's root is not a MediaGrid.
        mediaGrid = (MediaGrid) itemView;
    }
}
