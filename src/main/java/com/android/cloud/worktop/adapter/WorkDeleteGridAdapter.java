/*
 * Supplies a GridView with menu entries in the same name-plus-rounded-icon form as
 * WorkAppGridAdapter, but uses the edit-item layout and picks the cell background from deleteMode.
 * Cells are recycled through a WorkDeleteViewHolder kept in each view's tag. deleteMode is set at
 * construction and read on every getView call, so after the public field changes, the grid needs
 * notifyDataSetChanged before its cells redraw with the new background.
 */
package com.android.cloud.worktop.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.android.cloud.worktop.model.MenuInfo;
import com.android.yq.cloudtf.R;

import java.util.List;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public final class WorkDeleteGridAdapter extends BaseAdapter {
    public final List<MenuInfo.CbMenuInfoListBean> menuList;
    public final LayoutInflater inflater;
    public boolean deleteMode = false;//删除模式

    public WorkDeleteGridAdapter(Context context, List<MenuInfo.CbMenuInfoListBean> menuList, boolean deleteMode) {
        this.menuList = menuList;
        inflater = LayoutInflater.from(context);
        this.deleteMode = deleteMode;
    }

    @Override
    public int getCount() {
        return menuList.size();
    }

    @Override
    public Object getItem(int position) {
        return menuList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WorkDeleteViewHolder holder;
        // The entry is fetched before any view work, so an out-of-range position throws before a
        // cell is inflated.
        MenuInfo.CbMenuInfoListBean menuInfo = menuList.get(position);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.work_edit_trxf_app_item, null);
            holder = new WorkDeleteViewHolder();
            holder.nameView = convertView.findViewById(R.id.tv_app_name);
            holder.iconView = convertView.findViewById(R.id.iv_app_icon);
            convertView.setTag(holder);
        } else {
            holder =  (WorkDeleteViewHolder) convertView.getTag();
        }

        // Both branches set a background because a recycled cell still carries the one from its
        // last binding.
        if(deleteMode){ //删除模式
            convertView.setBackgroundResource(R.mipmap.subapp_grid_item_delete);
        }else{  //编辑模式
            convertView.setBackgroundColor(Color.WHITE);
        }
        // With a null entry, the name and icon stay as the recycled cell last showed them.
        if(menuInfo != null) {
            holder.nameView.setText(menuInfo.getMenuName());
            // Same Glide chain as WorkAppGridAdapter: disk caching of all forms, jgg64 as
            // placeholder and error image, then center crop followed by 20-pixel rounded corners.
            com.bumptech.glide.Glide.with(convertView)
                    .load(com.bumptech.glide.e_2.G(menuInfo.getMenuIconurl()))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.jgg64)
                    .error(R.mipmap.jgg64)
                    .transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(20)))
                    .into(holder.iconView);
        }
        return convertView;
    }

}
