/*
 * Shows one row per MenuInfo group on the edit screen: a title from getMenuMode and a GridView of
 * that group's entries. Each bind builds a new WorkEditGridAdapter over the group's own entry
 * list. It also attaches a WorkEditItemClickListener that points back to this adapter, so taps and
 * cell markers work on the same list.
 */
package com.android.cloud.worktop.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.cloud.worktop.WorkEditActivity;
import com.android.cloud.worktop.model.MenuInfo;
import com.android.yq.cloudtf.R;

import java.util.List;

public final class WorkEditRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<MenuInfo> menuGroups;
    public final WorkEditActivity activity;
    public boolean editMode = false;//编辑模式
    public WorkEditRecyclerAdapter(WorkEditActivity activity, List<MenuInfo> menuGroups, boolean editMode) {
        this.activity = activity;
        this.menuGroups = menuGroups;
        this.editMode = editMode;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WorkTypeViewHolder vh = (WorkTypeViewHolder) holder;
        MenuInfo menuInfo = menuGroups.get(position);
        String type = menuInfo.getMenuMode();
        vh.typeView.setText(type);
        List<MenuInfo.CbMenuInfoListBean> menu = menuInfo.getCbMenuInfoList();
        // editMode is copied into the grid adapter at bind time, so cell backgrounds change only
        // after the rows are rebound, while the click listener reads the live field on every tap.
        WorkEditGridAdapter gridAdapter = new WorkEditGridAdapter(activity, menu, editMode);
        vh.gridView.setAdapter(gridAdapter);
        vh.gridView.setOnItemClickListener(new WorkEditItemClickListener(this, menuInfo, gridAdapter));

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passing the parent with attachToRoot false gives the row layout params for that parent
        // and leaves attaching the row to RecyclerView.
        View view = inflater.inflate(R.layout.work_edit_item, parent, false);
        return new WorkTypeViewHolder(view);
    }



    @Override
    public final int getItemCount() {
        return menuGroups.size();
    }
}
