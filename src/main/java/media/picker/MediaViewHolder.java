package media.picker;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.j1_2;

import com.zhihu.matisse.internal.ui.widget.MediaGrid;

public final class MediaViewHolder extends j1_2 {

    public final MediaGrid mediaGrid;

    public MediaViewHolder(@NonNull final View itemView) {
        super(itemView);
        // The item's root view must itself be a MediaGrid, or the cast throws.
        mediaGrid = (MediaGrid) itemView;
    }
}
