/*
 * Holds the hint TextView of the capture cell that MediaAdapter creates for view type 1 and tints
 * in onBindViewHolder.
 */
package media.picker;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.yq.cloudtf.R;

public final class HintViewHolder extends RecyclerView.ViewHolder {

    public final TextView hintView;

    public HintViewHolder(@NonNull final View itemView) {
        super(itemView);
        hintView = itemView.findViewById(R.id.hint);
    }
}
