/*
 * Holds one group row of WorkEditRecyclerAdapter and finds its title TextView and GridView once at
 * creation, so each bind can reuse them.
 */
package com.android.cloud.worktop.adapter;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.yq.cloudtf.R;

public final class WorkTypeViewHolder extends RecyclerView.ViewHolder {
    public final TextView typeView;
    public final GridView gridView;

    public WorkTypeViewHolder(View view) {
        super(view);
        typeView = view.findViewById(R.id.tv_app_type);
        gridView = view.findViewById(R.id.grid_view);
    }
}
