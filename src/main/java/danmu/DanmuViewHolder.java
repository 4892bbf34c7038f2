/*
 * Caches the title and description TextViews found by id in an item view, so binding does not look
 * them up again.
 */
package danmu;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.yq.cloudtf.R;

public final class DanmuViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final TextView descView;

    public DanmuViewHolder(View view) {
        super(view);
        titleView = view.findViewById(R.id.txtTitle);
        descView = view.findViewById(R.id.txtDesc);
    }
}
