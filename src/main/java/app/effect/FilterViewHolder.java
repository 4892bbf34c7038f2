/*
 * Caches the icon, border and title views of a filter cell, looking each up by id once per holder
 * instead of on every bind.
 */
package app.effect;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.yq.cloudtf.R;

public final class FilterViewHolder extends RecyclerView.ViewHolder {

    public final ImageView icon;

    public final View border;

    public final TextView title;

    public FilterViewHolder(View view) {
        super(view);
        icon = view.findViewById(R.id.iv_filter);
        border = view.findViewById(R.id.v_border);
        title = view.findViewById(R.id.tv_filter_title);
    }
}
